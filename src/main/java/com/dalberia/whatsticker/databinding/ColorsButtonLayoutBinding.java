/*
 * Gives callers a typed handle on the colour row: the static inflate and bind methods resolve
 * R.layout.colors_button_layout through ViewDataBinding and return the concrete subclass, which
 * then drives the views from selectedColor. Overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

/**
 * Views and variables of R.layout.colors_button_layout; ColorsButtonLayoutBindingImpl pushes the variables into
 * the views.
 */
public abstract class ColorsButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout colorsButtonLayoutParentLayout;

  @NonNull
  public final ImageView colorsButtonLayoutPickColorView;

  /**
   * Holds the last value given to setSelectedColor; as an int it reads 0 until then.
   */
  @Bindable
  protected int mSelectedColor;

  /**
   * Takes the two id'd views already located by the subclass's mapping; the observed-field count
   * goes straight to ViewDataBinding.
   */
  protected ColorsButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout colorsButtonLayoutParentLayout,
      ImageView colorsButtonLayoutPickColorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorsButtonLayoutParentLayout = colorsButtonLayoutParentLayout;
    this.colorsButtonLayoutPickColorView = colorsButtonLayoutPickColorView;
  }

  public abstract void setSelectedColor(int selectedColor);

  public int getSelectedColor() {
    return mSelectedColor;
  }

  /**
   * With attachToRoot true the inflated layout is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ColorsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ColorsButtonLayoutBinding>inflateInternal(inflater, R.layout.colors_button_layout, root, attachToRoot, component);
  }

  /**
   * Without a parent the new view is not attached and gets no parent layout params.
   */
  @NonNull
  public static ColorsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ColorsButtonLayoutBinding>inflateInternal(inflater, R.layout.colors_button_layout, null, false, component);
  }

  @NonNull
  public static ColorsButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorsButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id and casts it to this type.
    return (ColorsButtonLayoutBinding)bind(component, view, R.layout.colors_button_layout);
  }
}
