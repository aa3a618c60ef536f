/*
 * Binds one Region to a single TextView row. setViewModel stores the region and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings writes the region's name as the text and, on a full
 * rebind only, applies rounded corners with radius 5.0. No streams are observed, so the row
 * changes only after setViewModel or invalidateAll.
 */
package com.evvazo.shishiyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.modulecommon.util.TextBindingAdapter;
import com.evvazo.shishiyu.data.bean.Region;

import util.ViewBindingAdapters;

public class ActivityCityItemBindingImpl extends ActivityCityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view needs an id, so the single binding slot is the root TextView at index 0.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final TextView mboundView0;

    public ActivityCityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityCityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a new region; both fall inside the 0x3 mask, so
            // either one refreshes the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id setViewModel notifies; any other id returns false.
        if (24 == variableId) {
            setViewModel((Region) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Region ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this row registers no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        Region viewModel = mViewModel;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null region leaves viewModelName null, and that null is still passed to
                // setText below.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextBindingAdapter.setText(this.mboundView0, viewModelName);
        }
        // The corner radius does not depend on the region, so it is applied only on a full rebind
        // and not each time a new region is set.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            ViewBindingAdapters.bindRoundedCorners(this.mboundView0, 5.0f);
        }
    }
}
