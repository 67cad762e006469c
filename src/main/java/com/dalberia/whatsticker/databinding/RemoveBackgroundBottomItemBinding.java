/*
 * Declares the five variables of the remove_background_bottom_item layout, along with their
 * getters and static factories that inflate the layout or bind an existing view. The concrete
 * subclass implements the setters and keeps the views private, so callers drive the item only
 * through these variables. The factory overloads without a component delegate using
 * DataBindingUtil's default component.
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
 * Views and variables of R.layout.remove_background_bottom_item; RemoveBackgroundBottomItemBindingImpl pushes the variables into
 * the views.
 */
public abstract class RemoveBackgroundBottomItemBinding extends ViewDataBinding {
  /**
   * A primitive that starts as false; the subclass fades the item while it is false.
   */
  @Bindable
  protected boolean mAlpha;

  @Bindable
  protected Drawable mImage;

  @Bindable
  protected String mLabelTitle;

  /**
   * Selected and isPro are boxed, so they can be null. The subclass treats a null selected as
   * false and hides the indicator when isPro is null.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mIsPro;

  /**
   * No view references are passed, because every view this layout uses is bound privately in the
   * subclass.
   */
  protected RemoveBackgroundBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAlpha(boolean alpha);

  /**
   * Returns the last value set, or false before any call.
   */
  public boolean getAlpha() {
    return mAlpha;
  }

  public abstract void setImage(@Nullable Drawable image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  public abstract void setLabelTitle(@Nullable String labelTitle);

  @Nullable
  public String getLabelTitle() {
    return mLabelTitle;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setIsPro(@Nullable Boolean isPro);

  @Nullable
  public Boolean getIsPro() {
    return mIsPro;
  }

  @NonNull
  public static RemoveBackgroundBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveBackgroundBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates remove_background_bottom_item under the given parent; attachToRoot decides whether
    // it is attached.
    return ViewDataBinding.<RemoveBackgroundBottomItemBinding>inflateInternal(inflater, R.layout.remove_background_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  public static RemoveBackgroundBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveBackgroundBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the parent's layout params are not applied.
    return ViewDataBinding.<RemoveBackgroundBottomItemBinding>inflateInternal(inflater, R.layout.remove_background_bottom_item, null, false, component);
  }

  @NonNull
  public static RemoveBackgroundBottomItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveBackgroundBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.remove_background_bottom_item, which is why the cast holds.
    return (RemoveBackgroundBottomItemBinding)bind(component, view, R.layout.remove_background_bottom_item);
  }
}
