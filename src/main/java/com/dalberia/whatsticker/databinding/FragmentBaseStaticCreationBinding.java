/*
 * Abstract binding for the fragment_base_static_creation layout. It holds three final view fields:
 * the fragment container, the parent constraint layout and the animated action bar. The static
 * inflate overloads load this layout through inflateInternal, while bind wraps a view that already
 * exists. The overloads that take no component use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass finds the views and passes them to the protected constructor.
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
import androidx.fragment.app.FragmentContainerView;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.AnimatedActionBar;

public abstract class FragmentBaseStaticCreationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView baseStaticFragmentContainer;

  @NonNull
  public final ConstraintLayout baseStaticParentLayout;

  @NonNull
  public final AnimatedActionBar fragmentBaseStaticTopActionBar;

  /**
   * Views arrive already cast by the subclass. _localFieldCount states how many observed fields
   * that subclass tracks.
   */
  protected FragmentBaseStaticCreationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView baseStaticFragmentContainer,
      ConstraintLayout baseStaticParentLayout, AnimatedActionBar fragmentBaseStaticTopActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseStaticFragmentContainer = baseStaticFragmentContainer;
    this.baseStaticParentLayout = baseStaticParentLayout;
    this.fragmentBaseStaticTopActionBar = fragmentBaseStaticTopActionBar;
  }

  @NonNull
  public static FragmentBaseStaticCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the concrete binding is built the usual way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseStaticCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root right away or only sized
    // against it.
    return ViewDataBinding.<FragmentBaseStaticCreationBinding>inflateInternal(inflater, R.layout.fragment_base_static_creation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseStaticCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseStaticCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, leaving the caller to attach the view.
    return ViewDataBinding.<FragmentBaseStaticCreationBinding>inflateInternal(inflater, R.layout.fragment_base_static_creation, null, false, component);
  }

  public static FragmentBaseStaticCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseStaticCreationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this view by layout id, then casts it to this type.
    return (FragmentBaseStaticCreationBinding)bind(component, view, R.layout.fragment_base_static_creation);
  }
}
