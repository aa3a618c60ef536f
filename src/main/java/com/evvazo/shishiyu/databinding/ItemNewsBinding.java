/*
 * Abstract binding for one news list item. It exposes an ad container and its frame, and holds two
 * bindable variables: a NewsList entry and a click listener. The setters are abstract and the
 * getters return the stored fields. The inflate and bind overloads chain to ViewDataBinding with
 * the item_news layout id, falling back to DataBindingUtil's default component.
 */
package com.evvazo.shishiyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.evvazo.shishiyu.R;
import com.evvazo.shishiyu.data.bean.NewsList;

public abstract class ItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer1;

  @NonNull
  public final LinearLayout adFrame1;

  /**
   * The concrete binding reads this field's title when it binds; a null entry leaves the title
   * TextView with null text.
   */
  @Bindable
  protected NewsList mData;

  @Bindable
  protected View.OnClickListener mListener;

  public ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adContainer1, LinearLayout adFrame1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer1 = adContainer1;
    this.adFrame1 = adFrame1;
  }

  public abstract void setData(@Nullable NewsList Data);

  @Nullable
  public NewsList getData() {
    return mData;
  }

  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated four-argument form lets a caller supply another
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  public static ItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the item_news layout id, so the view must come from that layout for the cast
    // to hold.
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }
}
