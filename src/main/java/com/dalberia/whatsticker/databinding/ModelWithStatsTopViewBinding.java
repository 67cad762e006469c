/*
 * Declares the model variable of R.layout.model_with_stats_top_view and the static ways to obtain
 * a binding for it. The layout exposes no views by id, so the class has no view fields. Each
 * factory without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one, and that overload hands the layout and component to the
 * library.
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
import com.dalberia.whatsticker.core.interfaces.ModelWithStats;

/**
 * Views and variables of R.layout.model_with_stats_top_view; ModelWithStatsTopViewBindingImpl pushes the variables into
 * the views.
 */
public abstract class ModelWithStatsTopViewBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setModel. Null is allowed and gives both stats TextViews null text.
   */
  @Bindable
  protected ModelWithStats mModel;

  /**
   * Passes the local field count through unchanged; the subclass supplies 0.
   */
  protected ModelWithStatsTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass.
   */
  public abstract void setModel(@Nullable ModelWithStats model);

  @Nullable
  public ModelWithStats getModel() {
    return mModel;
  }

  @NonNull
  public static ModelWithStatsTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelWithStatsTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelWithStatsTopViewBinding>inflateInternal(inflater, R.layout.model_with_stats_top_view, root, attachToRoot, component);
  }

  @NonNull
  public static ModelWithStatsTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelWithStatsTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ModelWithStatsTopViewBinding>inflateInternal(inflater, R.layout.model_with_stats_top_view, null, false, component);
  }

  @NonNull
  public static ModelWithStatsTopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelWithStatsTopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast.
    return (ModelWithStatsTopViewBinding)bind(component, view, R.layout.model_with_stats_top_view);
  }
}
