/*
 * Maps the fragment_home root frame and its pager into a two-slot array, then calls invalidateAll.
 * No view reads the vm variable, so setVm only stores the value and executeBindings only clears
 * the dirty bits. hasPendingBindings is true from construction until that first pass clears the
 * flags.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The pager is found by its id and goes into slot 1. Slot 0 is the root, which is found by its
    // layout tag.
    sViewsWithIds.put(com.evvazo.shishiyu.R.id.viewPager, 1);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // dirty flags: 0x1 vm, 0x2 full rebind
  private  long mDirtyFlags = -1;

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.viewpager2.widget.ViewPager2) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only id 25 is accepted; any other id returns false.
    if (25 == variableId) {
      setVm((com.evvazo.shishiyu.module.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.evvazo.shishiyu.module.home.HomeViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The field is zeroed under the same lock that invalidateAll and hasPendingBindings use, so
      // they all see a consistent value.
      mDirtyFlags = 0;
    }
  }
}
