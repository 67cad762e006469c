/*
 * Declares the notification variable and the views with ids in R.layout.notification_item: an
 * ImageView, a TextView and an included text circle button reached through its own binding.
 * getNotification returns what the subclass's setNotification stored. The static inflate and bind
 * overloads ask the library for a binding of that layout, and the overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Notification;

/**
 * Views and variables of R.layout.notification_item; NotificationItemBindingImpl pushes the variables into
 * the views.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView31;

  /**
   * This is the binding of an included layout, not a View, so its views are reached through its
   * own fields.
   */
  @NonNull
  public final TextCircleButtonBinding showNotificationButton;

  @NonNull
  public final TextView textView68;

  /**
   * Null until a notification is set; getNotification returns it unchanged.
   */
  @Bindable
  protected Notification mNotification;

  /**
   * Each view argument is stored as given, and the subclass decides which bound objects to pass.
   */
  protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView31,
      TextCircleButtonBinding showNotificationButton,
      TextView textView68) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView31 = imageView31;
    this.showNotificationButton = showNotificationButton;
    this.textView68 = textView68;
  }

  /**
   * Abstract, so the concrete subclass decides how the value reaches the views.
   */
  public abstract void setNotification(@Nullable Notification notification);

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated layout.
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.notification_item, null, false, component);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of notification_item, because the library's result is cast to this
    // type.
    return (NotificationItemBinding)bind(component, view, R.layout.notification_item);
  }
}
