/*
 * Holds the icon and label for the share_to_social_button_item layout and provides the static
 * methods that create or attach its binding. ViewDataBinding builds the concrete subclass from the
 * layout id passed by inflate and bind. That subclass implements both setters; the getters here
 * just return the stored fields. Setting a field directly skips the dirty marking and rebind
 * request that the setters perform.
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
 * Views and variables of R.layout.share_to_social_button_item; ShareToSocialButtonItemBindingImpl pushes the variables into
 * the views.
 */
public abstract class ShareToSocialButtonItemBinding extends ViewDataBinding {
  /**
   * Last value passed to setIconDrawable, null until then.
   */
  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected String mTextString;

  protected ShareToSocialButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which also flags the icon for the next binding pass.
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
   * Supplies the default binding component. When attachToRoot is false, the parent is used only
   * for layout parameters.
   */
  @NonNull
  public static ShareToSocialButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareToSocialButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareToSocialButtonItemBinding>inflateInternal(inflater, R.layout.share_to_social_button_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is returned detached.
   */
  @NonNull
  public static ShareToSocialButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareToSocialButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareToSocialButtonItemBinding>inflateInternal(inflater, R.layout.share_to_social_button_item, null, false, component);
  }

  /**
   * The view must come from share_to_social_button_item, since the component form casts the result
   * to this type.
   */
  @NonNull
  public static ShareToSocialButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareToSocialButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareToSocialButtonItemBinding)bind(component, view, R.layout.share_to_social_button_item);
  }
}
