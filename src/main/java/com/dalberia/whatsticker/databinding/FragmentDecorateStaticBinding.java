/*
 * Declares the view references and bindable view-model field for the static decorating layout: a
 * bottom menu and a LinearLayout for decorations. setViewModel is left abstract, and getViewModel
 * returns the stored field. The static factories inflate the layout or bind an existing view. The
 * overloads without a component supply DataBindingUtil's default one before passing the layout id
 * to ViewDataBinding.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerBottomMenu;

public abstract class FragmentDecorateStaticBinding extends ViewDataBinding {
  @NonNull
  public final DecorateStickerBottomMenu decorateStickerBottomMenu;

  @NonNull
  public final LinearLayout fragmentDecorateStaticDecorationLayout;

  /**
   * Protected so the subclass's setViewModel can assign it. It stays null until one is set.
   */
  @Bindable
  protected DecorateStickerViewModel mViewModel;

  /**
   * Both views are final and assigned once from the mapped slots.
   */
  protected FragmentDecorateStaticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecorateStickerBottomMenu decorateStickerBottomMenu,
      LinearLayout fragmentDecorateStaticDecorationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decorateStickerBottomMenu = decorateStickerBottomMenu;
    this.fragmentDecorateStaticDecorationLayout = fragmentDecorateStaticDecorationLayout;
  }

  /**
   * Implementations store the value in mViewModel for getViewModel to return.
   */
  public abstract void setViewModel(@Nullable DecorateStickerViewModel viewModel);

  @Nullable
  public DecorateStickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDecorateStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDecorateStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentDecorateStaticBinding>inflateInternal(inflater, R.layout.fragment_decorate_static, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDecorateStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDecorateStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot().
    return ViewDataBinding.<FragmentDecorateStaticBinding>inflateInternal(inflater, R.layout.fragment_decorate_static, null, false, component);
  }

  @NonNull
  public static FragmentDecorateStaticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDecorateStaticBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (FragmentDecorateStaticBinding)bind(component, view, R.layout.fragment_decorate_static);
  }
}
