/*
 * Binds the pack settings modal layout to two inputs: a Pack, and a nullable Boolean telling
 * whether the pack belongs to the user. The layout's views are exposed as final fields. Every
 * static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.pack_settings_modal, and that step builds the concrete subclass. The setters are
 * abstract so the subclass can mark what changed and ask for a rebind. The getters return the
 * protected fields that subclass writes. Until the caller sets both variables, the modal renders
 * as if each were absent.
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
import com.dalberia.whatsticker.core.models.cloud.Pack;

public abstract class PackSettingsModalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView13a;

  @NonNull
  public final ImageView imageViewc;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView packSettingsModalBack;

  @NonNull
  public final ImageView packSettingsModalCloseButton;

  @NonNull
  public final LinearLayout packSettingsModalCopyCodePack;

  /**
   * The seven fields of this type hold nested bindings for included sub-item rows, not plain
   * views. Code that shows, hides or listens on a row must go through that binding's getRoot().
   */
  @NonNull
  public final BaseNavigationBarCreationSubItemBinding packSettingsModalDeletePack;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding packSettingsModalEditTagsPack;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding packSettingsModalOrderStickersPack;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding packSettingsModalRenamePack;

  @NonNull
  public final LinearLayout packSettingsModalReportAbuse;

  @NonNull
  public final LinearLayout packSettingsModalSharePack;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding packSettingsModalSwitchPackPinValue;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding packSettingsModalSwitchPackPrivate;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding packSettingsModalSwitchPackPublic;

  @NonNull
  public final LinearLayout packSettingsSharingLayoutPack;

  @NonNull
  public final TextView textView21a;

  @NonNull
  public final TextView textView22a;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView23a;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView3c;

  /**
   * Written only through setPack. executeBindings reads pack.public and pack.pinned from it. When
   * it is null, the rows show the states of a private, unpinned pack.
   */
  @Bindable
  protected Pack mPack;

  /**
   * Boxed, so it can be null. The subclass reads null the same as false, which hides the
   * owner-only rows and shows the report row.
   */
  @Bindable
  protected Boolean mIsMyPack;

  /**
   * Stores each view handed in by the subclass, which takes them from its mapped view array in
   * exactly this parameter order. _localFieldCount is the number of observed fields the base class
   * tracks; the subclass passes 7, one per included row.
   */
  protected PackSettingsModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView13, ImageView imageView13a, ImageView imageViewc, LinearLayout linearLayout2,
      LinearLayout linearLayout3, TextView packSettingsModalBack, ImageView packSettingsModalCloseButton,
      LinearLayout packSettingsModalCopyCodePack,
      BaseNavigationBarCreationSubItemBinding packSettingsModalDeletePack,
      BaseNavigationBarCreationSubItemBinding packSettingsModalEditTagsPack,
      BaseNavigationBarCreationSubItemBinding packSettingsModalOrderStickersPack,
      BaseNavigationBarCreationSubItemBinding packSettingsModalRenamePack,
      LinearLayout packSettingsModalReportAbuse, LinearLayout packSettingsModalSharePack,
      BaseNavigationBarCreationSubItemBinding packSettingsModalSwitchPackPinValue,
      BaseNavigationBarCreationSubItemBinding packSettingsModalSwitchPackPrivate,
      BaseNavigationBarCreationSubItemBinding packSettingsModalSwitchPackPublic,
      LinearLayout packSettingsSharingLayoutPack, TextView textView21a, TextView textView22a,
      TextView textView23, TextView textView23a, TextView textView24, TextView textView3c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView13 = imageView13;
    this.imageView13a = imageView13a;
    this.imageViewc = imageViewc;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.packSettingsModalBack = packSettingsModalBack;
    this.packSettingsModalCloseButton = packSettingsModalCloseButton;
    this.packSettingsModalCopyCodePack = packSettingsModalCopyCodePack;
    this.packSettingsModalDeletePack = packSettingsModalDeletePack;
    this.packSettingsModalEditTagsPack = packSettingsModalEditTagsPack;
    this.packSettingsModalOrderStickersPack = packSettingsModalOrderStickersPack;
    this.packSettingsModalRenamePack = packSettingsModalRenamePack;
    this.packSettingsModalReportAbuse = packSettingsModalReportAbuse;
    this.packSettingsModalSharePack = packSettingsModalSharePack;
    this.packSettingsModalSwitchPackPinValue = packSettingsModalSwitchPackPinValue;
    this.packSettingsModalSwitchPackPrivate = packSettingsModalSwitchPackPrivate;
    this.packSettingsModalSwitchPackPublic = packSettingsModalSwitchPackPublic;
    this.packSettingsSharingLayoutPack = packSettingsSharingLayoutPack;
    this.textView21a = textView21a;
    this.textView22a = textView22a;
    this.textView23 = textView23;
    this.textView23a = textView23a;
    this.textView24 = textView24;
    this.textView3c = textView3c;
  }

  /**
   * The subclass stores the value, sets its dirty bit and asks for a rebind. The views change on
   * the next binding pass, not inside this call.
   */
  public abstract void setPack(@Nullable Pack pack);

  /**
   * Returns the last stored Pack without starting a binding pass.
   */
  @Nullable
  public Pack getPack() {
    return mPack;
  }

  public abstract void setIsMyPack(@Nullable Boolean isMyPack);

  @Nullable
  public Boolean getIsMyPack() {
    return mIsMyPack;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added to root
   * as a child.
   */
  @NonNull
  public static PackSettingsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass the binding component instead of using the
   * default one.
   */
  @Deprecated
  @NonNull
  public static PackSettingsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PackSettingsModalBinding>inflateInternal(inflater, R.layout.pack_settings_modal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static PackSettingsModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PackSettingsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PackSettingsModalBinding>inflateInternal(inflater, R.layout.pack_settings_modal, null, false, component);
  }

  /**
   * Wraps a view already inflated from pack_settings_modal instead of inflating a new one.
   */
  public static PackSettingsModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackSettingsModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a general ViewDataBinding, so the result is cast to this type.
    return (PackSettingsModalBinding)bind(component, view, R.layout.pack_settings_modal);
  }
}
