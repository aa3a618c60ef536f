/*
 * Maps the inflated fragment_consult views into fields and wires three click listeners to the page
 * variable. The constructor fills the views from a slot array, creates the listeners and calls
 * invalidateAll, so the first executeBindings pass attaches them. Each click reaches
 * _internalCallbackOnClick, which reads mPage at that moment and calls the matching page method. A
 * long of dirty bits, guarded by this object's lock, records what changed between the setters and
 * the next pass.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evvazo.shishiyu.R;

public class FragmentConsultBindingImpl extends FragmentConsultBinding implements v6.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go into slots 4 to 7. Slots 0 to 3 hold the
        // root, the two image views and fmWeather.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.adFrame, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags: 0x1 page, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = -1L;

    public FragmentConsultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots, one per view this binding needs, and the private
        // constructor casts each slot to its concrete view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConsultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.anythink.nativead.api.ATNativeAdView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.fmWeather.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new v6.ClickCallback(this, 1);
        mCallback2 = new v6.ClickCallback(this, 2);
        mCallback3 = new v6.ClickCallback(this, 3);
        // This must come after the listeners are created, because it schedules the pass that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, with 0x4, the full-rebind bit. That bit is the
                // only one executeBindings acts on.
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
        // Id 19 goes to setPage and id 24 goes to setViewModel. Any other id returns false, which
        // tells the caller this layout has no such variable.
        if (19 == variableId) {
            setPage((com.evvazo.shishiyu.module.consult.ConsultFragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.evvazo.shishiyu.module.consult.ConsultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.evvazo.shishiyu.module.consult.ConsultFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The listeners need no re-attachment here, because they read mPage when clicked. The
            // page bit is simply cleared on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evvazo.shishiyu.module.consult.ConsultViewModel ViewModel) {
        // Only stores the value; executeBindings reads no view model, so no flag or rebind is
        // needed.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing observable is registered and there is
        // never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        // Listeners are attached only when the full-rebind bit 0x4 is in the snapshot. A pass
        // triggered by setPage alone just clears the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs after this
            // point sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.fmWeather.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPage is copied into a local once, so each click uses a single page reference. If that
        // reference is null the click is ignored, and an unknown source id matches no case and
        // does nothing.
        com.evvazo.shishiyu.module.consult.ConsultFragment page = mPage;
        boolean pageJavaLangObjectNull = (page) != (null);
        switch(sourceId) {
            // page.openMineTab()
            case 1: {
                if (pageJavaLangObjectNull) {
                    page.openMineTab();
                }
                break;
            }
            // page.openWeather()
            case 2: {
                if (pageJavaLangObjectNull) {
                    page.openWeather();
                }
                break;
            }
            // page.hideWeather()
            case 3: {
                if (pageJavaLangObjectNull) {
                    page.hideWeather();
                }
                break;
            }
        }
    }
}
