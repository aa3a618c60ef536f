/*
 * Base binding for the single-row layout activity_city_item. It exposes one bindable Region
 * variable and static factories that inflate or bind that layout, and ActivityCityItemBindingImpl
 * implements setViewModel and draws the row from it.
 */
package com.evvazo.shishiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvazo.shishiyu.R;
import com.evvazo.shishiyu.data.bean.Region;

public abstract class ActivityCityItemBinding extends ViewDataBinding {
  @Bindable
  protected Region mViewModel;

  /**
   * The row has no observed fields and no child views with ids, so the constructor only forwards
   * to ViewDataBinding, and the subclass passes 0 as the field count.
   */
  public ActivityCityItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Region viewModel);

  @Nullable
  public Region getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component fall back to DataBindingUtil's default component, and all of
    // them inflate activity_city_item.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityItemBinding>inflateInternal(inflater, R.layout.activity_city_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement of the root view to the caller.
    return ViewDataBinding.<ActivityCityItemBinding>inflateInternal(inflater, R.layout.activity_city_item, null, false, component);
  }

  public static ActivityCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_city_item layout; the binding found for it is cast
    // to this type.
    return (ActivityCityItemBinding)bind(component, view, R.layout.activity_city_item);
  }
}
