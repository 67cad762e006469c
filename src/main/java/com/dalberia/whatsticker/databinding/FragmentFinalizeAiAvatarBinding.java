/*
 * Declares the binding type for the finalize-AI-avatar layout. It exposes a FrameLayout, a
 * RecyclerView and a secondary top bar as final fields, which the constructor fills from views the
 * runtime has already found. Instances come from the static methods, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_finalize_ai_avatar and use DataBindingUtil.getDefaultComponent() when no
 * component is passed. No bindable variable is declared, so the binding only gives typed access to
 * those views.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public abstract class FragmentFinalizeAiAvatarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentFinalizeAiAvatarBarrierLayout;

  @NonNull
  public final RecyclerView fragmentFinalizeAiAvatarRecyclerView;

  @NonNull
  public final SecondaryTopBar fragmentFinalizeAiAvatarTopBar;

  /**
   * The parameters follow field name order, not the lookup slot order, so the subclass passes slot
   * 3, then 2, then 1.
   */
  protected FragmentFinalizeAiAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentFinalizeAiAvatarBarrierLayout,
      RecyclerView fragmentFinalizeAiAvatarRecyclerView,
      SecondaryTopBar fragmentFinalizeAiAvatarTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentFinalizeAiAvatarBarrierLayout = fragmentFinalizeAiAvatarBarrierLayout;
    this.fragmentFinalizeAiAvatarRecyclerView = fragmentFinalizeAiAvatarRecyclerView;
    this.fragmentFinalizeAiAvatarTopBar = fragmentFinalizeAiAvatarTopBar;
  }

  @NonNull
  public static FragmentFinalizeAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFinalizeAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and returns the binding for it. attachToRoot decides whether
    // the result is added to root.
    return ViewDataBinding.<FragmentFinalizeAiAvatarBinding>inflateInternal(inflater, R.layout.fragment_finalize_ai_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinalizeAiAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFinalizeAiAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<FragmentFinalizeAiAvatarBinding>inflateInternal(inflater, R.layout.fragment_finalize_ai_avatar, null, false, component);
  }

  @NonNull
  public static FragmentFinalizeAiAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFinalizeAiAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_finalize_ai_avatar hierarchy.
    return (FragmentFinalizeAiAvatarBinding)bind(component, view, R.layout.fragment_finalize_ai_avatar);
  }
}
