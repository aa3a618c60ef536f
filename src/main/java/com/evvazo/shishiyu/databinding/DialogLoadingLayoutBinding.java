/*
 * Base binding for dialog_loading_layout. It exposes the progress bar and the tip text view and
 * holds a Boolean variable named viewModel, which the concrete binding turns into the bar's
 * visibility and the tip text. The static inflate and bind helpers fall back to the default
 * DataBindingComponent.
 */
package com.evvazo.shishiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvazo.shishiyu.R;

public abstract class DialogLoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected Boolean mViewModel;

  public DialogLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable Boolean viewModel);

  @Nullable
  public Boolean getViewModel() {
    // Null until setViewModel is called; the concrete binding treats null as false.
    return mViewModel;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_loading_layout and binds it; a null root with attachToRoot false
    // gives a detached view.
    return ViewDataBinding.<DialogLoadingLayoutBinding>inflateInternal(inflater, R.layout.dialog_loading_layout, root, attachToRoot, component);
  }

  public static DialogLoadingLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated dialog_loading_layout view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoadingLayoutBinding)bind(component, view, R.layout.dialog_loading_layout);
  }
}
