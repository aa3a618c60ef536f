/*
 * Binds the city list layout to its page and view model. It records which inputs changed in a bit
 * mask and applies only the affected view updates in executeBindings. The setters and the isEdit
 * LiveData observer set bits under the object lock and request a rebind. executeBindings takes and
 * clears the mask, then recomputes the edit toggle's text and color and the add-button listener;
 * only on a full rebind does it apply the click, corner and animator settings that depend on no
 * variable. Clicks arrive through ClickCallback ids 1 and 2 in _internalCallbackOnClick, which
 * reads the current page and view model at click time.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityCityListBindingImpl extends ActivityCityListBinding implements v6.ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;
  // listeners
  private OnClickListenerImpl mPageOnAddClickAndroidViewViewOnClickListener;

  /**
   * Both callbacks are created once, in the constructor: mCallback4 carries id 1 and mCallback5
   * carries id 2, the ids _internalCallbackOnClick switches on.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  // dirty flags: 0x1 viewModel.isEdit, 0x2 page, 0x4 viewModel, 0x8 full rebind
  private  long mDirtyFlags = -1;

  /**
   * mapBindings collects the root's tagged views into a five-slot array, indices 0 to 4, which the
   * private constructor casts by position.
   */
  public ActivityCityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityCityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the isEdit LiveData registered in executeBindings;
    // bindings[3] is the RecyclerView that the base class exposes.
    super(bindingComponent, root, 1
      , (RecyclerView) bindings[3]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Each tag is cleared once its view has been looked up; setRootTag then records this binding
    // on the root view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new v6.ClickCallback(this, 2);
    mCallback4 = new v6.ClickCallback(this, 1);
    // Leaves only the full-rebind bit set, so the first executeBindings runs every branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 alone already selects every branch: each of the
        // masks 0xd, 0xa and 0x8 includes it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including one set by a LiveData change, means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 19 and 24 are the ids that setPage and setViewModel pass to notifyPropertyChanged; any other
    // id is reported as not handled by returning false.
    if (19 == variableId) {
      setPage((com.evvazo.shishiyu.module.city.CityListActivity) variable);
    }
    else if (24 == variableId) {
      setViewModel((com.evvazo.shishiyu.module.city.CityListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.evvazo.shishiyu.module.city.CityListActivity Page) {
    this.mPage = Page;
    synchronized(this) {
      // Bit 0x2 drives only the add-listener branches, which test mask 0xa.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.evvazo.shishiyu.module.city.CityListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes executeBindings re-read getEditMode and re-register its LiveData, so
      // replacing the view model moves observation to the new one.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only slot, and it holds the LiveData from getEditMode.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEdit, int fieldId) {
    // Only a whole-value change (BR._all) sets bit 0x1; any other field id returns false and
    // leaves the mask unchanged.
    if (fieldId == com.evvazo.shishiyu.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under the lock, so a change that arrives during binding sets fresh
    // bits and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelIsEditViewModelGetIsEditViewModelIsEditViewModelGetIsEditVISIBL = null;
    int viewModelIsEditViewModelGetIsEditElseViewModelIsEditViewModelGetIsEditGONEViewModelIsEdit = 0;
    com.evvazo.shishiyu.module.city.CityListActivity page = mPage;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEdit = null;
    java.lang.Boolean viewModelIsEditViewModelGetIsEdit = null;
    com.evvazo.shishiyu.module.city.CityListViewModel viewModel = mViewModel;
    OnClickListenerImpl pageOnAddClickAndroidViewViewOnClickListener = null;

    // Mask 0xd means isEdit, viewModel or full rebind; a page change alone (0x2) skips this block.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.isEdit
          viewModelIsEdit = viewModel.getEditMode();
        }
        // Registers the LiveData in local slot 0 so that its changes reach onFieldChange; with no
        // view model, null is passed instead.
        updateLiveDataRegistration(0, viewModelIsEdit);


        // safeUnbox below turns a missing LiveData or a null value into false, so the negated flag
        // becomes true and the first label and the 0xff6997ff color are chosen. For example,
        // isEdit true negates to false and picks the second label and 0xffff5c00.
        if (viewModelIsEdit != null) {
          // read viewModel.isEdit.getValue()
          viewModelIsEditViewModelGetIsEdit = viewModelIsEdit.getValue();
        }

        // read !viewModel.isEdit.getValue()
        viewModelIsEditViewModelGetIsEdit = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditViewModelGetIsEdit);
        // read !viewModel.isEdit.getValue() ? "编辑" : "取消"
        viewModelIsEditViewModelGetIsEditViewModelIsEditViewModelGetIsEditVISIBL = ((viewModelIsEditViewModelGetIsEdit) ? "编辑" : "取消");
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelIsEditViewModelGetIsEdit) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
        }
        // read !viewModel.isEdit.getValue() ? 0xff6997ff : 0xffff5c00
        viewModelIsEditViewModelGetIsEditElseViewModelIsEditViewModelGetIsEditGONEViewModelIsEdit = ((viewModelIsEditViewModelGetIsEdit) ? (0xff6997ff) : (0xffff5c00));
    }
    // Mask 0xa means page or full rebind. The listener object is cached and reused, with only its
    // page swapped; with a null page the local listener stays null and mboundView4 gets no
    // listener.
    if ((dirtyFlags & 0xaL) != 0) {
            if (page != null) {
                // read page::onAddClick
                pageOnAddClickAndroidViewViewOnClickListener = (((mPageOnAddClickAndroidViewViewOnClickListener == null) ? (mPageOnAddClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnAddClickAndroidViewViewOnClickListener).setValue(page));
            }
    }
    // Settings that depend on no variable run only on a full rebind: the two fixed click
    // callbacks, a 6.0 corner radius on both text views, and no item animator on the list.
    if ((dirtyFlags & 0x8L) != 0) {
        v4.BackgroundBindingAdapter.bindOnClick(this.mboundView1, mCallback4, null);
        util.ViewBindingAdapters.bindRoundedCorners(this.mboundView2, 6.0F);
        v4.BackgroundBindingAdapter.bindOnClick(this.mboundView2, mCallback5, null);
        util.ViewBindingAdapters.bindRoundedCorners(this.mboundView4, 6.0F);
        this.recyclerView.setItemAnimator(null);
    }
    // Applies the listener computed above, which is null whenever page is null.
    if ((dirtyFlags & 0xaL) != 0) {
        v4.BackgroundBindingAdapter.bindOnClick(this.mboundView4, pageOnAddClickAndroidViewViewOnClickListener, null);
    }
    // The color int goes through Converters.convertColorToDrawable before it becomes mboundView2's
    // background; the text is the label picked above.
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsEditViewModelGetIsEditElseViewModelIsEditViewModelGetIsEditGONEViewModelIsEdit));
        com.welsalia.modulecommon.util.TextBindingAdapter.setText(this.mboundView2, viewModelIsEditViewModelGetIsEditViewModelIsEditViewModelGetIsEditVISIBL);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.evvazo.shishiyu.module.city.CityListActivity value;
    /**
     * Returns null for a null page, so the caller binds no listener at all.
     */
    public OnClickListenerImpl setValue(com.evvazo.shishiyu.module.city.CityListActivity value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onAddClick(arg0);
    }
}
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean viewModelIsNull;
    boolean pageIsNull;
    // The fields are read at click time, so each click acts on the page and view model current at
    // that moment, and does nothing if the needed one is null.
    com.evvazo.shishiyu.module.city.CityListViewModel viewModel = mViewModel;
    com.evvazo.shishiyu.module.city.CityListActivity page = mPage;
    switch(sourceId) {
        // pageFinish
        case 1: {

            // True when page is non-null. Id 1 comes from mCallback4, which is bound on
            // mboundView1.
            pageIsNull = (page) != (null);
            if (pageIsNull) {


                page.finish();
            }
            break;
        }
        // viewModelToggleEditMode
        case 2: {

            // Id 2 comes from mCallback5 on mboundView2, whose text and background follow the edit
            // state toggled here.
            viewModelIsNull = (viewModel) != (null);
            if (viewModelIsNull) {


                viewModel.toggleEditMode();
            }
            break;
        }
    }
  }

}
