/*
 * Base binding for fragment_collection. It exposes the news RecyclerView and holds the page
 * variable, a CollectionFragment, whose setter the concrete binding implements. The static inflate
 * and bind helpers use the default DataBindingComponent unless one is given.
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
import com.evvazo.shishiyu.module.consult.CollectionFragment;

public abstract class FragmentCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNews;

  @Bindable
  protected CollectionFragment mPage;

  public FragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    // rvNews is the RecyclerView found in the inflated layout and is assigned once.
    this.rvNews = rvNews;
  }

  public abstract void setPage(@Nullable CollectionFragment Page);

  @Nullable
  public CollectionFragment getPage() {
    // Null until setPage stores a fragment.
    return mPage;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller adds the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; the returned binding is typed for
    // fragment_collection.
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, root, attachToRoot, component);
  }

  public static FragmentCollectionBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_collection view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCollectionBinding)bind(component, view, R.layout.fragment_collection);
  }
}
