/*
 * Declares the view handles of the sticker-decoration bottom menu layout and the ways to obtain
 * them. The inflate overloads inflate R.layout.decorate_sticker_bottom_menu, while bind attaches
 * to a view that is already inflated. Both return a subclass that fills these final fields through
 * the protected constructor. Included sub-layouts appear as their own bindings, for example
 * include3 as the item binding. The view model is set through the abstract setViewmodel and read
 * back through getViewmodel.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.CurrentProgressView;

public abstract class DecorateStickerBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final ColorsButtonLayoutBinding decorateBorderStickerColorInclude;

  @NonNull
  public final ImageView decorateBorderStickerViewRestoreBorder;

  @NonNull
  public final SeekBar decorateBorderStickerViewSeekbarView;

  @NonNull
  public final CurrentProgressView decorateStickerBottomCurrentProgressView;

  @NonNull
  public final ConstraintLayout decorateStickerBottomMenuExtraLayout;

  @NonNull
  public final ConstraintLayout decorateStickerBottomMenuImageLayout;

  @NonNull
  public final LinearLayout decorateStickerBottomMenuOutlineLayout;

  @NonNull
  public final HorizontalScrollView decorateStickerBottomMenuScrollableView;

  @NonNull
  public final CreationTextButtonBorderBinding include10;

  @NonNull
  public final DecorateStickerBottomItemBinding include3;

  @NonNull
  public final CreationTextButtonBorderBinding include6;

  @NonNull
  public final CreationTextButtonBorderBinding include9;

  @Bindable
  protected DecorateStickerViewModel mViewmodel;

  protected DecorateStickerBottomMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorsButtonLayoutBinding decorateBorderStickerColorInclude,
      ImageView decorateBorderStickerViewRestoreBorder, SeekBar decorateBorderStickerViewSeekbarView,
      CurrentProgressView decorateStickerBottomCurrentProgressView,
      ConstraintLayout decorateStickerBottomMenuExtraLayout,
      ConstraintLayout decorateStickerBottomMenuImageLayout,
      LinearLayout decorateStickerBottomMenuOutlineLayout,
      HorizontalScrollView decorateStickerBottomMenuScrollableView,
      CreationTextButtonBorderBinding include10, DecorateStickerBottomItemBinding include3,
      CreationTextButtonBorderBinding include6, CreationTextButtonBorderBinding include9) {
    // _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observed fields
    // with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.decorateBorderStickerColorInclude = decorateBorderStickerColorInclude;
    this.decorateBorderStickerViewRestoreBorder = decorateBorderStickerViewRestoreBorder;
    this.decorateBorderStickerViewSeekbarView = decorateBorderStickerViewSeekbarView;
    this.decorateStickerBottomCurrentProgressView = decorateStickerBottomCurrentProgressView;
    this.decorateStickerBottomMenuExtraLayout = decorateStickerBottomMenuExtraLayout;
    this.decorateStickerBottomMenuImageLayout = decorateStickerBottomMenuImageLayout;
    this.decorateStickerBottomMenuOutlineLayout = decorateStickerBottomMenuOutlineLayout;
    this.decorateStickerBottomMenuScrollableView = decorateStickerBottomMenuScrollableView;
    this.include10 = include10;
    this.include3 = include3;
    this.include6 = include6;
    this.include9 = include9;
  }

  /**
   * Each concrete binding decides how storing the view model updates the layout's views.
   */
  public abstract void setViewmodel(@Nullable DecorateStickerViewModel viewmodel);

  @Nullable
  public DecorateStickerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DecorateStickerBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide DataBindingComponent from DataBindingUtil, which may be null when none has
    // been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DecorateStickerBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent. With false, parent only supplies
    // layout parameters. The result is cast to this type.
    return ViewDataBinding.<DecorateStickerBottomMenuBinding>inflateInternal(inflater, R.layout.decorate_sticker_bottom_menu, parent, attachToParent, component);
  }

  @NonNull
  public static DecorateStickerBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DecorateStickerBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the root unattached, and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<DecorateStickerBottomMenuBinding>inflateInternal(inflater, R.layout.decorate_sticker_bottom_menu, null, false, component);
  }

  public static DecorateStickerBottomMenuBinding bind(@NonNull View view) {
    // Binds with the default component in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DecorateStickerBottomMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so that the lookup produces the binding for
    // decorate_sticker_bottom_menu, and then casts the result to this type.
    return (DecorateStickerBottomMenuBinding)bind(component, view, R.layout.decorate_sticker_bottom_menu);
  }
}
