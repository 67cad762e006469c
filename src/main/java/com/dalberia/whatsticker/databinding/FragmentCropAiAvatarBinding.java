/*
 * Holds the two views of a layout that a caller needs directly, a ConstraintLayout body and a top
 * bar, and offers static factories that inflate the layout or bind an existing view to it. Each
 * overload without a component adds DataBindingUtil's default component and delegates to the
 * overload that takes one, which passes the layout id to ViewDataBinding.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public abstract class FragmentCropAiAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aiCropStaticFragmentBodyLayout;

  @NonNull
  public final SecondaryTopBar fragmentCropAiAvatarTopBar;

  /**
   * Both view references are final and set only here, from the mapped slot array.
   */
  protected FragmentCropAiAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aiCropStaticFragmentBodyLayout,
      SecondaryTopBar fragmentCropAiAvatarTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiCropStaticFragmentBodyLayout = aiCropStaticFragmentBodyLayout;
    this.fragmentCropAiAvatarTopBar = fragmentCropAiAvatarTopBar;
  }

  @NonNull
  public static FragmentCropAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<FragmentCropAiAvatarBinding>inflateInternal(inflater, R.layout.fragment_crop_ai_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCropAiAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so getRoot() must be attached by the caller.
    return ViewDataBinding.<FragmentCropAiAvatarBinding>inflateInternal(inflater, R.layout.fragment_crop_ai_avatar, null, false, component);
  }

  @NonNull
  public static FragmentCropAiAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropAiAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (FragmentCropAiAvatarBinding)bind(component, view, R.layout.fragment_crop_ai_avatar);
  }
}
