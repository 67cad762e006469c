/*
 * Declares the data binding for the icon_with_text layout, which shows an image and a text and
 * takes two bindable inputs, a drawable and a string. The concrete subclass created for this
 * layout implements the abstract setters and applies the values to the views. The getters return
 * the last values stored in the protected fields. The static inflate and bind methods defer to
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.graphics.drawable.Drawable;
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

public abstract class IconWithTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView35;

  /**
   * Last icon passed in; stays null until a value is set.
   */
  @Bindable
  protected Drawable mIconDrawable;

  /**
   * Last text passed in; null by default.
   */
  @Bindable
  protected String mTextString;

  protected IconWithTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView15, TextView textView35) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView15 = imageView15;
    this.textView35 = textView35;
  }

  /**
   * Implemented by the subclass for this layout, which is expected to store the value and refresh
   * the bound views.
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

  @NonNull
  public static IconWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component that DataBindingUtil holds when this is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding created for it, attached to root only if
    // attachToRoot is true.
    return ViewDataBinding.<IconWithTextBinding>inflateInternal(inflater, R.layout.icon_with_text, root, attachToRoot, component);
  }

  @NonNull
  public static IconWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so the view is detached and has no container layout
    // params.
    return ViewDataBinding.<IconWithTextBinding>inflateInternal(inflater, R.layout.icon_with_text, null, false, component);
  }

  public static IconWithTextBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconWithTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for the layout id; the cast narrows it to this
    // type.
    return (IconWithTextBinding)bind(component, view, R.layout.icon_with_text);
  }
}
