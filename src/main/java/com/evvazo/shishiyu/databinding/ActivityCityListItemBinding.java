/*
 * Declares the typed binding for one row of the city list. It exposes the row's three image views
 * and its name text, and holds two bindable inputs: a Pair of Region and Hour24 as the view model,
 * and an isEdit flag. Subclasses implement both setters, so the getters only return the stored
 * fields. Each static inflate and bind method hands R.layout.activity_city_list_item to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default.
 */
package com.evvazo.shishiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvazo.shishiyu.R;
import com.evvazo.shishiyu.data.bean.Region;

import kotlin.Pair;

import app.weather.forecast.Hour24;

public abstract class ActivityCityListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.ImageView ivDel;

  @NonNull
  public final android.widget.ImageView ivLocation;

  @NonNull
  public final TextView tvName;

  /**
   * The Pair's first value is the Region and its second the Hour24; the implementation null-checks
   * the Pair and each side before reading them.
   */
  @Bindable
  protected Pair<Region, Hour24> mViewModel;

  /**
   * A primitive, so it stays false until setIsEdit is called.
   */
  @Bindable
  protected boolean mIsEdit;

  /**
   * The views arrive already resolved from the inflated row, and the fields stay fixed for the
   * life of the binding.
   */
  public ActivityCityListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image, android.widget.ImageView ivDel,
      android.widget.ImageView ivLocation, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivDel = ivDel;
    this.ivLocation = ivLocation;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable Pair<Region, Hour24> viewModel);

  @Nullable
  public Pair<Region, Hour24> getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the flag and schedule a rebind; getIsEdit reads mIsEdit directly.
   */
  public abstract void setIsEdit(boolean isEdit);

  public boolean getIsEdit() {
    return mIsEdit;
  }

  @NonNull
  public static ActivityCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityListItemBinding>inflateInternal(inflater, R.layout.activity_city_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCityListItemBinding>inflateInternal(inflater, R.layout.activity_city_list_item, null, false, component);
  }

  /**
   * Expects a view inflated from activity_city_list_item; the cast in the two-argument bind relies
   * on that.
   */
  public static ActivityCityListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityListItemBinding)bind(component, view, R.layout.activity_city_list_item);
  }
}
