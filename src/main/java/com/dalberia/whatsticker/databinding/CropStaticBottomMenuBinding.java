/*
 * Declares the typed holder for the crop_static_bottom_menu layout. It covers two layouts, a reset
 * icon, an angle label, a progress view and nested bindings for the included flip, rotate and
 * rotation wheel layouts. A concrete subclass passes every view into the protected constructor,
 * which keeps them in final fields. The static inflate and bind helpers fetch the default
 * DataBindingComponent when none is given and hand this layout's id to ViewDataBinding.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.CurrentProgressView;

public abstract class CropStaticBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView cropBottomMenuResetView;

  @NonNull
  public final ConstraintLayout cropBottomMenuRotationWheelLayout;

  /**
   * The flip and rotate entries are whole nested bindings of one shared included layout, not plain
   * views, so callers reach their inner views and setters through these objects.
   */
  @NonNull
  public final RemoveBackgroundBottomItemBinding cropStaticBottomMenuFlipView;

  @NonNull
  public final RemoveBackgroundBottomItemBinding cropStaticBottomMenuRotateView;

  @NonNull
  public final CurrentProgressView cropStaticMenuCurrentProgressView;

  @NonNull
  public final TextView editBottomBarCropMenuAngleTextView;

  /**
   * This is the only nullable field, because the wheel's binding exists only when its view is
   * present in the inflated layout, so callers should check it for null before use.
   */
  @Nullable
  public final RotationAngleWheelBinding editBottomBarCropMenuViewRotationAngleWheel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Space space2;

  /**
   * Each argument is stored exactly as given, so the order must match the subclass's call.
   */
  protected CropStaticBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, ImageView cropBottomMenuResetView,
      ConstraintLayout cropBottomMenuRotationWheelLayout,
      RemoveBackgroundBottomItemBinding cropStaticBottomMenuFlipView,
      RemoveBackgroundBottomItemBinding cropStaticBottomMenuRotateView,
      CurrentProgressView cropStaticMenuCurrentProgressView, TextView editBottomBarCropMenuAngleTextView,
      RotationAngleWheelBinding editBottomBarCropMenuViewRotationAngleWheel, FrameLayout frameLayout,
      Space space2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.cropBottomMenuResetView = cropBottomMenuResetView;
    this.cropBottomMenuRotationWheelLayout = cropBottomMenuRotationWheelLayout;
    this.cropStaticBottomMenuFlipView = cropStaticBottomMenuFlipView;
    this.cropStaticBottomMenuRotateView = cropStaticBottomMenuRotateView;
    this.cropStaticMenuCurrentProgressView = cropStaticMenuCurrentProgressView;
    this.editBottomBarCropMenuAngleTextView = editBottomBarCropMenuAngleTextView;
    this.editBottomBarCropMenuViewRotationAngleWheel = editBottomBarCropMenuViewRotationAngleWheel;
    this.frameLayout = frameLayout;
    this.space2 = space2;
  }

  @NonNull
  public static CropStaticBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CropStaticBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CropStaticBottomMenuBinding>inflateInternal(inflater, R.layout.crop_static_bottom_menu, root, attachToRoot, component);
  }

  @NonNull
  public static CropStaticBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CropStaticBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left detached and gets no layout parameters from one.
    return ViewDataBinding.<CropStaticBottomMenuBinding>inflateInternal(inflater, R.layout.crop_static_bottom_menu, null, false, component);
  }

  public static CropStaticBottomMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static CropStaticBottomMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from crop_static_bottom_menu; the cast
    // relies on that layout.
    return (CropStaticBottomMenuBinding)bind(component, view, R.layout.crop_static_bottom_menu);
  }
}
