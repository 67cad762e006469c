/*
 * Exposes the header's image view and text view together with two bindable values, a drawable and
 * a string. Instances come from the static inflate or bind methods, which pass the
 * complete_profile_step_header_with_sticker layout id to ViewDataBinding to build the concrete
 * binding. Callers then use the abstract setters, and the getters only read the protected fields
 * back.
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
 * Views and variables of R.layout.complete_profile_step_header_with_sticker; CompleteProfileStepHeaderWithStickerBindingImpl pushes the variables into
 * the views.
 */
public abstract class CompleteProfileStepHeaderWithStickerBinding extends ViewDataBinding {
  /**
   * Both view fields are final and are assigned once in the constructor, from the views the
   * binding located.
   */
  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final TextView textView74;

  /**
   * Protected so the concrete subclass can store into it; getImg returns it unchanged, with no
   * conversion.
   */
  @Bindable
  protected Drawable mImg;

  @Bindable
  protected String mText;

  protected CompleteProfileStepHeaderWithStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView39,
      TextView textView74) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView39 = imageView39;
    this.textView74 = textView74;
  }

  /**
   * Abstract so the layout-specific subclass decides how the drawable reaches the views; null is
   * allowed.
   */
  public abstract void setImg(@Nullable Drawable img);

  @Nullable
  public Drawable getImg() {
    return mImg;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static CompleteProfileStepHeaderWithStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompleteProfileStepHeaderWithStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompleteProfileStepHeaderWithStickerBinding>inflateInternal(inflater, R.layout.complete_profile_step_header_with_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static CompleteProfileStepHeaderWithStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which passes a null root and attachToRoot false, so the
    // caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompleteProfileStepHeaderWithStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompleteProfileStepHeaderWithStickerBinding>inflateInternal(inflater, R.layout.complete_profile_step_header_with_sticker, null, false, component);
  }

  @NonNull
  public static CompleteProfileStepHeaderWithStickerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompleteProfileStepHeaderWithStickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CompleteProfileStepHeaderWithStickerBinding)bind(component, view, R.layout.complete_profile_step_header_with_sticker);
  }
}
