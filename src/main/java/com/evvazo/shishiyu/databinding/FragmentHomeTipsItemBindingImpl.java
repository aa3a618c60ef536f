/*
 * Concrete binding for the tips item that, on each rebind, unpacks the Triple view model into the
 * tip text, type text and image resource of the parent's three public views. setViewModel sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind. executeBindings clears
 * the bits under lock and refreshes the three views when either bit is set. It rounds the root
 * layout's corners only on bit 0x2.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import util.ViewBindingAdapters;

public class FragmentHomeTipsItemBindingImpl extends FragmentHomeTipsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeTipsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0, image at 1, type text at 2 and tip text at
        // 3, an order the super call below relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTipsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (image, tvTip, tvType), so index 3 goes
        // to tvTip and index 2 to tvType.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTip.setTag(null);
        this.tvType.setTag(null);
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
        if (24 == variableId) {
            // Only id 24 is handled; any other id returns false.
            setViewModel((kotlin.Triple) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kotlin.Triple<java.lang.String, java.lang.String, java.lang.Integer> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared together under the lock, so none set by a concurrent
            // setViewModel is lost.
            mDirtyFlags = 0;
        }
        kotlin.Triple<java.lang.String, java.lang.String, java.lang.Integer> viewModel = mViewModel;
        int viewModelThird = 0;
        java.lang.String viewModelSecond = null;
        java.lang.String viewModelFirst = null;
        java.lang.Integer viewModelThirdInt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a view model all three parts stay null; safeUnbox then turns a null
                // third into 0, so the image receives resource id 0.
                if (viewModel != null) {
                    // read viewModel.third
                    viewModelThirdInt = (java.lang.Integer) viewModel.getThird();
                    // read viewModel.second
                    viewModelSecond = viewModel.getSecond();
                    // read viewModel.first
                    viewModelFirst = viewModel.getFirst();
                }


                // read (viewModel.third)
                viewModelThird = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThirdInt);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: Triple("tip", "type", someDrawableId) puts tip in tvTip, type in tvType and
            // the id into image.
            this.image.setImageResource(viewModelThird);
            com.welsalia.modulecommon.util.TextBindingAdapter.setText(this.tvTip, viewModelFirst);
            com.welsalia.modulecommon.util.TextBindingAdapter.setText(this.tvType, viewModelSecond);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on the 0x2 bit, so the radius of 10 is applied at construction and on
            // invalidateAll, not when the view model changes.
            ViewBindingAdapters.bindRoundedCorners(this.mboundView0, (float) 10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
