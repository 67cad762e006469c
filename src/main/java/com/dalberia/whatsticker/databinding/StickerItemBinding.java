/*
 * Declares the base binding for the sticker_item layout. It holds final references to the card,
 * progress bar, image and like views. It keeps two bindable inputs, the sticker and a margin flag,
 * whose setters a subclass must supply. Its static inflate and bind methods pass through
 * ViewDataBinding with R.layout.sticker_item, so callers get a typed binding without naming the
 * implementing class.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Sticker;
import com.dalberia.whatsticker.ui.custom_views.LikeView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Callers hold this abstract type, while the object that inflate or bind returns is the concrete
 * binding chosen for R.layout.sticker_item.
 */
public abstract class StickerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView stickerItemCardView;

  @NonNull
  public final ProgressBar stickerItemCircularIndicator;

  @NonNull
  public final SimpleDraweeView stickerItemImageView;

  @NonNull
  public final LikeView stickerItemLikeView;

  /**
   * Read by the subclass when it binds; the getter only returns the last value set and does not
   * trigger binding.
   */
  @Bindable
  protected Sticker mSticker;

  /**
   * Kept as a nullable Boolean; a null value is possible here.
   */
  @Bindable
  protected Boolean mUseLessHorizontalMargin;

  /**
   * The view references are fixed at construction and stay non-null for the binding's life;
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected StickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView stickerItemCardView, ProgressBar stickerItemCircularIndicator,
      SimpleDraweeView stickerItemImageView, LikeView stickerItemLikeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerItemCardView = stickerItemCardView;
    this.stickerItemCircularIndicator = stickerItemCircularIndicator;
    this.stickerItemImageView = stickerItemImageView;
    this.stickerItemLikeView = stickerItemLikeView;
  }

  public abstract void setSticker(@Nullable Sticker sticker);

  @Nullable
  public Sticker getSticker() {
    return mSticker;
  }

  public abstract void setUseLessHorizontalMargin(@Nullable Boolean useLessHorizontalMargin);

  @Nullable
  public Boolean getUseLessHorizontalMargin() {
    return mUseLessHorizontalMargin;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component and delegates to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<StickerItemBinding>inflateInternal(inflater, R.layout.sticker_item, root, attachToRoot, component);
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<StickerItemBinding>inflateInternal(inflater, R.layout.sticker_item, null, false, component);
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated sticker_item layout, because the result is cast to
    // this type.
    return (StickerItemBinding)bind(component, view, R.layout.sticker_item);
  }
}
