/*
 * Holds the two views of the fragment_remove_video_background layout, a plain ImageView and a
 * RemoveVideoBackgroundBottomMenu, and one bindable RemoveVideoBackgroundViewModel. Callers obtain
 * the concrete subclass through inflate or bind. That subclass implements setViewModel, and
 * getViewModel returns the field it writes. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveVideoBackgroundViewModel;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.RemoveVideoBackgroundBottomMenu;

public abstract class FragmentRemoveVideoBackgroundBinding extends ViewDataBinding {
  /**
   * An ImageView exposed for direct use by callers; the subclass takes it from slot 1 of its
   * bindings array.
   */
  @NonNull
  public final ImageView imageView40;

  /**
   * Taken from slot 2 of the subclass's bindings array.
   */
  @NonNull
  public final RemoveVideoBackgroundBottomMenu removeVideoBackgroundFragmentBottomMenuView;

  /**
   * Null until the subclass's setViewModel runs.
   */
  @Bindable
  protected RemoveVideoBackgroundViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it tracks no observable fields.
   */
  protected FragmentRemoveVideoBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView40,
      RemoveVideoBackgroundBottomMenu removeVideoBackgroundFragmentBottomMenuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView40 = imageView40;
    this.removeVideoBackgroundFragmentBottomMenuView = removeVideoBackgroundFragmentBottomMenuView;
  }

  public abstract void setViewModel(@Nullable RemoveVideoBackgroundViewModel viewModel);

  @Nullable
  public RemoveVideoBackgroundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRemoveVideoBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoveVideoBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_remove_video_background and returns the binding registered for
    // it; the generic parameter only types the result.
    return ViewDataBinding.<FragmentRemoveVideoBackgroundBinding>inflateInternal(inflater, R.layout.fragment_remove_video_background, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoveVideoBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoveVideoBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentRemoveVideoBackgroundBinding>inflateInternal(inflater, R.layout.fragment_remove_video_background, null, false, component);
  }

  @NonNull
  public static FragmentRemoveVideoBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoveVideoBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of this layout; otherwise the cast to this type cannot
    // hold.
    return (FragmentRemoveVideoBackgroundBinding)bind(component, view, R.layout.fragment_remove_video_background);
  }
}
