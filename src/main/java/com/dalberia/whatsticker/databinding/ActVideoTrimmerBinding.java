/*
 * Wraps the act_video_trimmer screen and exposes each of its parts as a typed field: a player
 * view, a play/pause image, three duration labels, a progress bar, a toolbar and a nested
 * controller layout. inflate builds the view tree and hands it to bind. bind resolves every child
 * by ID in a fixed order and throws a NullPointerException naming the first ID it cannot find. The
 * nested controller is not kept as a raw view but wrapped by ActViewVideoControllerBinding.bind,
 * so callers reach its range bar and images through include.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.AnimatedActionBar;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActVideoTrimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView imagePlayPause;

  /**
   * Binding for the nested controller layout, built from the view with ID include; that binding's
   * own bind checks its fields.
   */
  @NonNull
  public final ActViewVideoControllerBinding include;

  @NonNull
  public final PlayerView playerViewLib;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final AnimatedActionBar toolbar;

  @NonNull
  public final TextView txtCurrentDuration;

  @NonNull
  public final TextView txtEndDuration;

  @NonNull
  public final TextView txtStartDuration;

  private ActVideoTrimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull ImageView imagePlayPause,
      @NonNull ActViewVideoControllerBinding include, @NonNull PlayerView playerViewLib,
      @NonNull ProgressBar progressView, @NonNull TextView textView35,
      @NonNull AnimatedActionBar toolbar, @NonNull TextView txtCurrentDuration,
      @NonNull TextView txtEndDuration, @NonNull TextView txtStartDuration) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imagePlayPause = imagePlayPause;
    this.include = include;
    this.playerViewLib = playerViewLib;
    this.progressView = progressView;
    this.textView35 = textView35;
    this.toolbar = toolbar;
    this.txtCurrentDuration = txtCurrentDuration;
    this.txtEndDuration = txtEndDuration;
    this.txtStartDuration = txtStartDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps the returned view the layout root so bind can search it. Attaching happens separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_video_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoTrimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // coordinatorLayout is the root view itself, not a looked-up child, so it needs no ID check.
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because its type comes from the included layout; the typed
      // wrapper is made in the next step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs the nested bind at once, so a view missing inside the included layout throws from
      // there, naming that layout's ID, before the remaining top-level views are checked.
      ActViewVideoControllerBinding binding_include = ActViewVideoControllerBinding.bind(include);

      id = R.id.player_view_lib;
      PlayerView playerViewLib = ViewBindings.findChildViewById(rootView, id);
      if (playerViewLib == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AnimatedActionBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_current_duration;
      TextView txtCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentDuration == null) {
        break missingId;
      }

      id = R.id.txt_end_duration;
      TextView txtEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDuration == null) {
        break missingId;
      }

      id = R.id.txt_start_duration;
      TextView txtStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDuration == null) {
        break missingId;
      }

      return new ActVideoTrimmerBinding((ConstraintLayout) rootView, coordinatorLayout,
          imagePlayPause, binding_include, playerViewLib, progressView, textView35, toolbar,
          txtCurrentDuration, txtEndDuration, txtStartDuration);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // txt_end_duration is reported by that resource name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
