/*
 * Holds the single ImageView of the like_view layout and provides the inflate and bind entry
 * points that produce the concrete binding for it. It declares no bindable variables, so callers
 * work with likeViewImageView directly. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class LikeViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the subclass's bindings array.
   */
  @NonNull
  public final ImageView likeViewImageView;

  protected LikeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView likeViewImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeViewImageView = likeViewImageView;
  }

  @NonNull
  public static LikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.like_view and returns the binding registered for that layout id.
    return ViewDataBinding.<LikeViewBinding>inflateInternal(inflater, R.layout.like_view, root, attachToRoot, component);
  }

  @NonNull
  public static LikeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<LikeViewBinding>inflateInternal(inflater, R.layout.like_view, null, false, component);
  }

  @NonNull
  public static LikeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LikeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a like_view layout for the cast to hold.
    return (LikeViewBinding)bind(component, view, R.layout.like_view);
  }
}
