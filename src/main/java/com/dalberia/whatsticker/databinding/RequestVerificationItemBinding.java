/*
 * Declares the bound surface of the request_verification_item layout: one bindable string plus
 * static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in the inherited bind(component, view, layoutId). The
 * non-deprecated overloads fill in DataBindingUtil's default component. The concrete subclass
 * decides how the string reaches the views.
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
 * Views and variables of R.layout.request_verification_item; RequestVerificationItemBindingImpl pushes the variables into
 * the views.
 */
public abstract class RequestVerificationItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setStringText, which also marks it dirty and schedules a rebind;
   * getStringText returns it unchanged, null included.
   */
  @Bindable
  protected String mStringText;

  protected RequestVerificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStringText(@Nullable String stringText);

  @Nullable
  public String getStringText() {
    return mStringText;
  }

  @NonNull
  public static RequestVerificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestVerificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide whether the inflated view is added to root or only sized for
    // it.
    return ViewDataBinding.<RequestVerificationItemBinding>inflateInternal(inflater, R.layout.request_verification_item, root, attachToRoot, component);
  }

  @NonNull
  public static RequestVerificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestVerificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<RequestVerificationItemBinding>inflateInternal(inflater, R.layout.request_verification_item, null, false, component);
  }

  @NonNull
  public static RequestVerificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RequestVerificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (RequestVerificationItemBinding)bind(component, view, R.layout.request_verification_item);
  }
}
