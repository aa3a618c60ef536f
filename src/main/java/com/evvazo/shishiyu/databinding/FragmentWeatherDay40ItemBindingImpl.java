/*
 * Fills one forecast row from a Day30 item. The date, remark, day name and a min-max temperature
 * range go into four TextViews, and the item's third value is set as the image resource. One dirty
 * bit tracks the item and another tracks a full invalidation. setViewModel sets its bit and
 * requests a rebind, and executeBindings then reads every getter in one pass and writes all five
 * views together. Nothing in the row is observed, so later changes inside a Day30 object show only
 * after setViewModel is called again.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.modulecommon.util.TextBindingAdapter;

import app.weather.forecast.Day30;

public class FragmentWeatherDay40ItemBindingImpl extends FragmentWeatherDay40ItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view in this row is looked up by id, so all six slots are found by binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentWeatherDay40ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots hold the root at 0, the text views at 1, 2, 4 and 5, and the image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherDay40ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask, so the next pass rebinds every view in the row.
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
            // Only id 24 is accepted; any other id returns false.
            setViewModel((Day30) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Day30 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Either bit triggers the same full row update, because there is no per-field
            // tracking.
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
            // Taking and clearing the mask under the lock keeps a concurrent setViewModel bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemarkText = null;
        java.lang.String viewModelShortDate = null;
        java.lang.String viewModelTempMinText = null;
        java.lang.String tempStr = null;
        Day30 viewModel = mViewModel;
        java.lang.String viewModelTextDayName = null;
        java.lang.String viewModelTempMaxText = null;
        int viewModelTempCode = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every string stays null and the resource id stays 0.
                if (viewModel != null) {
                    // read viewModel.remarkText
                    viewModelRemarkText = viewModel.getRemark();
                    // read viewModel.shortDate
                    viewModelShortDate = viewModel.getShortDate();
                    // read viewModel.tempMinText
                    viewModelTempMinText = viewModel.getTempMinText();
                    // read viewModel.textDayName
                    viewModelTextDayName = viewModel.getTextDayName();
                    // read viewModel.tempMaxText
                    viewModelTempMaxText = viewModel.getTempMaxText();
                    // read viewModel.thirdValue
                    viewModelTempCode = viewModel.getThirdValue();
                }


                // read (viewModel.tempMinText) + ("-")
                tempStr = (viewModelTempMinText) + ("-");


                // read ((viewModel.tempMinText) + ("-")) + (viewModel.tempMaxText)
                tempStr = tempStr + viewModelTempMaxText;


                // read (((viewModel.tempMinText) + ("-")) + (viewModel.tempMaxText)) + ("°C")
                tempStr = tempStr + ("°C");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // getThirdValue is used directly as a drawable resource id. tempStr is built as min +
            // "-" + max + "°C", so "12" and "20" give "12-20°C"; a null part is concatenated as
            // the text "null".
            this.image.setImageResource(viewModelTempCode);
            TextBindingAdapter.setText(this.mboundView1, viewModelShortDate);
            TextBindingAdapter.setText(this.mboundView2, viewModelRemarkText);
            TextBindingAdapter.setText(this.mboundView4, viewModelTextDayName);
            TextBindingAdapter.setText(this.mboundView5, tempStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
