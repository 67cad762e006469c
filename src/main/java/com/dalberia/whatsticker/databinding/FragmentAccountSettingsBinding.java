/*
 * Binding base for the fragment_account_settings layout. It holds two dividers, two text views
 * beside the app-version one, a SecondaryTopBar, an UpgradeToProBanner, a ConstraintLayout and ten
 * nested SettingsItemBinding objects, one per settings row. It declares no bindable variables, so
 * the screen is driven by code that reaches each row's views through its nested binding. Instances
 * come from the static inflate and bind methods. These pass R.layout.fragment_account_settings to
 * the data binding library and use DataBindingUtil's default component when none is given.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;
import com.dalberia.whatsticker.ui.custom_views.UpgradeToProBanner;

public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * A nested binding rather than a View: callers reach the row's own views through it, while its
   * root view sits inside this layout.
   */
  @NonNull
  public final SettingsItemBinding fragmentAccountNotificationsSettings;

  @NonNull
  public final SecondaryTopBar fragmentAccountSettingTopBar;

  @NonNull
  public final TextView fragmentAccountSettingsAppVersion;

  /**
   * Held as a plain custom view reference with no binding of its own, unlike the settings rows.
   */
  @NonNull
  public final UpgradeToProBanner fragmentAccountSettingsBecomeProUser;

  @NonNull
  public final SettingsItemBinding fragmentAccountSettingsBecomeVerified;

  @NonNull
  public final SettingsItemBinding fragmentAccountSettingsDeleteAccount;

  /**
   * A plain ConstraintLayout reference rather than a SettingsItemBinding, so anything done to it
   * acts on the layout directly.
   */
  @NonNull
  public final ConstraintLayout fragmentAccountSettingsDisconnectFromAccountView;

  @NonNull
  public final SettingsItemBinding fragmentAccountSettingsEditProfile;

  @NonNull
  public final SettingsItemBinding fragmentAccountSettingsFaq;

  @NonNull
  public final SettingsItemBinding fragmentAccountSettingsInviteFriend;

  @NonNull
  public final SettingsItemBinding fragmentAccountSettingsPrivacy;

  @NonNull
  public final SettingsItemBinding fragmentAccountSettingsRequestSupport;

  @NonNull
  public final SettingsItemBinding fragmentAccountSettingsShareProfile;

  @NonNull
  public final SettingsItemBinding fragmentAccountSettingsTermsAndConds;

  @NonNull
  public final TextView textView7;

  /**
   * Called by a subclass with views already resolved from the inflated layout. All seventeen view
   * and binding references are stored as given, with no null check, and _localFieldCount goes to
   * ViewDataBinding.
   */
  protected FragmentAccountSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider4, View divider5,
      SettingsItemBinding fragmentAccountNotificationsSettings,
      SecondaryTopBar fragmentAccountSettingTopBar, TextView fragmentAccountSettingsAppVersion,
      UpgradeToProBanner fragmentAccountSettingsBecomeProUser,
      SettingsItemBinding fragmentAccountSettingsBecomeVerified,
      SettingsItemBinding fragmentAccountSettingsDeleteAccount,
      ConstraintLayout fragmentAccountSettingsDisconnectFromAccountView,
      SettingsItemBinding fragmentAccountSettingsEditProfile,
      SettingsItemBinding fragmentAccountSettingsFaq,
      SettingsItemBinding fragmentAccountSettingsInviteFriend,
      SettingsItemBinding fragmentAccountSettingsPrivacy,
      SettingsItemBinding fragmentAccountSettingsRequestSupport,
      SettingsItemBinding fragmentAccountSettingsShareProfile,
      SettingsItemBinding fragmentAccountSettingsTermsAndConds, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.fragmentAccountNotificationsSettings = fragmentAccountNotificationsSettings;
    this.fragmentAccountSettingTopBar = fragmentAccountSettingTopBar;
    this.fragmentAccountSettingsAppVersion = fragmentAccountSettingsAppVersion;
    this.fragmentAccountSettingsBecomeProUser = fragmentAccountSettingsBecomeProUser;
    this.fragmentAccountSettingsBecomeVerified = fragmentAccountSettingsBecomeVerified;
    this.fragmentAccountSettingsDeleteAccount = fragmentAccountSettingsDeleteAccount;
    this.fragmentAccountSettingsDisconnectFromAccountView = fragmentAccountSettingsDisconnectFromAccountView;
    this.fragmentAccountSettingsEditProfile = fragmentAccountSettingsEditProfile;
    this.fragmentAccountSettingsFaq = fragmentAccountSettingsFaq;
    this.fragmentAccountSettingsInviteFriend = fragmentAccountSettingsInviteFriend;
    this.fragmentAccountSettingsPrivacy = fragmentAccountSettingsPrivacy;
    this.fragmentAccountSettingsRequestSupport = fragmentAccountSettingsRequestSupport;
    this.fragmentAccountSettingsShareProfile = fragmentAccountSettingsShareProfile;
    this.fragmentAccountSettingsTermsAndConds = fragmentAccountSettingsTermsAndConds;
    this.textView7 = textView7;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params and is not
    // attached.
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, null, false, component);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_account_settings, so that the library
    // returns this binding type.
    return (FragmentAccountSettingsBinding)bind(component, view, R.layout.fragment_account_settings);
  }
}
