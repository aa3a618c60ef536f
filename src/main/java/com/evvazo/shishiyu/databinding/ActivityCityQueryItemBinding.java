/*
 * Declares the typed binding for a city search result row. It exposes no view fields and holds a
 * single bindable input, a Pair of a String and a Region. Subclasses implement setViewModel, and
 * getViewModel only returns the stored field. Every static inflate and bind method passes
 * R.layout.activity_city_query_item to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class ActivityCityQueryItemBinding extends ViewDataBinding {

  /**
   * Null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected kotlin.Pair<java.lang.String, com.evvazo.shishiyu.data.bean.Region> mViewModel;

  /**
   * No view references are passed, so only the root and the local field count reach the base
   * class.
   */
  public ActivityCityQueryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable kotlin.Pair<java.lang.String, com.evvazo.shishiyu.data.bean.Region> viewModel);

  @Nullable
  public kotlin.Pair<java.lang.String, com.evvazo.shishiyu.data.bean.Region> getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCityQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCityQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component, which may be null; the plain
   * overloads supply the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityCityQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityQueryItemBinding>inflateInternal(inflater, R.layout.activity_city_query_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCityQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCityQueryItemBinding>inflateInternal(inflater, R.layout.activity_city_query_item, null, false, component);
  }

  /**
   * The view must have been inflated from activity_city_query_item for the cast in bind(View,
   * Object) to hold.
   */
  public static ActivityCityQueryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityQueryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityQueryItemBinding)bind(component, view, R.layout.activity_city_query_item);
  }
}
