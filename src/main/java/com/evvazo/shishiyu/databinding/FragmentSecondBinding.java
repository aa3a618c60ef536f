/*
 * Abstract binding for the fragment_second layout. It holds the layout's RecyclerView plus two
 * bindable variables, a SecondFragment page and a SecondViewModel. The setters are left abstract
 * for the concrete binding, and the getters return the stored fields. The static inflate and bind
 * overloads route through ViewDataBinding with the fragment_second layout id, using
 * DataBindingUtil's default component when the caller gives none.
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
import com.evvazo.shishiyu.module.consult.list.SecondFragment;
import com.evvazo.shishiyu.module.consult.list.SecondViewModel;

public abstract class FragmentSecondBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNews;

  /**
   * Null until a page is set; getPage returns exactly this reference.
   */
  @Bindable
  protected SecondFragment mPage;

  @Bindable
  protected SecondViewModel mViewModel;

  public FragmentSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNews = rvNews;
  }

  public abstract void setPage(@Nullable SecondFragment Page);

  @Nullable
  public SecondFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SecondViewModel ViewModel);

  @Nullable
  public SecondViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so a binding made here uses the same component
    // as one made through bind(View).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the caller has to add the
    // returned root view to a hierarchy.
    return ViewDataBinding.<FragmentSecondBinding>inflateInternal(inflater, R.layout.fragment_second, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecondBinding>inflateInternal(inflater, R.layout.fragment_second, root, attachToRoot, component);
  }

  public static FragmentSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from fragment_second.
    return (FragmentSecondBinding)bind(component, view, R.layout.fragment_second);
  }
}
