/*
 * Declares the view references and the bindable view-model field for the animated decorating
 * layout. Setting the view model is left abstract, so the concrete subclass decides what a change
 * triggers. getViewModel returns whatever was last stored. The static factories inflate the layout
 * or bind an existing view. The overloads without a component use DataBindingUtil's default one
 * and pass the layout id to ViewDataBinding.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerBottomMenu;

public abstract class FragmentDecorateAnimatedBinding extends ViewDataBinding {
  @NonNull
  public final DecorateStickerBottomMenu decorateAnimatedStickerBottomMenu;

  @NonNull
  public final ConstraintLayout fragmentDecorateAnimatedDecorationLayout;

  @NonNull
  public final ImageView fragmentDecorateAnimatedOriginalView;

  @NonNull
  public final ConstraintLayout fragmentDecorateAnimatedParentLayout;

  /**
   * Protected so the subclass's setViewModel can write it. It is null until a view model is set.
   */
  @Bindable
  protected DecorateStickerViewModel mViewModel;

  /**
   * Views arrive already cast from the mapped slots. Two of them are ConstraintLayouts: the parent
   * layout and the decoration layout inside it.
   */
  protected FragmentDecorateAnimatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecorateStickerBottomMenu decorateAnimatedStickerBottomMenu,
      ConstraintLayout fragmentDecorateAnimatedDecorationLayout,
      ImageView fragmentDecorateAnimatedOriginalView,
      ConstraintLayout fragmentDecorateAnimatedParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decorateAnimatedStickerBottomMenu = decorateAnimatedStickerBottomMenu;
    this.fragmentDecorateAnimatedDecorationLayout = fragmentDecorateAnimatedDecorationLayout;
    this.fragmentDecorateAnimatedOriginalView = fragmentDecorateAnimatedOriginalView;
    this.fragmentDecorateAnimatedParentLayout = fragmentDecorateAnimatedParentLayout;
  }

  /**
   * Implementations store the value in mViewModel, which getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable DecorateStickerViewModel viewModel);

  @Nullable
  public DecorateStickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDecorateAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDecorateAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentDecorateAnimatedBinding>inflateInternal(inflater, R.layout.fragment_decorate_animated, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDecorateAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDecorateAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot().
    return ViewDataBinding.<FragmentDecorateAnimatedBinding>inflateInternal(inflater, R.layout.fragment_decorate_animated, null, false, component);
  }

  @NonNull
  public static FragmentDecorateAnimatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDecorateAnimatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (FragmentDecorateAnimatedBinding)bind(component, view, R.layout.fragment_decorate_animated);
  }
}
