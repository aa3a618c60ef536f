/*
 * Concrete binding for the test item that caches three ImageViews and a TextView under a
 * FrameLayout root and, on rebind, fills them from a Weather's bg, icon, icon2 and type values.
 * setViewModel marks dirty bit 0x1 and invalidateAll sets bit 0x2, and each then requests a
 * rebind. executeBindings takes and clears the bits under lock and refreshes all four views when
 * either bit is set. No observable fields are tracked, so changes inside a Weather reach the views
 * only when setViewModel or invalidateAll is called again.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeTestItemBindingImpl extends FragmentHomeTestItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentHomeTestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the FrameLayout root at 0, the image views at 1 to 3 and the text view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass binds all views even while the view model is null.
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
        // Only id 24 is recognised; other ids return false and change nothing.
        if (24 == variableId) {
            setViewModel((com.evvazo.shishiyu.module.weather.Weather) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvazo.shishiyu.module.weather.Weather ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor was given zero local fields to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setViewModel that arrives during the pass sets fresh
            // bits and schedules another rebind.
            mDirtyFlags = 0;
        }
        com.evvazo.shishiyu.module.weather.Weather viewModel = mViewModel;
        int viewModelBg = 0;
        int viewModelIcon = 0;
        java.lang.String viewModelType = null;
        int viewModelIcon2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the three resource ids at 0 and the text null.
                if (viewModel != null) {
                    // read viewModel.bg
                    viewModelBg = viewModel.getBg();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                    // read viewModel.icon2
                    viewModelIcon2 = viewModel.getIcon2();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Each int is passed through as a drawable resource id: bg goes to the first image
            // view, and icon and icon2 go to the next two.
            this.mboundView1.setImageResource(viewModelBg);
            this.mboundView2.setImageResource(viewModelIcon);
            this.mboundView3.setImageResource(viewModelIcon2);
            com.welsalia.modulecommon.util.TextBindingAdapter.setText(this.mboundView4, viewModelType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
