/*
 * Gives typed access to the fragment_sixth layout: its rv_news RecyclerView as a final field, plus
 * a SixthFragment page and a SixthViewModel that a subclass stores through the abstract setters.
 * The static inflate overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those pass R.layout.fragment_sixth to ViewDataBinding so
 * it can build the matching concrete binding. bind does the same for a view that is already
 * inflated.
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
import com.evvazo.shishiyu.module.consult.list.SixthFragment;
import com.evvazo.shishiyu.module.consult.list.SixthViewModel;

public abstract class FragmentSixthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNews;

  /**
   * Protected so the subclass setter can write it; getPage returns whatever was last stored, which
   * is null until then.
   */
  @Bindable
  protected SixthFragment mPage;

  @Bindable
  protected SixthViewModel mViewModel;

  /**
   * rvNews must be the list taken from the inflated layout; _localFieldCount is passed through
   * unchanged to ViewDataBinding.
   */
  public FragmentSixthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNews = rvNews;
  }

  public abstract void setPage(@Nullable SixthFragment Page);

  @Nullable
  public SixthFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SixthViewModel ViewModel);

  @Nullable
  public SixthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSixthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSixthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached, and the root element's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSixthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach make this the detached-inflate path.
    return ViewDataBinding.<FragmentSixthBinding>inflateInternal(inflater, R.layout.fragment_sixth, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSixthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout params.
    return ViewDataBinding.<FragmentSixthBinding>inflateInternal(inflater, R.layout.fragment_sixth, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from the fragment_sixth layout.
   */
  public static FragmentSixthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSixthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to create; the cast narrows its
    // general return type.
    return (FragmentSixthBinding)bind(component, view, R.layout.fragment_sixth);
  }
}
