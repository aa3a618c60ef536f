/*
 * Gives typed access to one row of the fragment_weather_day40_item layout. The weather ImageView
 * is exposed as a field, and a single bindable Day30 item is stored here for a subclass to bind.
 * Static inflate and bind methods create an instance from the layout or from a view already
 * inflated from it. Short overloads supply the default binding component and forward to the longer
 * ones.
 */
package com.evvazo.shishiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvazo.shishiyu.R;

import app.weather.forecast.Day30;

public abstract class FragmentWeatherDay40ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Holds the last item passed to setViewModel; getViewModel returns it, or null before any item
   * is set.
   */
  @Bindable
  protected Day30 mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this row.
   */
  public FragmentWeatherDay40ItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setViewModel(@Nullable Day30 viewModel);

  @Nullable
  public Day30 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWeatherDay40ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherDay40ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherDay40ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows, pass the parent as root with attachToRoot false, so the parent supplies only
    // layout parameters.
    return ViewDataBinding.<FragmentWeatherDay40ItemBinding>inflateInternal(inflater, R.layout.fragment_weather_day40_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherDay40ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherDay40ItemBinding>inflateInternal(inflater, R.layout.fragment_weather_day40_item, null, false, component);
  }

  public static FragmentWeatherDay40ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherDay40ItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeatherDay40ItemBinding)bind(component, view, R.layout.fragment_weather_day40_item);
  }
}
