/*
 * Gives typed access to the fragment_home_day15_item_2 layout, with one Day30 as its variable for
 * a single forecast row. Both inflate and bind use the default binding component with this layout
 * id.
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
 * 15日预报的一天，纵向列表的一行
 */
public abstract class FragmentHomeDay15Item2Binding extends ViewDataBinding {
  @Bindable
  protected Day30 mViewModel;

  protected FragmentHomeDay15Item2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the generated subclass. getViewModel returns whatever value was passed last,
   * including null.
   */
  public abstract void setViewModel(@Nullable Day30 viewModel);

  @Nullable
  public Day30 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeDay15Item2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeDay15Item2Binding>inflateInternal(inflater, R.layout.fragment_home_day15_item_2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeDay15Item2Binding bind(@NonNull View view) {
    return (FragmentHomeDay15Item2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_day15_item_2);
  }
}
