/*
 * View binding for the video detail item: a FrameLayout root holding a TextureView and a title,
 * both found by id in bind. inflate always inflates the layout unattached, adds it to the parent
 * only when asked, and then hands the item's root to bind.
 */
package com.evvazo.shishiyu.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvazo.shishiyu.R;

public final class FragmentVideoDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView title;

  private FragmentVideoDetailItemBinding(@NonNull FrameLayout rootView, @NonNull TextureView textureView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.textureView = textureView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own FrameLayout rather than the parent,
    // which is the view bind expects. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailItemBinding bind(@NonNull View rootView) {
    // rootView must be a FrameLayout, or the cast throws ClassCastException; findViewById searches
    // its subtree for the two ids.
    return new FragmentVideoDetailItemBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.textureView), rootView.findViewById(R.id.title));
  }
}
