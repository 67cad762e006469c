/*
 * Holds typed references to the views of a layout made of an image view, a linear progress
 * indicator, a progress label, a top bar and three text views; the constructor assigns them once.
 * The static factories either inflate that layout or bind a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those hand the layout id to ViewDataBinding and return the result as this type.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class FragmentCreatingAiAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentCreatingAiAvatarImageView;

  @NonNull
  public final LinearProgressIndicator fragmentCreatingAiAvatarProgressBar;

  @NonNull
  public final TextView fragmentCreatingAiAvatarProgressTextView;

  @NonNull
  public final SecondaryTopBar fragmentCreatingAiAvatarTopBar;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  /**
   * _localFieldCount tells the base class how many observable fields will be tracked. The view
   * arguments come from the slot array built when the layout was mapped.
   */
  protected FragmentCreatingAiAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentCreatingAiAvatarImageView,
      LinearProgressIndicator fragmentCreatingAiAvatarProgressBar,
      TextView fragmentCreatingAiAvatarProgressTextView, SecondaryTopBar fragmentCreatingAiAvatarTopBar,
      TextView textView81, TextView textView82, TextView textView83) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCreatingAiAvatarImageView = fragmentCreatingAiAvatarImageView;
    this.fragmentCreatingAiAvatarProgressBar = fragmentCreatingAiAvatarProgressBar;
    this.fragmentCreatingAiAvatarProgressTextView = fragmentCreatingAiAvatarProgressTextView;
    this.fragmentCreatingAiAvatarTopBar = fragmentCreatingAiAvatarTopBar;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView83 = textView83;
  }

  @NonNull
  public static FragmentCreatingAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Differs from the overload below only in using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatingAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCreatingAiAvatarBinding>inflateInternal(inflater, R.layout.fragment_creating_ai_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreatingAiAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatingAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentCreatingAiAvatarBinding>inflateInternal(inflater, R.layout.fragment_creating_ai_avatar, null, false, component);
  }

  @NonNull
  public static FragmentCreatingAiAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatingAiAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (FragmentCreatingAiAvatarBinding)bind(component, view, R.layout.fragment_creating_ai_avatar);
  }
}
