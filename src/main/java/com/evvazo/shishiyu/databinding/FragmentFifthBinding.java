/*
 * Gives typed access to the fragment_fifth layout: it exposes the rvNews list and holds a
 * FifthFragment page and a FifthViewModel as bindable variables. Callers get an instance through
 * inflate or bind, and every overload ends in the data binding library with
 * R.layout.fragment_fifth. The overloads without a component argument fill in the default one. The
 * setters are abstract, so the generated subclass decides whether a new value schedules a rebind.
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
import com.evvazo.shishiyu.module.consult.list.FifthFragment;
import com.evvazo.shishiyu.module.consult.list.FifthViewModel;

public abstract class FragmentFifthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNews;

  @Bindable
  protected FifthFragment mPage;

  @Bindable
  protected FifthViewModel mViewModel;

  /**
   * The subclass resolves rvNews from the mapped layout and passes it in; it stays fixed for the
   * life of the binding.
   */
  public FragmentFifthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNews = rvNews;
  }

  public abstract void setPage(@Nullable FifthFragment Page);

  @Nullable
  public FifthFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable FifthViewModel ViewModel);

  @Nullable
  public FifthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both non-deprecated inflate paths reach
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFifthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<FragmentFifthBinding>inflateInternal(inflater, R.layout.fragment_fifth, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFifthBinding>inflateInternal(inflater, R.layout.fragment_fifth, root, attachToRoot, component);
  }

  public static FragmentFifthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFifthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library returns the base binding type for this layout id.
    return (FragmentFifthBinding)bind(component, view, R.layout.fragment_fifth);
  }
}
