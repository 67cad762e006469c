/*
 * Declares textView11 and two bindable values for the text_circle_button layout: the button text
 * and a green-color flag. The setters are abstract and are supplied by a subclass, while the
 * getters return the stored fields. The static inflate and bind methods fall back to
 * DataBindingUtil's default component and pass the layout id to inflateInternal or to the base
 * bind.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class TextCircleButtonBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView textView11;

  @Bindable
  protected String mButtonText;

  /**
   * A boxed Boolean, so it can be null; getGreenColor returns it unchanged, without turning null
   * into false.
   */
  @Bindable
  protected Boolean mGreenColor;

  protected TextCircleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView11 = textView11;
  }

  /**
   * Implemented by a subclass; this class only declares the setter.
   */
  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setGreenColor(@Nullable Boolean greenColor);

  @Nullable
  public Boolean getGreenColor() {
    return mGreenColor;
  }

  /**
   * Inflates the button into root. When attachToRoot is false, the view comes back detached for
   * the caller to add.
   */
  @NonNull
  public static TextCircleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextCircleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextCircleButtonBinding>inflateInternal(inflater, R.layout.text_circle_button, root, attachToRoot, component);
  }

  @NonNull
  public static TextCircleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextCircleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextCircleButtonBinding>inflateInternal(inflater, R.layout.text_circle_button, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from text_circle_button and casts the base result to
   * this type.
   */
  public static TextCircleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextCircleButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextCircleButtonBinding)bind(component, view, R.layout.text_circle_button);
  }
}
