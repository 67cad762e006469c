/*
 * Declares the data-binding type for the ai_avatar_modal layout, whose one exposed view is a
 * FragmentContainerView. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with this layout id. Overloads that take no component fill in DataBindingUtil's default
 * component, and the result comes back cast to this type.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalberia.whatsticker.R;

public abstract class AiAvatarModalBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView aiAvatarModalFragmentContainer;

  protected AiAvatarModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView aiAvatarModalFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiAvatarModalFragmentContainer = aiAvatarModalFragmentContainer;
  }

  @NonNull
  public static AiAvatarModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiAvatarModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so the inflater does any attaching itself instead
    // of this class calling addView.
    return ViewDataBinding.<AiAvatarModalBinding>inflateInternal(inflater, R.layout.ai_avatar_modal, root, attachToRoot, component);
  }

  @NonNull
  public static AiAvatarModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiAvatarModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the view is never attached, and the inflater generates
    // no parent layout params for it.
    return ViewDataBinding.<AiAvatarModalBinding>inflateInternal(inflater, R.layout.ai_avatar_modal, null, false, component);
  }

  public static AiAvatarModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiAvatarModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding the base class produces for this layout id, cast to this type.
    return (AiAvatarModalBinding)bind(component, view, R.layout.ai_avatar_modal);
  }
}
