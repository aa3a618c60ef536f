/*
 * Gives typed access to the fragment_third layout: its rv_news RecyclerView and a ThirdFragment
 * page plus a ThirdViewModel, which a subclass stores through the abstract setters. The inflate
 * overloads without a component add DataBindingUtil's default component and call the deprecated
 * overloads. Those hand R.layout.fragment_third to ViewDataBinding, which creates the concrete
 * binding. bind wraps an already inflated view the same way.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evvazo.shishiyu.R;
import com.evvazo.shishiyu.module.consult.list.ThirdFragment;
import com.evvazo.shishiyu.module.consult.list.ThirdViewModel;

public abstract class FragmentThirdBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNews;

  /**
   * Written by the subclass setter; getPage returns the last stored value, or null if nothing was
   * set.
   */
  @Bindable
  protected ThirdFragment mPage;

  @Bindable
  protected ThirdViewModel mViewModel;

  /**
   * rvNews has to be the RecyclerView from the inflated layout; the field count goes straight to
   * ViewDataBinding.
   */
  public FragmentThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNews = rvNews;
  }

  public abstract void setPage(@Nullable ThirdFragment Page);

  @Nullable
  public ThirdFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ThirdViewModel ViewModel);

  @Nullable
  public ThirdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view has no parent and is not attached, so the root element's layout_
    // attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach give a detached view.
    return ViewDataBinding.<FragmentThirdBinding>inflateInternal(inflater, R.layout.fragment_third, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; when it is false, root only
    // provides layout params.
    return ViewDataBinding.<FragmentThirdBinding>inflateInternal(inflater, R.layout.fragment_third, root, attachToRoot, component);
  }

  /**
   * The view passed in must have been inflated from fragment_third.
   */
  public static FragmentThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding; the cast narrows the ViewDataBinding result.
    return (FragmentThirdBinding)bind(component, view, R.layout.fragment_third);
  }
}
