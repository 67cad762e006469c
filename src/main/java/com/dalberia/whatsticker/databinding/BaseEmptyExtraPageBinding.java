/*
 * Exposes the FragmentContainerView and the AnimatedActionBar top bar of the base_empty_extra_page
 * layout, so callers can place a fragment under the action bar. The static inflate and bind
 * overloads pass this layout's id to ViewDataBinding, with DataBindingUtil's default component
 * when none is supplied. No bindable variables are declared.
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
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.AnimatedActionBar;

public abstract class BaseEmptyExtraPageBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView baseEmptyExtraPageFragmentContainer;

  /**
   * A custom view, not an included binding, so its inner views are reached through the view
   * itself.
   */
  @NonNull
  public final AnimatedActionBar fragmentBaseEmptyExtraPageTopActionBar;

  /**
   * Both references are final and set once here; _localFieldCount goes to the base class.
   */
  protected BaseEmptyExtraPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView baseEmptyExtraPageFragmentContainer,
      AnimatedActionBar fragmentBaseEmptyExtraPageTopActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseEmptyExtraPageFragmentContainer = baseEmptyExtraPageFragmentContainer;
    this.fragmentBaseEmptyExtraPageTopActionBar = fragmentBaseEmptyExtraPageTopActionBar;
  }

  @NonNull
  public static BaseEmptyExtraPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseEmptyExtraPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseEmptyExtraPageBinding>inflateInternal(inflater, R.layout.base_empty_extra_page, root, attachToRoot, component);
  }

  @NonNull
  public static BaseEmptyExtraPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseEmptyExtraPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout parameters from a parent.
    return ViewDataBinding.<BaseEmptyExtraPageBinding>inflateInternal(inflater, R.layout.base_empty_extra_page, null, false, component);
  }

  public static BaseEmptyExtraPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseEmptyExtraPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a base_empty_extra_page layout.
    return (BaseEmptyExtraPageBinding)bind(component, view, R.layout.base_empty_extra_page);
  }
}
