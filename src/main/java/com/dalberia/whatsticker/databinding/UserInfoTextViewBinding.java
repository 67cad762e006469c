/*
 * Typed handle on the user_info_text_view layout, with two bindable strings: a title and an
 * inserted text. Each is written through its own abstract setter, so the concrete subclass can
 * mark just that value dirty and schedule the view update. The static inflate and bind methods
 * create or attach a binding for that layout; the short overloads use the default
 * DataBindingComponent.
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
 * Views and variables of R.layout.user_info_text_view; UserInfoTextViewBindingImpl pushes the variables into
 * the views.
 */
public abstract class UserInfoTextViewBinding extends ViewDataBinding {
  @Bindable
  protected String mTitleText;

  @Bindable
  protected String mInsertedText;

  protected UserInfoTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setting one string does not redraw the other view, because the subclass gives each string its
   * own dirty bit.
   */
  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setInsertedText(@Nullable String insertedText);

  @Nullable
  public String getInsertedText() {
    return mInsertedText;
  }

  @NonNull
  public static UserInfoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserInfoTextViewBinding>inflateInternal(inflater, R.layout.user_info_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root.
    return ViewDataBinding.<UserInfoTextViewBinding>inflateInternal(inflater, R.layout.user_info_text_view, null, false, component);
  }

  @NonNull
  public static UserInfoTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a user_info_text_view layout for the cast to succeed.
    return (UserInfoTextViewBinding)bind(component, view, R.layout.user_info_text_view);
  }
}
