/*
 * Provides inflate and bind entry points for a page layout that exposes no views and has no
 * variables, so the binding gives access only to its root view. Each overload without a component
 * falls back to the default one. The overloads taking a component pass the
 * empty_extra_page_fragment layout id to ViewDataBinding, which creates the concrete subclass.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class EmptyExtraPageFragmentBinding extends ViewDataBinding {
  protected EmptyExtraPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only forwards its arguments; there are no view fields to assign.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyExtraPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyExtraPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyExtraPageFragmentBinding>inflateInternal(inflater, R.layout.empty_extra_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyExtraPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false, so the caller places the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyExtraPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyExtraPageFragmentBinding>inflateInternal(inflater, R.layout.empty_extra_page_fragment, null, false, component);
  }

  @NonNull
  public static EmptyExtraPageFragmentBinding bind(@NonNull View view) {
    // Works on a view already inflated from empty_extra_page_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyExtraPageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyExtraPageFragmentBinding)bind(component, view, R.layout.empty_extra_page_fragment);
  }
}
