/*
 * Holds the one text value for the outlined text layout, along with the static methods that
 * inflate or bind it. ViewDataBinding creates the concrete subclass from the layout id that these
 * methods pass in. That subclass implements setText; getText here just returns the stored field.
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
 * Views and variables of R.layout.textview_with_outline; TextviewWithOutlineBindingImpl pushes the variables into
 * the views.
 */
public abstract class TextviewWithOutlineBinding extends ViewDataBinding {
  /**
   * Last value passed to setText, null until then. The subclass hands it to the root view on each
   * pass.
   */
  @Bindable
  protected String mText;

  protected TextviewWithOutlineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also sets the dirty bit and requests a rebind, so use it instead of
   * assigning mText.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static TextviewWithOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextviewWithOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextviewWithOutlineBinding>inflateInternal(inflater, R.layout.textview_with_outline, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is not attached.
   */
  @NonNull
  public static TextviewWithOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextviewWithOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextviewWithOutlineBinding>inflateInternal(inflater, R.layout.textview_with_outline, null, false, component);
  }

  /**
   * The view must come from textview_with_outline, because the component form casts to this type.
   */
  @NonNull
  public static TextviewWithOutlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextviewWithOutlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextviewWithOutlineBinding)bind(component, view, R.layout.textview_with_outline);
  }
}
