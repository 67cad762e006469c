/*
 * Holds the two views of the fragment_remove_background layout, a BackgroundRemoverView and a
 * RemoveBackgroundBottomMenu, and one bindable RemoveBackgroundViewModel. inflate and bind return
 * the concrete subclass for this layout, which implements setViewModel. getViewModel returns the
 * field that subclass writes. The overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverView;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.RemoveBackgroundBottomMenu;

/**
 * Callers use the public final view fields directly; the subclass supplies them from slots 1 and 2
 * of its mapped bindings array.
 */
public abstract class FragmentRemoveBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundRemoverView removeBackgroundFragmentBackgroundRemoverView;

  @NonNull
  public final RemoveBackgroundBottomMenu removeBackgroundFragmentBottomMenuView;

  /**
   * Null until setViewModel runs on the subclass; getViewModel returns it unchanged.
   */
  @Bindable
  protected RemoveBackgroundViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass for this layout passes 0.
   */
  protected FragmentRemoveBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundRemoverView removeBackgroundFragmentBackgroundRemoverView,
      RemoveBackgroundBottomMenu removeBackgroundFragmentBottomMenuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeBackgroundFragmentBackgroundRemoverView = removeBackgroundFragmentBackgroundRemoverView;
    this.removeBackgroundFragmentBottomMenuView = removeBackgroundFragmentBottomMenuView;
  }

  public abstract void setViewModel(@Nullable RemoveBackgroundViewModel viewModel);

  @Nullable
  public RemoveBackgroundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding matched to it; when root is
    // null, there is no parent to attach to.
    return ViewDataBinding.<FragmentRemoveBackgroundBinding>inflateInternal(inflater, R.layout.fragment_remove_background, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root with attachToRoot false, so the view is inflated detached and
    // without parent layout parameters.
    return ViewDataBinding.<FragmentRemoveBackgroundBinding>inflateInternal(inflater, R.layout.fragment_remove_background, null, false, component);
  }

  @NonNull
  public static FragmentRemoveBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoveBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_remove_background layout.
    return (FragmentRemoveBackgroundBinding)bind(component, view, R.layout.fragment_remove_background);
  }
}
