/*
 * Declares the binding type for the social_link_item layout. It holds the layout's ImageView and
 * TextInputEditText, plus two bindable values: an icon Drawable and a text String. Their setters
 * are abstract, so a concrete subclass implements them. Every static inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.social_link_item, and fills in DataBindingUtil's default component when the caller
 * gives none. The getters only return the last stored value and never read the views.
 */
package com.dalberia.whatsticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SocialLinkItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextInputEditText socialLinkItemTextInput;

  /**
   * Holds the last value passed to setIconDrawable; it is null before the first call, and
   * getIconDrawable returns it unchanged.
   */
  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected String mTextString;

  /**
   * Stores the view references handed in by the subclass; the component, root and local field
   * count go to ViewDataBinding unchanged.
   */
  protected SocialLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView5, TextInputEditText socialLinkItemTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.socialLinkItemTextInput = socialLinkItemTextInput;
  }

  /**
   * Abstract so the subclass can record the change and schedule a view update; setting the value
   * does not by itself touch the ImageView here.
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
   * Supplies DataBindingUtil's default component and delegates to the four-argument form, which
   * inflates R.layout.social_link_item under root and attaches it when attachToRoot is true.
   */
  @NonNull
  public static SocialLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.social_link_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SocialLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialLinkItemBinding>inflateInternal(inflater, R.layout.social_link_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static SocialLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.social_link_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SocialLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialLinkItemBinding>inflateInternal(inflater, R.layout.social_link_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from social_link_item, using the default component.
   */
  public static SocialLinkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SocialLinkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind yields a general ViewDataBinding, and the cast narrows it to this type
    // for the social_link_item layout.
    return (SocialLinkItemBinding)bind(component, view, R.layout.social_link_item);
  }
}
