/*
 * Declares the typed view fields for the fragment_trim_video data-binding layout. Its static
 * inflate and bind methods defer to ViewDataBinding, which builds the concrete subclass for this
 * layout id. Each overload without a component argument passes DataBindingUtil's default component
 * to its deprecated twin. The included controller layout is nullable, because the subclass binds
 * it only if that view exists in the tree. All view fields are final and set once in the
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.CurrentProgressView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentTrimVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePlayPause2;

  /**
   * Null when the included layout's root is absent from the inflated tree; callers must check
   * before use.
   */
  @Nullable
  public final ActViewVideoControllerBinding include;

  @NonNull
  public final PlayerView playerViewLib;

  @NonNull
  public final ProgressBar progressView2;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final ConstraintLayout trimVideoFragmentBottomMenu;

  @NonNull
  public final CurrentProgressView trimVideoFragmentCurrentProgressView;

  @NonNull
  public final TextView txtCurrentDuration2;

  @NonNull
  public final TextView txtEndDuration2;

  @NonNull
  public final TextView txtStartDuration2;

  /**
   * Called only by the concrete subclass after it has mapped the views. _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected FragmentTrimVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePlayPause2, ActViewVideoControllerBinding include, PlayerView playerViewLib,
      ProgressBar progressView2, TextView textView63, ConstraintLayout trimVideoFragmentBottomMenu,
      CurrentProgressView trimVideoFragmentCurrentProgressView, TextView txtCurrentDuration2,
      TextView txtEndDuration2, TextView txtStartDuration2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlayPause2 = imagePlayPause2;
    this.include = include;
    this.playerViewLib = playerViewLib;
    this.progressView2 = progressView2;
    this.textView63 = textView63;
    this.trimVideoFragmentBottomMenu = trimVideoFragmentBottomMenu;
    this.trimVideoFragmentCurrentProgressView = trimVideoFragmentCurrentProgressView;
    this.txtCurrentDuration2 = txtCurrentDuration2;
    this.txtEndDuration2 = txtEndDuration2;
    this.txtStartDuration2 = txtStartDuration2;
  }

  @NonNull
  public static FragmentTrimVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever default component DataBindingUtil currently holds, so a component set there
    // affects every inflation done through this overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, attached to
    // parent only when attachToParent is true.
    return ViewDataBinding.<FragmentTrimVideoBinding>inflateInternal(inflater, R.layout.fragment_trim_video, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent, so no container layout params are applied.
    return ViewDataBinding.<FragmentTrimVideoBinding>inflateInternal(inflater, R.layout.fragment_trim_video, null, false, component);
  }

  public static FragmentTrimVideoBinding bind(@NonNull View view) {
    // Like inflate, this picks up the default component at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrimVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding for this layout id and returns it as a
    // ViewDataBinding, so the cast narrows it to this type.
    return (FragmentTrimVideoBinding)bind(component, view, R.layout.fragment_trim_video);
  }
}
