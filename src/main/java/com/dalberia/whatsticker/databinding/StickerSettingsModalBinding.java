/*
 * Declares the base binding for the sticker_settings_modal layout. It exposes final references to
 * its icons, labels, row containers and five nested bindings, one for each included sub-item row.
 * It also holds two bindable inputs, the sticker and whether it is the user's own, whose setters a
 * subclass provides. The static inflate and bind methods resolve R.layout.sticker_settings_modal
 * through ViewDataBinding and cast the result to this type.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Sticker;

/**
 * Callers work through this abstract type; the concrete binding that inflate or bind returns
 * decides how the sticker and isMySticker values reach the views.
 */
public abstract class StickerSettingsModalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageViewc1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView stickerSettingsModalBackSticker;

  @NonNull
  public final ImageView stickerSettingsModalCloseButton;

  /**
   * Each of these five fields is a whole child binding for an included row rather than a plain
   * view, so that row's own views are reached through it.
   */
  @NonNull
  public final BaseNavigationBarCreationSubItemBinding stickerSettingsModalDeleteSticker;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding stickerSettingsModalDuplicateSticker;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding stickerSettingsModalEditSticker;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding stickerSettingsModalEditTags;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding stickerSettingsModalOpenPackSticker;

  /**
   * The report and share rows are plain LinearLayouts, not sub-item bindings, so they are
   * addressed directly as views.
   */
  @NonNull
  public final LinearLayout stickerSettingsModalReportAbuse;

  @NonNull
  public final LinearLayout stickerSettingsModalShareSticker;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView3c1;

  /**
   * Holds the last sticker given to setSticker; reading it through getSticker does not refresh any
   * views.
   */
  @Bindable
  protected Sticker mSticker;

  /**
   * Nullable Boolean; null is a possible value alongside true and false.
   */
  @Bindable
  protected Boolean mIsMySticker;

  /**
   * All views and nested bindings are fixed at construction and are non-null for the binding's
   * life; _localFieldCount sets how many observable slots the base class reserves.
   */
  protected StickerSettingsModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView13, ImageView imageViewc1, LinearLayout linearLayout,
      TextView stickerSettingsModalBackSticker, ImageView stickerSettingsModalCloseButton,
      BaseNavigationBarCreationSubItemBinding stickerSettingsModalDeleteSticker,
      BaseNavigationBarCreationSubItemBinding stickerSettingsModalDuplicateSticker,
      BaseNavigationBarCreationSubItemBinding stickerSettingsModalEditSticker,
      BaseNavigationBarCreationSubItemBinding stickerSettingsModalEditTags,
      BaseNavigationBarCreationSubItemBinding stickerSettingsModalOpenPackSticker,
      LinearLayout stickerSettingsModalReportAbuse, LinearLayout stickerSettingsModalShareSticker,
      TextView textView21, TextView textView22, TextView textView23, TextView textView3c1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView13 = imageView13;
    this.imageViewc1 = imageViewc1;
    this.linearLayout = linearLayout;
    this.stickerSettingsModalBackSticker = stickerSettingsModalBackSticker;
    this.stickerSettingsModalCloseButton = stickerSettingsModalCloseButton;
    this.stickerSettingsModalDeleteSticker = stickerSettingsModalDeleteSticker;
    this.stickerSettingsModalDuplicateSticker = stickerSettingsModalDuplicateSticker;
    this.stickerSettingsModalEditSticker = stickerSettingsModalEditSticker;
    this.stickerSettingsModalEditTags = stickerSettingsModalEditTags;
    this.stickerSettingsModalOpenPackSticker = stickerSettingsModalOpenPackSticker;
    this.stickerSettingsModalReportAbuse = stickerSettingsModalReportAbuse;
    this.stickerSettingsModalShareSticker = stickerSettingsModalShareSticker;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView3c1 = textView3c1;
  }

  /**
   * A subclass must store the sticker and schedule a rebind.
   */
  public abstract void setSticker(@Nullable Sticker sticker);

  @Nullable
  public Sticker getSticker() {
    return mSticker;
  }

  /**
   * A subclass must store the flag and schedule a rebind; this type does not define how null is
   * treated.
   */
  public abstract void setIsMySticker(@Nullable Boolean isMySticker);

  @Nullable
  public Boolean getIsMySticker() {
    return mIsMySticker;
  }

  @NonNull
  public static StickerSettingsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerSettingsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<StickerSettingsModalBinding>inflateInternal(inflater, R.layout.sticker_settings_modal, root, attachToRoot, component);
  }

  @NonNull
  public static StickerSettingsModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerSettingsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not yet attached anywhere.
    return ViewDataBinding.<StickerSettingsModalBinding>inflateInternal(inflater, R.layout.sticker_settings_modal, null, false, component);
  }

  @NonNull
  public static StickerSettingsModalBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated bind overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerSettingsModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sticker_settings_modal layout for the cast to this type to
    // succeed.
    return (StickerSettingsModalBinding)bind(component, view, R.layout.sticker_settings_modal);
  }
}
