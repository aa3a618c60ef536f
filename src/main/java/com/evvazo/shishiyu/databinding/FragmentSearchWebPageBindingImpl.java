/*
 * Concrete binding for the search web page layout that only locates views and has no expressions
 * to evaluate. The root LinearLayout comes from index 0 of the mapped array, and all seven
 * children come from the id map at indices 1 to 7. A pass of executeBindings does nothing but
 * reset the dirty flags.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evvazo.shishiyu.R;

public class FragmentSearchWebPageBindingImpl extends FragmentSearchWebPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must match a cast position in the private constructor; for example, index 5
        // is read back as the WebView passed as the constructor's last argument.
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnCollection, 3);
        sViewsWithIds.put(R.id.webProgress, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.adFrame, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 full rebind
    private  long mDirtyFlags = -1L;

    public FragmentSearchWebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root, plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSearchWebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.anythink.nativead.api.ATNativeAdView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[1]
            , (com.evvazo.shishiyu.widget.WebProgress) bindings[4]
            , (android.webkit.WebView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and it marks a pending pass whose only
                // effect is to clear the flags.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags is what makes hasPendingBindings return false once the pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
