/*
 * Typed handle on the top_creators_item layout. It exposes the follow view and the place image as
 * public final fields that callers drive directly, and holds the bindable Creator that the
 * concrete subclass pushes into the other views. The static inflate and bind methods create or
 * attach a binding for that layout; the shorter overloads fall back to the default
 * DataBindingComponent.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Creator;
import com.dalberia.whatsticker.ui.custom_views.FollowView;

/**
 * Views and variables of R.layout.top_creators_item; TopCreatorsItemBindingImpl pushes the variables into
 * the views.
 */
public abstract class TopCreatorsItemBinding extends ViewDataBinding {
  @NonNull
  public final FollowView topCreatorsItemFollowView;

  @NonNull
  public final ImageView topCreatorsItemPlaceImageView;

  @Bindable
  protected Creator mCreator;

  protected TopCreatorsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FollowView topCreatorsItemFollowView,
      ImageView topCreatorsItemPlaceImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topCreatorsItemFollowView = topCreatorsItemFollowView;
    this.topCreatorsItemPlaceImageView = topCreatorsItemPlaceImageView;
  }

  public abstract void setCreator(@Nullable Creator creator);

  @Nullable
  public Creator getCreator() {
    return mCreator;
  }

  @NonNull
  public static TopCreatorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopCreatorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopCreatorsItemBinding>inflateInternal(inflater, R.layout.top_creators_item, root, attachToRoot, component);
  }

  @NonNull
  public static TopCreatorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopCreatorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<TopCreatorsItemBinding>inflateInternal(inflater, R.layout.top_creators_item, null, false, component);
  }

  @NonNull
  public static TopCreatorsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopCreatorsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the given view. The view must be the root of a top_creators_item
    // layout for the cast to hold.
    return (TopCreatorsItemBinding)bind(component, view, R.layout.top_creators_item);
  }
}
