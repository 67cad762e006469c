/*
 * Declares the typed handle for the base_navigation_bar_creation_sub_item layout. It exposes five
 * views: a tappable container, an icon image, a linear layout, a ProIndicatorView and a label. It
 * also holds three bindable values: text, icon and a flag that marks the item as requiring pro.
 * The setters are abstract and left to a subclass, while the getters return the protected fields
 * as last written. Callers get an instance from the static inflate or bind factories. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's
 * default component when none is given.
 */
package com.dalberia.whatsticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ProIndicatorView;

/**
 * Extends ViewDataBinding, so scheduling a rebind and tagging the root view come from the library.
 */
public abstract class BaseNavigationBarCreationSubItemBinding extends ViewDataBinding {
  /**
   * Container exposed so callers can attach their own listeners to it; no bound value changes it.
   */
  @NonNull
  public final ConstraintLayout baseNavigationBarCreationSubItemTappableView;

  /**
   * Icon image that receives mIconDrawable on rebind; null clears it.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Layout whose visibility follows mRequirePro once bound: VISIBLE when true, GONE otherwise, so
   * a non-pro item takes up no space for it.
   */
  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Exposed to callers only; no bound value sets anything on it directly.
   */
  @NonNull
  public final ProIndicatorView proIndicatorView;

  /**
   * Label that receives mTextString.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Protected so the subclass setter can write it directly; the getter reads it back with no side
   * effect.
   */
  @Bindable
  protected String mTextString;

  @Bindable
  protected Drawable mIconDrawable;

  /**
   * Boxed so it can hold null; during binding null counts as false, which hides linearLayout10.
   */
  @Bindable
  protected Boolean mRequirePro;

  /**
   * Takes views the subclass has already located in the inflated tree and passes _localFieldCount
   * to ViewDataBinding.
   */
  protected BaseNavigationBarCreationSubItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout baseNavigationBarCreationSubItemTappableView,
      ImageView imageView, LinearLayout linearLayout10, ProIndicatorView proIndicatorView,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseNavigationBarCreationSubItemTappableView = baseNavigationBarCreationSubItemTappableView;
    this.imageView = imageView;
    this.linearLayout10 = linearLayout10;
    this.proIndicatorView = proIndicatorView;
    this.textView3 = textView3;
  }

  /**
   * Abstract so the subclass can store the value and also schedule the views for refresh; writing
   * the field alone updates nothing.
   */
  public abstract void setTextString(@Nullable String textString);

  @Nullable
  public String getTextString() {
    return mTextString;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  /**
   * Changing this flag affects only linearLayout10's visibility, not the other views.
   */
  public abstract void setRequirePro(@Nullable Boolean requirePro);

  @Nullable
  public Boolean getRequirePro() {
    return mRequirePro;
  }

  /**
   * Supplies the default binding component and delegates to the four-argument overload;
   * attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static BaseNavigationBarCreationSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static BaseNavigationBarCreationSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding for the inflated
    // view, typed by the explicit type argument.
    return ViewDataBinding.<BaseNavigationBarCreationSubItemBinding>inflateInternal(inflater, R.layout.base_navigation_bar_creation_sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaseNavigationBarCreationSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static BaseNavigationBarCreationSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without layout params
    // from a parent.
    return ViewDataBinding.<BaseNavigationBarCreationSubItemBinding>inflateInternal(inflater, R.layout.base_navigation_bar_creation_sub_item, null, false, component);
  }

  /**
   * Wraps a view that already exists; the view must come from this layout.
   */
  @NonNull
  public static BaseNavigationBarCreationSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static BaseNavigationBarCreationSubItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast assumes it is this
    // class.
    return (BaseNavigationBarCreationSubItemBinding) bind(component, view, R.layout.base_navigation_bar_creation_sub_item);
  }
}
