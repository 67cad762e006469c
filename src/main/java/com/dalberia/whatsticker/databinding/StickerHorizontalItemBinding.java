/*
 * Declares the binding type for the sticker_horizontal_item layout. It holds the layout's
 * SimpleDraweeView image, its ProgressBar and a bindable Sticker whose setter a concrete subclass
 * implements. The static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal
 * or the inherited bind with R.layout.sticker_horizontal_item. They supply DataBindingUtil's
 * default component when the caller passes none. getSticker only returns the last stored value,
 * and how the sticker reaches the views is left to the subclass.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Sticker;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class StickerHorizontalItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView stickerHorizontalItemStickerItemImageView;

  @NonNull
  public final ProgressBar stickerItemCircularIndicator;

  /**
   * Holds the last sticker passed to setSticker; it is null before the first call.
   */
  @Bindable
  protected Sticker mSticker;

  /**
   * The view references arrive from the subclass already located; the component, root and field
   * count go to ViewDataBinding unchanged.
   */
  protected StickerHorizontalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView stickerHorizontalItemStickerItemImageView,
      ProgressBar stickerItemCircularIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerHorizontalItemStickerItemImageView = stickerHorizontalItemStickerItemImageView;
    this.stickerItemCircularIndicator = stickerItemCircularIndicator;
  }

  public abstract void setSticker(@Nullable Sticker sticker);

  @Nullable
  public Sticker getSticker() {
    return mSticker;
  }

  /**
   * Inflates under root with the default component; when attachToRoot is true the view is also
   * added to root.
   */
  @NonNull
  public static StickerHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sticker_horizontal_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static StickerHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StickerHorizontalItemBinding>inflateInternal(inflater, R.layout.sticker_horizontal_item, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller places getRoot() into a hierarchy itself.
   */
  @NonNull
  public static StickerHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sticker_horizontal_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static StickerHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StickerHorizontalItemBinding>inflateInternal(inflater, R.layout.sticker_horizontal_item, null, false, component);
  }

  /**
   * For a view already inflated from sticker_horizontal_item; uses the default component.
   */
  public static StickerHorizontalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static StickerHorizontalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind yields a general ViewDataBinding, and the cast narrows it to this type.
    return (StickerHorizontalItemBinding)bind(component, view, R.layout.sticker_horizontal_item);
  }
}
