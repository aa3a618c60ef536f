/*
 * Fills one city row from a Pair of Region and Hour24 plus an edit flag, recomputing only the
 * views whose inputs changed. Each setter sets its dirty bit under the lock and requests a rebind.
 * executeBindings takes and clears the mask, reads the name and local status from the Region and
 * the image resource and label from the Hour24, and shows the delete icon only in edit mode. No
 * LiveData or observable field is registered and onFieldChange always returns false, so a change
 * inside the Pair shows only after the view model is set again.
 */
package com.evvazo.shishiyu.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvazo.shishiyu.R;

public class ActivityCityListItemBindingImpl extends ActivityCityListItemBinding  {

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
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;
  // dirty flags: 0x1 viewModel, 0x2 isEdit, 0x4 full rebind
  private  long mDirtyFlags = -1;

  /**
   * Six slots, indices 0 to 5, which the private constructor reads by position.
   */
  public ActivityCityListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityCityListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots, since nothing observable is registered; bindings[5], [1], [3] and
    // [2] become image, ivDel, ivLocation and tvName.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.image.setTag(null);
    this.ivDel.setTag(null);
    this.ivLocation.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Leaves only the full-rebind bit 0x4, which every mask in executeBindings includes, so the
    // first pass applies all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 and 9 match the ids the setters notify. The boolean cast unboxes, so a null variable for
    // id 9 throws a NullPointerException.
    if (24 == variableId) {
      setViewModel((kotlin.Pair<com.evvazo.shishiyu.data.bean.Region,app.weather.forecast.Hour24>) variable);
    }
    else if (9 == variableId) {
      setIsEdit((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable kotlin.Pair<com.evvazo.shishiyu.data.bean.Region,app.weather.forecast.Hour24> ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setIsEdit(boolean isEdit) {
    this.mIsEdit = isEdit;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no local fields, so there is nothing to observe.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear under the lock; a setter that runs during binding adds new bits and requests
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelSecondGetTempValue = 0;
    app.weather.forecast.Hour24 viewModelSecond = null;
    Drawable viewModelFirstIsLocalIcHomeLocationNull = null;
    int isEditViewModelSecondGetTempLabelViewModelSecondGetTempLabelArtificialVar0x0GONEVISIBLE = 0;
    kotlin.Pair<com.evvazo.shishiyu.data.bean.Region,app.weather.forecast.Hour24> viewModel = mViewModel;
    boolean viewModelFirstIsLocal1 = false;
    boolean isEdit = mIsEdit;
    java.lang.String viewModelSecondGetTempLabel = null;
    com.evvazo.shishiyu.data.bean.Region viewModelFirst = null;
    java.lang.String viewModelFirstName = null;

    // Mask 0x5 means viewModel or full rebind. A null Pair or a null side leaves the defaults:
    // null name and label, resource id 0 and isLocal false.
    if ((dirtyFlags & 0x5L) != 0) {

        if (viewModel != null) {
          // read viewModel.second
          viewModelSecond = viewModel.getSecond();
          // read viewModel.first
          viewModelFirst = viewModel.getFirst();
        }


        if (viewModelSecond != null) {
          // read viewModel.second.tempValue
          viewModelSecondGetTempValue = viewModelSecond.getTempValue();
          // read viewModel.second.tempLabel
          viewModelSecondGetTempLabel = viewModelSecond.getTempLabel();
        }


        // isLocal drives both ivLocation's visibility and the home-location drawable in tvName's
        // third drawable slot. For example, a local region gets both; any other region gets null
        // in that slot.
        if (viewModelFirst != null) {
          // read viewModel.first.name
          viewModelFirstName = viewModelFirst.getName();
          // read viewModel.first.isLocal
          viewModelFirstIsLocal1 = viewModelFirst.isLocal();
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(viewModelFirstIsLocal1) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
            // read viewModel.first.isLocal ? @drawable/ic_home_location : null
            viewModelFirstIsLocalIcHomeLocationNull = (viewModelFirstIsLocal1) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvName.getContext(), R.drawable.ic_home_location) : null;
    }

    // Mask 0x6 means isEdit or full rebind: isEdit true gives View.VISIBLE for ivDel, and false
    // gives View.GONE.
    if ((dirtyFlags & 0x6L) != 0) {
        if((dirtyFlags & 0x6L) != 0) {
          if(isEdit) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
            // read isEdit ? View.VISIBLE : View.GONE
            isEditViewModelSecondGetTempLabelViewModelSecondGetTempLabelArtificialVar0x0GONEVISIBLE = ((isEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // tempValue is used as a drawable resource id, and it is 0 when there is no Hour24.
        this.image.setImageResource(viewModelSecondGetTempValue);
        binding.CommonBindingAdapters.bindVisibility(this.ivLocation, viewModelFirstIsLocal1, null, null, null);
        com.welsalia.modulecommon.util.TextBindingAdapter.setText(this.mboundView4, viewModelSecondGetTempLabel);
        com.welsalia.modulecommon.util.TextBindingAdapter.setText(this.tvName, viewModelFirstName);
        binding.CommonBindingAdapters.bindDrawables(this.tvName, null, null, viewModelFirstIsLocalIcHomeLocationNull, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.ivDel.setVisibility(isEditViewModelSecondGetTempLabelViewModelSecondGetTempLabelArtificialVar0x0GONEVISIBLE);
    }
    // The 10.0 corner radius on the row root is applied only on a full rebind, since it depends on
    // no variable.
    if ((dirtyFlags & 0x4L) != 0) {
        util.ViewBindingAdapters.bindRoundedCorners(this.mboundView0, 10.0F);
    }
  }
}
