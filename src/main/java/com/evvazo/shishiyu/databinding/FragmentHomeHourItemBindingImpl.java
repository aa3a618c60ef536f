/*
 * Concrete binding for the hour item that caches the layout's seven views and, on each rebind,
 * copies an Hour24's text, time, selection flag, temperature and icon resource onto them. Setting
 * the view model or calling invalidateAll records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and uses them to
 * choose what to update. Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the
 * rounded-corner styling runs only on the latter.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.CommonBindingAdapters;

import app.weather.forecast.Hour24;

import v4.BackgroundBindingAdapter;

import util.ViewBindingAdapters;

public class FragmentHomeHourItemBindingImpl extends FragmentHomeHourItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings locates every view by its
        // binding tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.welsalia.base.widget.ShadowLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentHomeHourItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per bound view, indexed 0 to 6 as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeHourItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welsalia.base.widget.ShadowLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass binds
        // every view even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; this does no harm because
                // 0x2 also passes the 0x3 test in executeBindings.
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
        // Only id 24 is handled; any other id leaves the binding untouched and returns false so
        // the caller knows it was not applied.
        if (24 == variableId) {
            setViewModel((Hour24) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Hour24 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The new value is stored before listeners are notified and the rebind is scheduled, so
        // the later pass reads it.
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
            // Snapshotting and clearing under the lock means a change made while binding sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean selected = false;
        int tempValue = 0;
        java.lang.String textValue = null;
        java.lang.String timeText = null;
        Hour24 viewModel = mViewModel;
        java.lang.String tempRaw = null;
        java.lang.String viewModelSelectedStateCBackground = null;
        java.lang.String textColor = null;
        java.lang.String tempRaw__C = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value keeps its default: selected false, tempValue
                // 0, strings null.
                if (viewModel != null) {
                    // read viewModel.textValue
                    textValue = viewModel.getText();
                    // read viewModel.timeText
                    timeText = viewModel.getTimeText();
                    // read viewModel.selectedState
                    selected = viewModel.getSelected();
                    // read viewModel.tempValue
                    tempValue = viewModel.getTempValue();
                    // read viewModel.tempRaw
                    tempRaw = viewModel.getTemp();
                }


// read #FFFFFF : #F8F8FC
        viewModelSelectedStateCBackground = selected ? "#FFFFFF" : "#F8F8FC";
// read #000000 : #333333
        textColor = selected ? "#000000" : "#333333";
// read viewModel.tempRaw + "°C"
        tempRaw__C = tempRaw + "°C";
        }

        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapters.bindShadow(this.mboundView1, selected,
                        null, null, null);

            // Example: selected true gives a #FFFFFF background and #000000 on all three text
            // views, while false gives #F8F8FC and #333333.
            BackgroundBindingAdapter.bindBackgroundColor(this.mboundView2, viewModelSelectedStateCBackground);


            CommonBindingAdapters.bindTextColor(this.mboundView3, textColor);
            com.welsalia.modulecommon.util.TextBindingAdapter.setText(this.mboundView3, timeText);

            com.welsalia.modulecommon.util.TextBindingAdapter.setText(this.mboundView4, textValue);
            CommonBindingAdapters.bindTextColor(this.mboundView4, textColor);

            // tempValue is passed straight through as a drawable resource id.
            this.mboundView5.setImageResource(tempValue);
            com.welsalia.modulecommon.util.TextBindingAdapter.setText(this.mboundView6, tempRaw__C);
            CommonBindingAdapters.bindTextColor(this.mboundView6, textColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on the 0x2 bit, so the radius of 10 is applied at construction and on
            // invalidateAll, not on each setViewModel.
            ViewBindingAdapters.bindRoundedCorners(this.mboundView2, (float) 10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
