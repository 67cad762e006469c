/*
 * Abstract holder for the decorate_border_sticker_view layout. It exposes the included color
 * buttons as a nested binding, plus a preview ImageView, a SeekBar and a LinearLayout, all
 * supplied by the concrete subclass through the protected constructor. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id, and the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class DecorateBorderStickerViewBinding extends ViewDataBinding {
  /**
   * Binding for the colors_button_layout include; rebinding and the lifecycle owner reach it
   * through the concrete subclass.
   */
  @NonNull
  public final ColorsButtonLayoutBinding decorateBorderStickerColorInclude;

  @NonNull
  public final ImageView decorateBorderStickerPreviewImageView;

  @NonNull
  public final SeekBar decorateBorderStickerViewSeekbarView;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * The subclass passes 1 for _localFieldCount, the single slot it uses to observe the included
   * binding.
   */
  protected DecorateBorderStickerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorsButtonLayoutBinding decorateBorderStickerColorInclude,
      ImageView decorateBorderStickerPreviewImageView,
      SeekBar decorateBorderStickerViewSeekbarView, LinearLayout linearLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decorateBorderStickerColorInclude = decorateBorderStickerColorInclude;
    this.decorateBorderStickerPreviewImageView = decorateBorderStickerPreviewImageView;
    this.decorateBorderStickerViewSeekbarView = decorateBorderStickerViewSeekbarView;
    this.linearLayout3 = linearLayout3;
  }

  @NonNull
  public static DecorateBorderStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DecorateBorderStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params, and the view is added to it only when attachToRoot is true
    // and root is non-null.
    return ViewDataBinding.<DecorateBorderStickerViewBinding>inflateInternal(inflater, R.layout.decorate_border_sticker_view, root, attachToRoot, component);
  }

  @NonNull
  public static DecorateBorderStickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DecorateBorderStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and its layout params are not resolved against
    // a container.
    return ViewDataBinding.<DecorateBorderStickerViewBinding>inflateInternal(inflater, R.layout.decorate_border_sticker_view, null, false, component);
  }

  public static DecorateBorderStickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DecorateBorderStickerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from decorate_border_sticker_view.
    return (DecorateBorderStickerViewBinding)bind(component, view, R.layout.decorate_border_sticker_view);
  }
}
