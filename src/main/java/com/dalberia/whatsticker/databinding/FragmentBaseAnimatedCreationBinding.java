/*
 * Abstract binding for the fragment_base_animated_creation layout. It exposes the fragment
 * container and the animated action bar as final fields. Every inflate overload ends in
 * inflateInternal with this layout id. bind casts the result of looking up a binding for a view
 * that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentBaseAnimatedCreationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView baseAnimatedFragmentContainer;

  @NonNull
  public final AnimatedActionBar fragmentBaseAnimatedTopActionBar;

  /**
   * Subclasses pass in views they have already located. This class only stores them.
   */
  protected FragmentBaseAnimatedCreationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView baseAnimatedFragmentContainer,
      AnimatedActionBar fragmentBaseAnimatedTopActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseAnimatedFragmentContainer = baseAnimatedFragmentContainer;
    this.fragmentBaseAnimatedTopActionBar = fragmentBaseAnimatedTopActionBar;
  }

  @NonNull
  public static FragmentBaseAnimatedCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot follows the usual LayoutInflater rules for
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseAnimatedCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseAnimatedCreationBinding>inflateInternal(inflater, R.layout.fragment_base_animated_creation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseAnimatedCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseAnimatedCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view unattached, so the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<FragmentBaseAnimatedCreationBinding>inflateInternal(inflater, R.layout.fragment_base_animated_creation, null, false, component);
  }

  public static FragmentBaseAnimatedCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseAnimatedCreationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding type to build for the given view, and the
    // result is cast to this class.
    return (FragmentBaseAnimatedCreationBinding)bind(component, view, R.layout.fragment_base_animated_creation);
  }
}
