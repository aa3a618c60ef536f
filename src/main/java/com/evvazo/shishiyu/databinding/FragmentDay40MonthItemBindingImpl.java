/*
 * Fills one 40-day month cell with a label, an icon and a temperature range taken from a Day30.
 * setViewModel stores the value, sets bit 0x1 and requests a rebind. executeBindings then takes a
 * snapshot of the bits and, if 0x1 or the full-rebind bit 0x2 is set, reads the Day30 and pushes
 * its values into the three views. With a null Day30, the views receive null text and image
 * resource 0.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDay40MonthItemBindingImpl extends FragmentDay40MonthItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this layout is found by its layout tag, so no id map is built.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentDay40MonthItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout plus the two TextViews and the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDay40MonthItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with 0x1 it forms the mask 0x3 that
                // executeBindings checks, so either bit refreshes all three views.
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
        // Only id 24 is accepted; any other variable id returns false.
        if (24 == variableId) {
            setViewModel((app.weather.forecast.Day30) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.weather.forecast.Day30 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock so that it cannot be lost while executeBindings is
            // copying and zeroing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null and 0 and are replaced only when a Day30 is present. An empty
        // cell therefore overwrites whatever an earlier Day30 put into the views.
        app.weather.forecast.Day30 viewModel = mViewModel;
        java.lang.String viewModelRemarkOrDay = null;
        int viewModelFirstValue = 0;
        java.lang.String viewModelTempMinText = null;
        java.lang.String viewModelTempMaxText = null;
        java.lang.String tempRange = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a tempMinText of "3" and a tempMaxText of "12" give a tempRange of
                // "3/12°".
                if (viewModel != null) {
                    // read viewModel.remarkOrDay
                    viewModelRemarkOrDay = viewModel.getRemarkOrDay();
                    // read viewModel.firstValue
                    viewModelFirstValue = viewModel.getFirstValue();
                    // read viewModel.tempMinText
                    viewModelTempMinText = viewModel.getTempMinText();
                    // read viewModel.tempMaxText
                    viewModelTempMaxText = viewModel.getTempMaxText();
                    // read ((viewModel.tempMinText) + ("/")) + (viewModel.tempMaxText) + ("°")
                    tempRange = viewModelTempMinText + "/" + viewModelTempMaxText + "\u00b0";
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRemarkOrDay);
            // The value of getFirstValue is used directly as a drawable resource id.
            this.mboundView2.setImageResource(viewModelFirstValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tempRange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
