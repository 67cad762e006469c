/*
 * Holds typed references to the views of the remove_video_background_bottom_menu layout, including
 * two nested item bindings and a progress view, plus two bindable variables, a nullable Boolean
 * and a RemoveVideoBackgroundViewModel. Callers create it through the static inflate or bind
 * methods, which pass the layout id to ViewDataBinding. The setters are abstract, so a concrete
 * subclass stores the values and schedules the rebind that pushes them into the views.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveVideoBackgroundViewModel;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.CurrentProgressView;

public abstract class RemoveVideoBackgroundBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final RemoveBackgroundBottomItemBinding removeVideoBackgroundBottomAutoView;

  @NonNull
  public final CurrentProgressView removeVideoBackgroundBottomCurrentProgressView;

  @NonNull
  public final ConstraintLayout removeVideoBackgroundBottomMainLayout;

  @NonNull
  public final ConstraintLayout removeVideoBackgroundBottomMenuParent;

  @NonNull
  public final RemoveBackgroundBottomItemBinding removeVideoBackgroundBottomResetView;

  @NonNull
  public final Space space3a;

  /**
   * Stays null until setUserIsNotPro is called, and getUserIsNotPro returns it as is, with no
   * unboxing.
   */
  @Bindable
  protected Boolean mUserIsNotPro;

  /**
   * Null until setViewModel is called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected RemoveVideoBackgroundViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and the view
   * arguments arrive already resolved from the inflated layout.
   */
  protected RemoveVideoBackgroundBottomMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RemoveBackgroundBottomItemBinding removeVideoBackgroundBottomAutoView,
      CurrentProgressView removeVideoBackgroundBottomCurrentProgressView,
      ConstraintLayout removeVideoBackgroundBottomMainLayout,
      ConstraintLayout removeVideoBackgroundBottomMenuParent,
      RemoveBackgroundBottomItemBinding removeVideoBackgroundBottomResetView, Space space3a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeVideoBackgroundBottomAutoView = removeVideoBackgroundBottomAutoView;
    this.removeVideoBackgroundBottomCurrentProgressView = removeVideoBackgroundBottomCurrentProgressView;
    this.removeVideoBackgroundBottomMainLayout = removeVideoBackgroundBottomMainLayout;
    this.removeVideoBackgroundBottomMenuParent = removeVideoBackgroundBottomMenuParent;
    this.removeVideoBackgroundBottomResetView = removeVideoBackgroundBottomResetView;
    this.space3a = space3a;
  }

  public abstract void setUserIsNotPro(@Nullable Boolean userIsNotPro);

  @Nullable
  public Boolean getUserIsNotPro() {
    return mUserIsNotPro;
  }

  public abstract void setViewModel(@Nullable RemoveVideoBackgroundViewModel viewModel);

  @Nullable
  public RemoveVideoBackgroundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoveVideoBackgroundBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without a custom component need only
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveVideoBackgroundBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.remove_video_background_bottom_menu and returns the
    // binding created for it, attached to root only when attachToRoot is true.
    return ViewDataBinding.<RemoveVideoBackgroundBottomMenuBinding>inflateInternal(inflater, R.layout.remove_video_background_bottom_menu, root, attachToRoot, component);
  }

  @NonNull
  public static RemoveVideoBackgroundBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveVideoBackgroundBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and the caller must
    // attach it.
    return ViewDataBinding.<RemoveVideoBackgroundBottomMenuBinding>inflateInternal(inflater, R.layout.remove_video_background_bottom_menu, null, false, component);
  }

  public static RemoveVideoBackgroundBottomMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoveVideoBackgroundBottomMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view by this layout id and casts the result to this
    // type.
    return (RemoveVideoBackgroundBottomMenuBinding)bind(component, view, R.layout.remove_video_background_bottom_menu);
  }
}
