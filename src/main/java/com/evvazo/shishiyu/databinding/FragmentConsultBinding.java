/*
 * Gives typed access to the fragment_consult layout: the tab bar, pager, weather frame and ad
 * views are exposed as final fields, and a ConsultFragment page and a ConsultViewModel are held as
 * bindable variables. Callers get an instance from one of the static inflate or bind methods, all
 * of which pass R.layout.fragment_consult to the data binding library. They then call setPage so
 * that click handlers have a target. The variable setters are abstract, so the generated subclass
 * decides whether a new value schedules a rebind.
 */
package com.evvazo.shishiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.anythink.nativead.api.ATNativeAdView;
import com.evvazo.shishiyu.R;
import com.evvazo.shishiyu.module.consult.ConsultFragment;
import com.evvazo.shishiyu.module.consult.ConsultViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentConsultBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final LinearLayout adFrame;

  @NonNull
  public final FrameLayout fmWeather;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ConsultFragment mPage;

  @Bindable
  protected ConsultViewModel mViewModel;

  /**
   * The subclass resolves these views from the array mapped out of the inflated layout and passes
   * them in here. The fields are final, so they are set once and never reassigned.
   */
  public FragmentConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adContainer, LinearLayout adFrame, FrameLayout fmWeather, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.fmWeather = fmWeather;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The value is kept in mPage. The subclass's click listeners read that field at click time, so
   * while it is null, clicks do nothing.
   */
  public abstract void setPage(@Nullable ConsultFragment Page);

  @Nullable
  public ConsultFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ConsultViewModel ViewModel);

  @Nullable
  public ConsultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default component from DataBindingUtil and delegates to the four-argument
   * overload. Every inflate path ends in inflateInternal with this layout.
   */
  @NonNull
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root is not attached to any
    // container.
    return ViewDataBinding.<FragmentConsultBinding>inflateInternal(inflater, R.layout.fragment_consult, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultBinding>inflateInternal(inflater, R.layout.fragment_consult, root, attachToRoot, component);
  }

  public static FragmentConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // For a layout id, the library returns the base ViewDataBinding type, so the result is cast
    // back to this class.
    return (FragmentConsultBinding)bind(component, view, R.layout.fragment_consult);
  }
}
