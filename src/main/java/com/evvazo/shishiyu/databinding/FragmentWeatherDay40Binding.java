/*
 * Gives typed access to the fragment_weather_day40 layout. Four RecyclerViews and a title TextView
 * are exposed as final fields. Three bindable variables (page, region and view model) are stored
 * here, while their setters are left to a subclass that performs the actual view updates. The
 * static inflate and bind methods create an instance either by inflating the layout or by wrapping
 * a view already inflated from it. The shorter overloads fill in the default binding component and
 * forward to the longer ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.shishiyu.R;
import com.evvazo.shishiyu.data.bean.Region;
import com.evvazo.shishiyu.module.weather.Day40Fragment;
import com.evvazo.shishiyu.module.weather.Day40ViewModel;

/**
 * 40天预报
 */
public abstract class FragmentWeatherDay40Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvDay15;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each bindable field keeps the value last passed to its setter, and the matching getter returns
   * it unchanged, or null until a value is set.
   */
  @Bindable
  protected Day40Fragment mPage;

  @Bindable
  protected Region mRegion;

  @Bindable
  protected Day40ViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  public FragmentWeatherDay40Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView rvDay15, RecyclerView rvMonth, RecyclerView rvWeek,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rvDay15 = rvDay15;
    this.rvMonth = rvMonth;
    this.rvWeek = rvWeek;
    this.tvTitle = tvTitle;
  }

  public abstract void setPage(@Nullable Day40Fragment page);

  @Nullable
  public Day40Fragment getPage() {
    return mPage;
  }

  public abstract void setRegion(@Nullable Region region);

  @Nullable
  public Region getRegion() {
    return mRegion;
  }

  public abstract void setViewModel(@Nullable Day40ViewModel viewModel);

  @Nullable
  public Day40ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWeatherDay40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherDay40Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherDay40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherDay40Binding>inflateInternal(inflater, R.layout.fragment_weather_day40, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherDay40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherDay40Binding>inflateInternal(inflater, R.layout.fragment_weather_day40, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere; the view must be the root of a
   * fragment_weather_day40 tree.
   */
  public static FragmentWeatherDay40Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherDay40Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeatherDay40Binding)bind(component, view, R.layout.fragment_weather_day40);
  }
}
