/*
 * Abstract binding for a settings row made of an icon, a title, a switch, an arrow and a divider
 * line. It holds seven nullable bindable values that decide how the row looks. Each value has an
 * abstract setter for the concrete binding and a getter that returns the stored field. The static
 * inflate and bind methods reach the view_setting_item layout through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.evvazo.shishiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvazo.shishiyu.R;

public abstract class ViewSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every value here is a boxed type and may be null. The concrete binding either unboxes a value
   * with safeUnbox, which maps null to 0 or false, or, for the two colors, skips it when null.
   */
  @Bindable
  protected String mTitle;

  /**
   * A color int that the concrete binding applies to the title only when it is non-null.
   */
  @Bindable
  protected Integer mTitleColor;

  @Bindable
  protected Integer mIcon;

  @Bindable
  protected Boolean mChecked;

  /**
   * true hides the divider line with GONE; false or null leaves it VISIBLE.
   */
  @Bindable
  protected Boolean mIsGone;

  @Bindable
  protected Integer mLineColor;

  /**
   * true hides the arrow image with GONE; false or null leaves it VISIBLE.
   */
  @Bindable
  protected Boolean mGoneImage;

  /**
   * Protected, so only the concrete binding supplies the six views, which it takes from its mapped
   * array.
   */
  protected ViewSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ImageView ivArrow, ImageView ivIcon, View line, SwitchCompat settingSwitch,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.line = line;
    this.settingSwitch = settingSwitch;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitleColor(@Nullable Integer titleColor);

  @Nullable
  public Integer getTitleColor() {
    return mTitleColor;
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setIsGone(@Nullable Boolean isGone);

  @Nullable
  public Boolean getIsGone() {
    return mIsGone;
  }

  public abstract void setLineColor(@Nullable Integer lineColor);

  @Nullable
  public Integer getLineColor() {
    return mLineColor;
  }

  public abstract void setGoneImage(@Nullable Boolean goneImage);

  @Nullable
  public Boolean getGoneImage() {
    return mGoneImage;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component together with the view_setting_item layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingItemBinding>inflateInternal(inflater, R.layout.view_setting_item, root, attachToRoot, component);
  }

  public static ViewSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_setting_item for the cast to hold.
    return (ViewSettingItemBinding)bind(component, view, R.layout.view_setting_item);
  }
}
