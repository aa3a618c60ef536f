/*
 * Concrete binding for dialog_loading_layout: the Boolean viewModel drives the progress bar's
 * visibility and the tip text. Setting the variable marks a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and updates both views in one
 * pass. No observable fields are tracked, so only setViewModel or invalidateAll cause updates.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvazo.shishiyu.R;

public class DialogLoadingLayoutBindingImpl extends DialogLoadingLayoutBinding {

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

    public DialogLoadingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: slot 0 is the root FrameLayout, slot 1 the progress
        // bar and slot 2 the tip view; no ids or includes are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLoadingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags after mapping leaves only the root's binding tag, which setRootTag
        // sets.
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass applies viewModel even if it
                // was never set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any bit still set means the views may not yet reflect the variable.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id that setViewModel notifies. Any other id returns false, and a value that is
        // not a Boolean throws ClassCastException.
        if (24 == variableId) {
            setViewModel((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable java.lang.Boolean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        // The views change on the next binding pass, not during this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this layout observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter racing with this pass sets fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModel = false;
        int viewModelViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTvTipAndroidStringDialogLocatingTvTipAndroidStringDialogLocated = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel)
                androidxDatabindingViewDataBindingSafeUnboxViewModel = androidx.databinding.ViewDataBinding.safeUnbox(viewModel);
            if((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps null to false, so a null viewModel shows the same state as false.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModel) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel) ? View.VISIBLE : View.GONE
                viewModelViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel) ? @android:string/dialog_locating : @android:string/dialog_located
                viewModelTvTipAndroidStringDialogLocatingTvTipAndroidStringDialogLocated = ((androidxDatabindingViewDataBindingSafeUnboxViewModel) ? (tvTip.getResources().getString(R.string.dialog_locating)) : (tvTip.getResources().getString(R.string.dialog_located)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.progress.setVisibility(viewModelViewVISIBLEViewGONE);
            // For example, viewModel true gives a visible progress bar and the dialog_locating
            // text; false or null gives a gone bar and the dialog_located text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTvTipAndroidStringDialogLocatingTvTipAndroidStringDialogLocated);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x3L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel) ? View.VISIBLE : View.GONE
        flag 3 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel) ? View.VISIBLE : View.GONE
        flag 4 (0x5L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel) ? @string/dialog_locating : @string/dialog_located
        flag 5 (0x6L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel) ? @string/dialog_locating : @string/dialog_located
    flag mapping end*/
    //end
}
