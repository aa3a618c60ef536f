/*
 * Abstract data-binding base for the fragment_home_day15_item layout: it holds one Day30 as its
 * bound model and exposes no view fields of its own. Its inflate and bind factories reach the
 * concrete binding through ViewDataBinding, always with DataBindingUtil's default component.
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
import app.weather.forecast.Day30;
import com.evvazo.shishiyu.R;

/**
 * 15日预报的一天，横向列表（温度折线由列表的 LineChartDecoration 画在中间）
 */
public abstract class FragmentHomeDay15ItemBinding extends ViewDataBinding {
  /**
   * Protected so the concrete binding can store the model; getViewModel returns this field as is,
   * so it is null until a model has been set.
   */
  @Bindable
  protected Day30 mViewModel;

  protected FragmentHomeDay15ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Day30 viewModel);

  @Nullable
  public Day30 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeDay15ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id decides which concrete binding inflateInternal builds; root only supplies
    // layout parameters unless attachToRoot is true, in which case the new view is also added to
    // it.
    return ViewDataBinding.<FragmentHomeDay15ItemBinding>inflateInternal(inflater, R.layout.fragment_home_day15_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeDay15ItemBinding bind(@NonNull View view) {
    // The view must come from fragment_home_day15_item, because that layout id is what picks the
    // binding that is then cast to this type.
    return (FragmentHomeDay15ItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_day15_item);
  }
}
