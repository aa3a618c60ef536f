/*
 * Gives typed access to the fragment_fourth layout, exposing rvNews and holding a FourthFragment
 * page and a FourthViewModel as bindable variables. Every inflate and bind overload passes
 * R.layout.fragment_fourth to the data binding library. The overloads that take no component fall
 * back to the default one from DataBindingUtil. The setters are abstract, so the generated
 * subclass chooses whether a new value schedules a rebind of the views.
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
import com.evvazo.shishiyu.module.consult.list.FourthFragment;
import com.evvazo.shishiyu.module.consult.list.FourthViewModel;

public abstract class FragmentFourthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNews;

  @Bindable
  protected FourthFragment mPage;

  @Bindable
  protected FourthViewModel mViewModel;

  /**
   * The subclass resolves rvNews from the inflated layout and hands it in; the field is final.
   */
  public FragmentFourthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNews = rvNews;
  }

  public abstract void setPage(@Nullable FourthFragment Page);

  @Nullable
  public FourthFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable FourthViewModel ViewModel);

  @Nullable
  public FourthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so every non-deprecated inflate call reaches
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent is passed, so the root view is returned without being attached.
    return ViewDataBinding.<FragmentFourthBinding>inflateInternal(inflater, R.layout.fragment_fourth, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFourthBinding>inflateInternal(inflater, R.layout.fragment_fourth, root, attachToRoot, component);
  }

  public static FragmentFourthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFourthBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base binding type for this layout id, hence the cast.
    return (FragmentFourthBinding)bind(component, view, R.layout.fragment_fourth);
  }
}
