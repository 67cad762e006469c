/*
 * Typed handle on the trailing_loading_view layout, carrying one nullable Boolean,
 * mShowingLoading, that the concrete subclass turns into the spinner's visibility. The static
 * inflate and bind methods create or attach a binding for that layout; the overloads without a
 * component use the default DataBindingComponent.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

/**
 * Views and variables of R.layout.trailing_loading_view; TrailingLoadingViewBindingImpl pushes the variables into
 * the views.
 */
public abstract class TrailingLoadingViewBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mShowingLoading;

  protected TrailingLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and schedules a rebind, so the spinner changes on the next
   * binding pass rather than during this call.
   */
  public abstract void setShowingLoading(@Nullable Boolean showingLoading);

  @Nullable
  public Boolean getShowingLoading() {
    return mShowingLoading;
  }

  @NonNull
  public static TrailingLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrailingLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrailingLoadingViewBinding>inflateInternal(inflater, R.layout.trailing_loading_view, root, attachToRoot, component);
  }

  @NonNull
  public static TrailingLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrailingLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<TrailingLoadingViewBinding>inflateInternal(inflater, R.layout.trailing_loading_view, null, false, component);
  }

  @NonNull
  public static TrailingLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrailingLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this view; the view must come from trailing_loading_view.
    return (TrailingLoadingViewBinding)bind(component, view, R.layout.trailing_loading_view);
  }
}
