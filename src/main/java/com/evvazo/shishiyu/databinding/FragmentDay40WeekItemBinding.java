/*
 * Gives typed access to the fragment_day40_week_item layout, with a single String variable holding
 * the text of one header cell. Instances come from inflate or bind, which use the default binding
 * component and this layout id. The generated subclass decides how setViewModel updates the view.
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

/**
 * 40日月历的星期表头的一格
 */
public abstract class FragmentDay40WeekItemBinding extends ViewDataBinding {
  @Bindable
  protected String mViewModel;

  protected FragmentDay40WeekItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDay40WeekItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentDay40WeekItemBinding>inflateInternal(inflater, R.layout.fragment_day40_week_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDay40WeekItemBinding bind(@NonNull View view) {
    // For this layout id, the library returns the base binding type, so the result is cast to this
    // class.
    return (FragmentDay40WeekItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_day40_week_item);
  }
}
