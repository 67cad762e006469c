/*
 * Declares a data-binding layout with one text view and a bindable string label. Subclasses
 * implement setLabel, and getLabel reads back the stored field. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding's inflateInternal or bind with this layout's resource id.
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

public abstract class CreationTextButtonBorderBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView61;

  @Bindable
  protected String mLabel;

  /**
   * The field count is forwarded to ViewDataBinding, and the text view is fixed at construction.
   */
  protected CreationTextButtonBorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView61) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView61 = textView61;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static CreationTextButtonBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreationTextButtonBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreationTextButtonBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned view tree is attached to root only when attachToRoot is true, matching the
    // platform inflater's behaviour.
    return ViewDataBinding.<CreationTextButtonBorderBinding>inflateInternal(inflater, R.layout.creation_text_button_border, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreationTextButtonBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreationTextButtonBorderBinding>inflateInternal(inflater, R.layout.creation_text_button_border, null, false, component);
  }

  public static CreationTextButtonBorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreationTextButtonBorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so a binding for a different layout fails
    // with ClassCastException at this cast.
    return (CreationTextButtonBorderBinding)bind(component, view, R.layout.creation_text_button_border);
  }
}
