/*
 * Holds the views of a LinearLayout root that has a view with id contain_layout and a
 * StableFragmentTabHost, which is handed to the base class. The page and viewModel variables are
 * only stored: they set no dirty bit and request no rebind. executeBindings just clears the flags,
 * so no view value is driven from these variables here.
 */
package com.evvazo.shishiyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvazo.shishiyu.R;
import com.evvazo.shishiyu.module.main.MainActivity;
import com.evvazo.shishiyu.module.main.MainViewModel;
import com.welsalia.base.widget.tab.StableFragmentTabHost;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts each id'd view into the listed slot; slot 0 is always the root.
        sViewsWithIds.put(R.id.contain_layout, 1);
        sViewsWithIds.put(R.id.tabHost, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tab host from slot 2 goes to the base binding's constructor.
        super(bindingComponent, root, 0
                , (StableFragmentTabHost) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-rebind bit 0x4.
            mDirtyFlags = 0x4L;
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
        // 19 is page and 24 is viewModel; any other id stores nothing and returns false.
        if (19 == variableId) {
            setPage((MainActivity) variable);
        } else if (24 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable MainActivity Page) {
        // Only stored: with no dirty bit and no rebind request, a new page changes nothing on
        // screen.
        this.mPage = Page;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Stored the same way as page, with no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings returns false after a pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
