/*
 * Declares the data-binding type for the ai_filter_choose_image_source_dialog layout. The layout
 * has two option groups, named camera and image, each a ConstraintLayout with its own ImageView
 * and TextView, plus a close ImageView and textView88. The constructor fills all fields once, and
 * they never change after that. The inflate and bind overloads route through ViewDataBinding with
 * this layout id, and those without a component argument use DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class AiFilterChooseImageSourceDialogBinding extends ViewDataBinding {
  /**
   * This is the container of the camera option; its icon and label are exposed separately in the
   * next two fields.
   */
  @NonNull
  public final ConstraintLayout aiFilterChooseImageSourceCamera;

  @NonNull
  public final ImageView aiFilterChooseImageSourceCameraImageView;

  @NonNull
  public final TextView aiFilterChooseImageSourceCameraTextView;

  @NonNull
  public final ImageView aiFilterChooseImageSourceClose;

  /**
   * This is the container of the image option; its icon and label follow as their own fields,
   * mirroring the camera group.
   */
  @NonNull
  public final ConstraintLayout aiFilterChooseImageSourceImage;

  @NonNull
  public final ImageView aiFilterChooseImageSourceImageImageView;

  @NonNull
  public final TextView aiFilterChooseImageSourceImageTextView;

  @NonNull
  public final TextView textView88;

  /**
   * _localFieldCount tells the base class how many observables it tracks. The views arrive already
   * resolved by the caller and are stored unchanged.
   */
  protected AiFilterChooseImageSourceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout aiFilterChooseImageSourceCamera,
      ImageView aiFilterChooseImageSourceCameraImageView,
      TextView aiFilterChooseImageSourceCameraTextView, ImageView aiFilterChooseImageSourceClose,
      ConstraintLayout aiFilterChooseImageSourceImage,
      ImageView aiFilterChooseImageSourceImageImageView,
      TextView aiFilterChooseImageSourceImageTextView, TextView textView88) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiFilterChooseImageSourceCamera = aiFilterChooseImageSourceCamera;
    this.aiFilterChooseImageSourceCameraImageView = aiFilterChooseImageSourceCameraImageView;
    this.aiFilterChooseImageSourceCameraTextView = aiFilterChooseImageSourceCameraTextView;
    this.aiFilterChooseImageSourceClose = aiFilterChooseImageSourceClose;
    this.aiFilterChooseImageSourceImage = aiFilterChooseImageSourceImage;
    this.aiFilterChooseImageSourceImageImageView = aiFilterChooseImageSourceImageImageView;
    this.aiFilterChooseImageSourceImageTextView = aiFilterChooseImageSourceImageTextView;
    this.textView88 = textView88;
  }

  @NonNull
  public static AiFilterChooseImageSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload, which passes
    // attachToRoot on to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiFilterChooseImageSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiFilterChooseImageSourceDialogBinding>inflateInternal(inflater, R.layout.ai_filter_choose_image_source_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AiFilterChooseImageSourceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and delegates to the two-argument overload, which always
    // inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiFilterChooseImageSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the view is never attached and gets no parent layout
    // params.
    return ViewDataBinding.<AiFilterChooseImageSourceDialogBinding>inflateInternal(inflater, R.layout.ai_filter_choose_image_source_dialog, null, false, component);
  }

  public static AiFilterChooseImageSourceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiFilterChooseImageSourceDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever binding the base class produces for this layout id, cast to this type.
    return (AiFilterChooseImageSourceDialogBinding)bind(component, view, R.layout.ai_filter_choose_image_source_dialog);
  }
}
