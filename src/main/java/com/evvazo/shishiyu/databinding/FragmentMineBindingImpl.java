/*
 * Concrete binding for the mine screen that maps eleven views, keeps a MineFragment as its page
 * and routes seven click targets to it. The constructor creates seven numbered click callbacks and
 * requests a full rebind. executeBindings attaches those callbacks to their views only when the
 * full-rebind bit is set. A click then lands in _internalCallbackOnClick, the listener method this
 * class implements, which reads the current page and dispatches on the callback's number; because
 * the page is read at click time, a new page set through setPage takes effect without re-attaching
 * any listener.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMineBindingImpl extends FragmentMineBinding implements v6.ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Indices 8 to 10 of the bindings array are reserved for these id-matched views; the
    // constructor reads the remaining slots, 0 to 7, as the other views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.evvazo.shishiyu.R.id.swChecked, 8);
    sViewsWithIds.put(com.evvazo.shishiyu.R.id.adFrame, 9);
    sViewsWithIds.put(com.evvazo.shishiyu.R.id.adContainer, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  // dirty flags: 0x1 page, 0x2 viewModel, 0x4 full rebind
  private  long mDirtyFlags = -1;

  public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots, enough to reach index 10, the largest index placed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.anythink.nativead.api.ATNativeAdView) bindings[10]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.ImageButton) bindings[1]
      , (android.widget.TextView) bindings[6]
      , (androidx.appcompat.widget.SwitchCompat) bindings[8]
      , (android.widget.TextView) bindings[7]
      );
    this.btnBack.setTag(null);
    this.emailTv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.versionTv.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new v6.ClickCallback(this, 1);
    mCallback2 = new v6.ClickCallback(this, 2);
    mCallback3 = new v6.ClickCallback(this, 3);
    mCallback4 = new v6.ClickCallback(this, 4);
    mCallback5 = new v6.ClickCallback(this, 5);
    mCallback6 = new v6.ClickCallback(this, 6);
    mCallback7 = new v6.ClickCallback(this, 7);
    // Sets the full-rebind bit and schedules a pass; that pass is the only point where the seven
    // callbacks get attached to their views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR: the 0x4 branch in executeBindings already does every
        // binding this class makes, so any pending page or view-model bits add nothing.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the 0x1 raised by setPage, even though
        // executeBindings acts on 0x4 alone.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 19 and 24 are accepted; any other id returns false and leaves the binding
    // unchanged.
    if (19 == variableId) {
      setPage((com.evvazo.shishiyu.module.mine.MineFragment) variable);
    }
    else if (24 == variableId) {
      setViewModel((com.evvazo.shishiyu.module.mine.MineViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.evvazo.shishiyu.module.mine.MineFragment Page) {
    // Clicks read this field when they happen, so a new page receives the next click whether or
    // not a rebind pass has run yet.
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id, 19, that setVariable routes to setPage, so observers of the page property
    // are told of the change.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.evvazo.shishiyu.module.mine.MineViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter that runs during this pass
    // raises a new bit and schedules another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-rebind bit attaches listeners. A pass triggered by setPage alone has flags
    // 0x1, and 0x1 & 0x4 = 0, so this block is skipped; that is enough because the callbacks look
    // up mPage when clicked.
    if ((dirtyFlags & 0x4L) != 0) {
        v4.BackgroundBindingAdapter.bindOnClick(this.btnBack, mCallback1, null);
        v4.BackgroundBindingAdapter.bindOnClick(this.mboundView2, mCallback2, null);
        v4.BackgroundBindingAdapter.bindOnClick(this.mboundView3, mCallback3, null);
        v4.BackgroundBindingAdapter.bindOnClick(this.mboundView4, mCallback4, null);
        v4.BackgroundBindingAdapter.bindOnClick(this.mboundView5, mCallback5, null);
        v4.BackgroundBindingAdapter.bindOnClick(this.emailTv, mCallback6, null);
        v4.BackgroundBindingAdapter.bindOnClick(this.versionTv, mCallback7, null);
    }
  }
  // Listeners
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Copied into a local so the null check and the call see the same page even if setPage runs in
    // between; while no page is set, every click is ignored.
    com.evvazo.shishiyu.module.mine.MineFragment page = mPage;
    if (page == null) {
      return;
    }
    // The numbers given to the callbacks in the constructor must match these cases, or a click
    // reaches the wrong MineFragment method or none at all. Cases 3 to 7 pass the clicked view on;
    // back and collection take no argument.
    switch(sourceId) {
        // pageOnClickBack
        case 1: page.onClickBack(); break;
        // pageOpenCollection
        case 2: page.openCollection(); break;
        // pageOnClickUserAgreement
        case 3: page.onClickUserAgreement(callbackArg_0); break;
        // pageOnClickPrivacyPolicy
        case 4: page.onClickPrivacyPolicy(callbackArg_0); break;
        // pageOnClickFeedback
        case 5: page.onClickFeedback(callbackArg_0); break;
        // pageOnClickEmail
        case 6: page.onClickEmail(callbackArg_0); break;
        // pageOnClickVersion
        case 7: page.onClickVersion(callbackArg_0); break;
    }
  }
}
