/*
 * Maps the fragment_account_notifications_settings layout onto typed fields: a divider, four
 * SwitchCompat toggles and a SecondaryTopBar under a ConstraintLayout root. inflate always
 * inflates without attaching, then adds the view to the parent itself when asked. bind looks up
 * each child by id and fails fast with a NullPointerException that names the first id it cannot
 * find. There are no bindable variables or rebind cycle, so callers read and set the switches
 * directly.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public final class FragmentAccountNotificationsSettingsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider7;

  @NonNull
  public final SwitchCompat fragmentAccountNotificationsNewFollowerSwitch;

  @NonNull
  public final SwitchCompat fragmentAccountNotificationsNewPackFromFollowedSwitch;

  @NonNull
  public final SwitchCompat fragmentAccountNotificationsPackSuggestionSwitch;

  @NonNull
  public final SwitchCompat fragmentAccountNotificationsPauseAllSwitch;

  @NonNull
  public final SecondaryTopBar fragmentAccountNotificationsTopBar;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentAccountNotificationsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider7,
      @NonNull SwitchCompat fragmentAccountNotificationsNewFollowerSwitch,
      @NonNull SwitchCompat fragmentAccountNotificationsNewPackFromFollowedSwitch,
      @NonNull SwitchCompat fragmentAccountNotificationsPackSuggestionSwitch,
      @NonNull SwitchCompat fragmentAccountNotificationsPauseAllSwitch,
      @NonNull SecondaryTopBar fragmentAccountNotificationsTopBar) {
    this.rootView = rootView;
    this.divider7 = divider7;
    this.fragmentAccountNotificationsNewFollowerSwitch = fragmentAccountNotificationsNewFollowerSwitch;
    this.fragmentAccountNotificationsNewPackFromFollowedSwitch = fragmentAccountNotificationsNewPackFromFollowedSwitch;
    this.fragmentAccountNotificationsPackSuggestionSwitch = fragmentAccountNotificationsPackSuggestionSwitch;
    this.fragmentAccountNotificationsPauseAllSwitch = fragmentAccountNotificationsPauseAllSwitch;
    this.fragmentAccountNotificationsTopBar = fragmentAccountNotificationsTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountNotificationsSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountNotificationsSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned view is
    // the layout root rather than the parent. parent must be non-null when attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only place views are resolved, so inflate and bind fail in the same way when the
    // layout lacks a view.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported below.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.divider7;
      // findChildViewById searches below rootView; divider7 is typed as a plain View, so a view of
      // any class with that id is accepted.
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.fragmentAccountNotificationsNewFollowerSwitch;
      // The generic result is cast to SwitchCompat on assignment. A view of another class under
      // this id fails with a ClassCastException here, not with the missing-view error.
      SwitchCompat fragmentAccountNotificationsNewFollowerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountNotificationsNewFollowerSwitch == null) {
        break missingId;
      }

      id = R.id.fragmentAccountNotificationsNewPackFromFollowedSwitch;
      SwitchCompat fragmentAccountNotificationsNewPackFromFollowedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountNotificationsNewPackFromFollowedSwitch == null) {
        break missingId;
      }

      id = R.id.fragmentAccountNotificationsPackSuggestionSwitch;
      SwitchCompat fragmentAccountNotificationsPackSuggestionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountNotificationsPackSuggestionSwitch == null) {
        break missingId;
      }

      id = R.id.fragmentAccountNotificationsPauseAllSwitch;
      SwitchCompat fragmentAccountNotificationsPauseAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountNotificationsPauseAllSwitch == null) {
        break missingId;
      }

      id = R.id.fragmentAccountNotificationsTopBar;
      SecondaryTopBar fragmentAccountNotificationsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountNotificationsTopBar == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; calling bind on any other
      // kind of view throws a ClassCastException.
      return new FragmentAccountNotificationsSettingsBinding((ConstraintLayout) rootView, divider7,
          fragmentAccountNotificationsNewFollowerSwitch,
          fragmentAccountNotificationsNewPackFromFollowedSwitch,
          fragmentAccountNotificationsPackSuggestionSwitch,
          fragmentAccountNotificationsPauseAllSwitch, fragmentAccountNotificationsTopBar);
    }
    // getResourceName returns the full package:type/entry form, such as
    // com.dalberia.whatsticker:id/divider7, so the message names exactly which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
