/*
 * Declares the typed handle for the base_navigation_bar_creation_hearder_item layout: references
 * to a chevron image, an icon image and a label, plus three bindable values for text, chevron
 * visibility and icon. The value setters are abstract, and a subclass decides how a stored value
 * reaches the views. Callers get an instance from the static inflate or bind factories. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout id, and uses
 * DataBindingUtil's default component when none is passed. The getters only return the last value
 * written into the protected fields.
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

/**
 * Extends ViewDataBinding, so rebinding, root tagging and access to the root view come from the
 * library rather than from this class.
 */
public abstract class BaseNavigationBarCreationHearderItemBinding extends ViewDataBinding {
  /**
   * Chevron image whose visibility follows mChevronVisible once the subclass binds it: shown when
   * true, made INVISIBLE (space kept) otherwise.
   */
  @NonNull
  public final ImageView baseNavigationBarCreationHeaderChevron;

  /**
   * Icon image that receives mIconDrawable; a null drawable is passed through and clears the
   * image.
   */
  @NonNull
  public final ImageView baseNavigationBarCreationHeaderIcon;

  /**
   * Label that receives mTextString on each rebind that touches the text.
   */
  @NonNull
  public final TextView baseNavigationBarCreationHeaderTextView;

  /**
   * Protected so the subclass setter can write it directly; getTextString reads it back with no
   * side effect.
   */
  @Bindable
  protected String mTextString;

  /**
   * Boxed so it can hold null; during binding a null value counts as false and hides the chevron.
   */
  @Bindable
  protected Boolean mChevronVisible;

  @Bindable
  protected Drawable mIconDrawable;

  /**
   * Takes views the subclass has already located in the inflated tree; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected BaseNavigationBarCreationHearderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView baseNavigationBarCreationHeaderChevron,
      ImageView baseNavigationBarCreationHeaderIcon,
      TextView baseNavigationBarCreationHeaderTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseNavigationBarCreationHeaderChevron = baseNavigationBarCreationHeaderChevron;
    this.baseNavigationBarCreationHeaderIcon = baseNavigationBarCreationHeaderIcon;
    this.baseNavigationBarCreationHeaderTextView = baseNavigationBarCreationHeaderTextView;
  }

  /**
   * Abstract so the subclass can store the value and also schedule the views for refresh; writing
   * the field alone would not update any view.
   */
  public abstract void setTextString(@Nullable String textString);

  @Nullable
  public String getTextString() {
    return mTextString;
  }

  public abstract void setChevronVisible(@Nullable Boolean chevronVisible);

  @Nullable
  public Boolean getChevronVisible() {
    return mChevronVisible;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload;
   * attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static BaseNavigationBarCreationHearderItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static BaseNavigationBarCreationHearderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding created for the
    // inflated view, typed by the explicit type argument.
    return ViewDataBinding.<BaseNavigationBarCreationHearderItemBinding>inflateInternal(inflater, R.layout.base_navigation_bar_creation_hearder_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaseNavigationBarCreationHearderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static BaseNavigationBarCreationHearderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached and receives no
    // layout params from a parent.
    return ViewDataBinding.<BaseNavigationBarCreationHearderItemBinding>inflateInternal(inflater, R.layout.base_navigation_bar_creation_hearder_item, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one; the view must come from this
   * layout.
   */
  @NonNull
  public static BaseNavigationBarCreationHearderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static BaseNavigationBarCreationHearderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes it
    // is this class.
    return (BaseNavigationBarCreationHearderItemBinding) bind(component, view, R.layout.base_navigation_bar_creation_hearder_item);
  }
}
