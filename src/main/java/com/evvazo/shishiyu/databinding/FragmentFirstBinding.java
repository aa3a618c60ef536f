/*
 * Gives typed access to the fragment_first layout, exposing the rvNews list and holding a
 * FirstFragment page and a FirstViewModel as bindable variables. All inflate and bind overloads
 * hand R.layout.fragment_first to the data binding library. The overloads without a component
 * argument supply the default component from DataBindingUtil. The subclass implements the abstract
 * setters and so decides whether setting a variable triggers a rebind.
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
import com.evvazo.shishiyu.module.consult.list.FirstFragment;
import com.evvazo.shishiyu.module.consult.list.FirstViewModel;

public abstract class FragmentFirstBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNews;

  @Bindable
  protected FirstFragment mPage;

  @Bindable
  protected FirstViewModel mViewModel;

  /**
   * rvNews comes already resolved from the subclass's mapped views and is final.
   */
  public FragmentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNews = rvNews;
  }

  public abstract void setPage(@Nullable FirstFragment Page);

  @Nullable
  public FirstFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable FirstViewModel ViewModel);

  @Nullable
  public FirstViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload, so this path also ends in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so the root is returned
    // unattached.
    return ViewDataBinding.<FragmentFirstBinding>inflateInternal(inflater, R.layout.fragment_first, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstBinding>inflateInternal(inflater, R.layout.fragment_first, root, attachToRoot, component);
  }

  public static FragmentFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding type that the library returns for this layout id.
    return (FragmentFirstBinding)bind(component, view, R.layout.fragment_first);
  }
}
