/*
 * Binds a layout whose root is a NestedScrollView holding one RecyclerView with id rv_news, and
 * holds a page and view model for it. The public constructor has mapBindings walk the root into a
 * two-slot array, with slot 0 for the root and slot 1 for the list. The private constructor hands
 * the list to the parent class and keeps the root. A long of dirty flags, guarded by the object's
 * lock, tracks pending work: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is non-zero.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evvazo.shishiyu.R;

public class FragmentSecondBindingImpl extends FragmentSecondBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The value 1 is the slot the constructor reads the RecyclerView from.
        sViewsWithIds.put(R.id.rv_news, 1);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts as -1L, with every bit set, so the binding counts as pending even before
     * invalidateAll runs.
     */
    private  long mDirtyFlags = -1L;

    public FragmentSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the length of the bindings array: index 0 for the root, index 1 for rv_news.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the views are stored, so the first rebind it schedules sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so earlier bits are replaced; any non-zero value is
                // enough for hasPendingBindings.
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
        // Only ids 19 and 24 are accepted and return true; any other id returns false and changes
        // nothing. A value of the wrong type makes the cast throw ClassCastException.
        if (19 == variableId) {
            setPage((com.evvazo.shishiyu.module.consult.list.SecondFragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.evvazo.shishiyu.module.consult.list.SecondViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.evvazo.shishiyu.module.consult.list.SecondFragment Page) {
        // Only stores the value: mDirtyFlags is left unchanged and no rebind is requested.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.evvazo.shishiyu.module.consult.list.SecondViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views; it only clears the flags, so hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
