/*
 * Gives typed access to every view in the fragment_weather layout and holds four bindable values:
 * an auditing flag, a WeatherFragment page, a Region and a WeatherViewModel. The constructor takes
 * each view in a fixed order from a subclass and stores it in a final field. The getters read back
 * what the abstract setters stored. The inflate and bind entry points add DataBindingUtil's
 * default component when none is given, then pass R.layout.fragment_weather to ViewDataBinding,
 * which builds the concrete binding.
 */
package com.evvazo.shishiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.evvazo.shishiyu.R;
import com.evvazo.shishiyu.data.bean.Region;
import com.evvazo.shishiyu.module.weather.WeatherFragment;
import com.evvazo.shishiyu.module.weather.WeatherViewModel;
import com.evvazo.shishiyu.widget.RingChart;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView TvDay15;

  /**
   * Native ad views of type ATNativeAdView; the layout also has a FrameLayout field for each one.
   */
  @NonNull
  public final ATNativeAdView adAir;

  @NonNull
  public final ATNativeAdView adDay15;

  @NonNull
  public final ATNativeAdView adDay40;

  @NonNull
  public final ATNativeAdView adHour;

  @NonNull
  public final ATNativeAdView adIdx;

  @NonNull
  public final ATNativeAdView adLive;

  @NonNull
  public final ConstraintLayout clDay15;

  /**
   * RingChart comes from the app's own widget package.
   */
  @NonNull
  public final RingChart ctAir;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout flAdAir;

  @NonNull
  public final FrameLayout flAdDay15;

  @NonNull
  public final FrameLayout flAdDay40;

  @NonNull
  public final FrameLayout flAdHour;

  @NonNull
  public final FrameLayout flAdIdx;

  @NonNull
  public final FrameLayout flAdLive;

  @NonNull
  public final FrameLayout flBar;

  @NonNull
  public final ImageView ivType;

  /**
   * A rounded LinearLayout from the QMUI library; the other layout fields use plain platform
   * classes.
   */
  @NonNull
  public final QMUIRoundLinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llOC;

  @NonNull
  public final RecyclerView rvDay15;

  @NonNull
  public final RecyclerView rvHour;

  @NonNull
  public final RecyclerView rvIdx;

  @NonNull
  public final RecyclerView rvLive;

  /**
   * Like the four lists above it, this is a RecyclerView; the binding itself sets no adapter on
   * any of them.
   */
  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final TextView tvAir;

  @NonNull
  public final TextView tvAirLevel;

  @NonNull
  public final TextView tvAirTip;

  @NonNull
  public final TextView tvAirValue;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvOC;

  @NonNull
  public final TextView tvOCHigh;

  @NonNull
  public final LinearLayout vBGAir;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBGDay40;

  /**
   * An ImageView despite the v prefix shared with the two fields above.
   */
  @NonNull
  public final ImageView vBGTop;

  /**
   * A primitive boolean, so it reads false until set, while the other three bindable fields read
   * null.
   */
  @Bindable
  protected boolean mIsAuditing;

  @Bindable
  protected WeatherFragment mPage;

  @Bindable
  protected Region mRegion;

  @Bindable
  protected WeatherViewModel mViewModel;

  public FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TvDay15, ATNativeAdView adAir, ATNativeAdView adDay15, ATNativeAdView adDay40,
      ATNativeAdView adHour, ATNativeAdView adIdx, ATNativeAdView adLive,
      ConstraintLayout clDay15, RingChart ctAir, FrameLayout fl1, FrameLayout flAdAir,
      FrameLayout flAdDay15, FrameLayout flAdDay40, FrameLayout flAdHour, FrameLayout flAdIdx,
      FrameLayout flAdLive, FrameLayout flBar, ImageView ivType, QMUIRoundLinearLayout ll1,
      LinearLayout ll2, LinearLayout llOC, RecyclerView rvDay15, RecyclerView rvHour,
      RecyclerView rvIdx, RecyclerView rvLive, RecyclerView rvTest, TextView tvAir,
      TextView tvAirLevel, TextView tvAirTip, TextView tvAirValue, TextView tvCity, TextView tvOC,
      TextView tvOCHigh, LinearLayout vBGAir, View vBGDay40, ImageView vBGTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TvDay15 = TvDay15;
    this.adAir = adAir;
    this.adDay15 = adDay15;
    this.adDay40 = adDay40;
    this.adHour = adHour;
    this.adIdx = adIdx;
    this.adLive = adLive;
    this.clDay15 = clDay15;
    this.ctAir = ctAir;
    this.fl1 = fl1;
    this.flAdAir = flAdAir;
    this.flAdDay15 = flAdDay15;
    this.flAdDay40 = flAdDay40;
    this.flAdHour = flAdHour;
    this.flAdIdx = flAdIdx;
    this.flAdLive = flAdLive;
    this.flBar = flBar;
    this.ivType = ivType;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llOC = llOC;
    this.rvDay15 = rvDay15;
    this.rvHour = rvHour;
    this.rvIdx = rvIdx;
    this.rvLive = rvLive;
    this.rvTest = rvTest;
    this.tvAir = tvAir;
    this.tvAirLevel = tvAirLevel;
    this.tvAirTip = tvAirTip;
    this.tvAirValue = tvAirValue;
    this.tvCity = tvCity;
    this.tvOC = tvOC;
    this.tvOCHigh = tvOCHigh;
    this.vBGAir = vBGAir;
    this.vBGDay40 = vBGDay40;
    this.vBGTop = vBGTop;
  }

  /**
   * Takes a primitive, so the flag can be reset to false but never cleared to null.
   */
  public abstract void setIsAuditing(boolean IsAuditing);

  public boolean getIsAuditing() {
    return mIsAuditing;
  }

  public abstract void setPage(@Nullable WeatherFragment Page);

  @Nullable
  public WeatherFragment getPage() {
    return mPage;
  }

  /**
   * Region is a data bean; getRegion returns null until this setter is called.
   */
  public abstract void setRegion(@Nullable Region Region);

  @Nullable
  public Region getRegion() {
    return mRegion;
  }

  public abstract void setViewModel(@Nullable WeatherViewModel ViewModel);

  @Nullable
  public WeatherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view is detached, and the root element's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach give a detached inflate.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  public static FragmentWeatherBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated and must come from the fragment_weather layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding; the cast narrows ViewDataBinding to this type.
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }
}
