/*
 * Declares the binding for the loading_fragment layout, which has one bindable GlobalUiManager
 * variable named viewmodel and exposes no view fields. The concrete subclass implements
 * setViewmodel and does the binding, and getViewmodel returns the field that subclass writes.
 * inflate and bind resolve the layout to that subclass. They use DataBindingUtil's default
 * component when none is given.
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
import com.dalberia.whatsticker.core.utility.GlobalUiManager;

/**
 * Views and variables of R.layout.loading_fragment; LoadingFragmentBindingImpl pushes the variables into
 * the views.
 */
public abstract class LoadingFragmentBinding extends ViewDataBinding {
  /**
   * The accessors are spelled setViewmodel and getViewmodel with a lowercase m, unlike
   * setViewModel in the other bindings.
   */
  @Bindable
  protected GlobalUiManager mViewmodel;

  /**
   * No view fields are passed in; the subclass keeps its ProgressBar and TextView private.
   */
  protected LoadingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable GlobalUiManager viewmodel);

  @Nullable
  public GlobalUiManager getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.loading_fragment and returns the binding matched to that layout id.
    return ViewDataBinding.<LoadingFragmentBinding>inflateInternal(inflater, R.layout.loading_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root itself.
    return ViewDataBinding.<LoadingFragmentBinding>inflateInternal(inflater, R.layout.loading_fragment, null, false, component);
  }

  @NonNull
  public static LoadingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root view of a loading_fragment layout, because the result is cast to this
    // type.
    return (LoadingFragmentBinding)bind(component, view, R.layout.loading_fragment);
  }
}
