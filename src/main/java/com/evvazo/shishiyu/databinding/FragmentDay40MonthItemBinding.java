/*
 * Gives typed access to the fragment_day40_month_item layout, with one Day30 as its only variable;
 * the subclass turns that Day30 into the cell's text and icon. Instances come from inflate or
 * bind, both of which use the default binding component and this layout id.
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
 * 40日月历的一格，月初之前补位的格子为空（viewModel 为 null）
 */
public abstract class FragmentDay40MonthItemBinding extends ViewDataBinding {
  @Bindable
  protected Day30 mViewModel;

  protected FragmentDay40MonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and schedules a rebind, so passing null empties the cell on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable Day30 viewModel);

  @Nullable
  public Day30 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDay40MonthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentDay40MonthItemBinding>inflateInternal(inflater, R.layout.fragment_day40_month_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDay40MonthItemBinding bind(@NonNull View view) {
    return (FragmentDay40MonthItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_day40_month_item);
  }
}
