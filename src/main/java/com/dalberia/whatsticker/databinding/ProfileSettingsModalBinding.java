/*
 * Exposes four views of the profile_settings_modal layout as public final fields: a close
 * ImageView and three LinearLayout rows. It also provides static factories that inflate the layout
 * or bind an existing view. There are no bindable variables, so callers reach the views only
 * through these fields. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class ProfileSettingsModalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout packSettingsModalCopyCode;

  @NonNull
  public final ImageView profileSettingsModalCloseButton;

  @NonNull
  public final LinearLayout profileSettingsModalReportAbuse;

  @NonNull
  public final LinearLayout profileSettingsModalShare;

  /**
   * The subclass supplies these views from its mapped array, and each field is assigned once here.
   */
  protected ProfileSettingsModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout packSettingsModalCopyCode,
      ImageView profileSettingsModalCloseButton,
      LinearLayout profileSettingsModalReportAbuse,
      LinearLayout profileSettingsModalShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packSettingsModalCopyCode = packSettingsModalCopyCode;
    this.profileSettingsModalCloseButton = profileSettingsModalCloseButton;
    this.profileSettingsModalReportAbuse = profileSettingsModalReportAbuse;
    this.profileSettingsModalShare = profileSettingsModalShare;
  }

  @NonNull
  public static ProfileSettingsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileSettingsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates profile_settings_modal under the given parent; attachToRoot decides whether it is
    // attached.
    return ViewDataBinding.<ProfileSettingsModalBinding>inflateInternal(inflater, R.layout.profile_settings_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSettingsModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileSettingsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the parent's layout params are not applied to the root.
    return ViewDataBinding.<ProfileSettingsModalBinding>inflateInternal(inflater, R.layout.profile_settings_modal, null, false, component);
  }

  @NonNull
  public static ProfileSettingsModalBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileSettingsModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.profile_settings_modal, and that lookup is what makes
    // the cast hold.
    return (ProfileSettingsModalBinding)bind(component, view, R.layout.profile_settings_modal);
  }
}
