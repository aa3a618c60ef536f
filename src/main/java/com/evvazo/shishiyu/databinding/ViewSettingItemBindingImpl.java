/*
 * Concrete binding for a settings row that turns seven nullable values into view state. Every
 * setter stores its value and raises its own dirty bit through dirty, which also schedules a
 * rebind; the bits run from 0x1 for the title to 0x40 for the arrow. invalidateAll instead
 * replaces the flags with 0x80. executeBindings takes and clears the flags under the lock, then
 * updates each view whose own bit is set, or, for all values except the two colors and the icon,
 * the 0x80 full-rebind bit.
 */
package com.evvazo.shishiyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSettingItemBindingImpl extends ViewSettingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all six slots are filled by mapBindings from the layout itself, in the
        // order the constructor casts them.
        sViewsWithIds = null;
    }

    public ViewSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one per view field; index 0 is the root ConstraintLayout, which is passed on
        // as cl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cl.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.line.setTag(null);
        this.settingSwitch.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run before the constructor body, so the all-ones value given
                // at the declaration is already in place when the constructor calls this; it is
                // then replaced by the single full-rebind bit before the first pass.
                mDirtyFlags = 0x80L;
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
        // Accepts no variable id and returns false for each, so the typed setters are the only way
        // to set these values.
        return false;
    }

    private void dirty(long flag) {
        // OR keeps the bits from earlier setters until a pass clears them, so a single pass
        // handles every setter called before it runs.
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        dirty(0x1L);
    }

    @Override
    public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        dirty(0x2L);
    }

    @Override
    public void setIcon(@Nullable java.lang.Integer Icon) {
        this.mIcon = Icon;
        dirty(0x4L);
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        dirty(0x8L);
    }

    @Override
    public void setIsGone(@Nullable java.lang.Boolean IsGone) {
        this.mIsGone = IsGone;
        dirty(0x10L);
    }

    @Override
    public void setLineColor(@Nullable java.lang.Integer LineColor) {
        this.mLineColor = LineColor;
        dirty(0x20L);
    }

    @Override
    public void setGoneImage(@Nullable java.lang.Boolean GoneImage) {
        this.mGoneImage = GoneImage;
        dirty(0x40L);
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
        // 0x81 is the title bit or the full-rebind bit; a null title gives the TextView null text.
        if ((dirtyFlags & 0x81L) != 0) {
            this.tvTitle.setText(mTitle);
        }
        // Runs only on its own bit and only when the color is non-null, so the full-rebind bit
        // 0x80 alone leaves the text color as the layout set it.
        if ((dirtyFlags & 0x2L) != 0 && mTitleColor != null) {
            this.tvTitle.setTextColor(mTitleColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the icon bit triggers this step; safeUnbox turns a null icon into 0.
            this.ivIcon.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(mIcon));
        }
        // 0x88 is the checked bit or the full-rebind bit; a null value unboxes to false, so the
        // switch is set off.
        if ((dirtyFlags & 0x88L) != 0) {
            this.settingSwitch.setChecked(androidx.databinding.ViewDataBinding.safeUnbox(mChecked));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // 0x90 is the line bit or the full-rebind bit. For example, setIsGone(true) raises
            // 0x10, and 0x10 & 0x90 = 0x10, so the line becomes GONE.
            this.line.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIsGone) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0 && mLineColor != null) {
            this.line.setBackgroundColor(mLineColor);
        }
        // 0xc0 is the arrow bit 0x40 or the full-rebind bit; a null value unboxes to false, so the
        // arrow stays VISIBLE.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.ivArrow.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mGoneImage) ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
