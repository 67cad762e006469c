/*
 * Stores the icon and label shown by the social_add_button_item layout and exposes static helpers
 * that inflate or bind it. Each helper passes the layout id to ViewDataBinding, which returns the
 * matching subclass. That subclass implements the setters and schedules the view updates. The
 * getters only return the fields, which hold null until a setter runs.
 */
package com.dalberia.whatsticker.databinding;

import android.graphics.drawable.Drawable;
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
 * Views and variables of R.layout.social_add_button_item; SocialAddButtonItemBindingImpl pushes the variables into
 * the views.
 */
public abstract class SocialAddButtonItemBinding extends ViewDataBinding {
  /**
   * Read by the subclass during each binding pass and passed to the image view, even when null.
   */
  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected String mTextString;

  protected SocialAddButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation sets the icon's dirty bit, notifies listeners and asks for a rebind.
   */
  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public abstract void setTextString(@Nullable String textString);

  @Nullable
  public String getTextString() {
    return mTextString;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated view is added to the
   * parent.
   */
  @NonNull
  public static SocialAddButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialAddButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialAddButtonItemBinding>inflateInternal(inflater, R.layout.social_add_button_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is not attached.
   */
  @NonNull
  public static SocialAddButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialAddButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialAddButtonItemBinding>inflateInternal(inflater, R.layout.social_add_button_item, null, false, component);
  }

  /**
   * The view must have been inflated from social_add_button_item, since the result is cast to this
   * type.
   */
  @NonNull
  public static SocialAddButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialAddButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SocialAddButtonItemBinding)bind(component, view, R.layout.social_add_button_item);
  }
}
