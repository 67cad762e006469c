/*
 * Holds the parent ConstraintLayout of the animated_action_bar layout and the nested binding of
 * its included actionbar_main_layout. The static inflate and bind overloads pass this layout's id
 * to ViewDataBinding, using DataBindingUtil's default component when none is given. The subclass
 * supplies the rebinding, which forwards to the include.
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

public abstract class AnimatedActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout animatedActionbarParentView;

  /**
   * The include's own binding. AnimatedActionBarBindingImpl forwards lifecycle owner, invalidation
   * and execution to it, so callers reach the action bar views through it.
   */
  @NonNull
  public final ActionbarMainLayoutBinding createAnimatedInclude;

  protected AnimatedActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout animatedActionbarParentView,
      ActionbarMainLayoutBinding createAnimatedInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedActionbarParentView = animatedActionbarParentView;
    this.createAnimatedInclude = createAnimatedInclude;
  }

  @NonNull
  public static AnimatedActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and the four-argument overload, which inflates the
    // animated_action_bar layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnimatedActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnimatedActionBarBinding>inflateInternal(inflater, R.layout.animated_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AnimatedActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnimatedActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<AnimatedActionBarBinding>inflateInternal(inflater, R.layout.animated_action_bar, null, false, component);
  }

  public static AnimatedActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnimatedActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an animated_action_bar layout.
    return (AnimatedActionBarBinding)bind(component, view, R.layout.animated_action_bar);
  }
}
