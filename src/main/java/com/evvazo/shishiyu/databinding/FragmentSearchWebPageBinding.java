/*
 * Abstract binding for the search web page layout; it exposes seven views as final public fields
 * and declares no bound variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind. In each, the fragment_search_web_page
 * layout id chooses the concrete class, and the overloads that take no component supply
 * DataBindingUtil's default one.
 */
package com.evvazo.shishiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.evvazo.shishiyu.R;
import com.evvazo.shishiyu.widget.WebProgress;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class FragmentSearchWebPageBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final LinearLayout adFrame;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCollection;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final WebProgress webProgress;

  @NonNull
  public final WebView webview;

  /**
   * The concrete subclass passes each view taken from its mapped bindings array; because the
   * fields are final, the views stay fixed for the lifetime of the binding.
   */
  public FragmentSearchWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adContainer, LinearLayout adFrame, ImageView btnBack, ImageView btnCollection,
      QMUITopBarLayout topBar, WebProgress webProgress, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.btnBack = btnBack;
    this.btnCollection = btnCollection;
    this.topBar = topBar;
    this.webProgress = webProgress;
    this.webview = webview;
  }

  @NonNull
  public static FragmentSearchWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated view is neither attached nor given parent layout
    // parameters; the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentSearchWebPageBinding>inflateInternal(inflater, R.layout.fragment_search_web_page, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchWebPageBinding>inflateInternal(inflater, R.layout.fragment_search_web_page, root, attachToRoot, component);
  }

  public static FragmentSearchWebPageBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_search_web_page, since bind uses that layout
    // id to choose the binding it casts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchWebPageBinding)bind(component, view, R.layout.fragment_search_web_page);
  }
}
