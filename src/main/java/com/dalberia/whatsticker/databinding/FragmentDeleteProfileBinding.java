/*
 * Declares the binding type for the delete-profile layout. It holds the deactivate text view, the
 * secondary top bar and the image view as final fields, which the constructor fills from views the
 * data binding runtime has already found. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_delete_profile,
 * so the runtime supplies the concrete instance. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No bindable variable is declared, so callers only read
 * the view fields.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public abstract class FragmentDeleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentDeleteProfileDeactivateButton;

  @NonNull
  public final SecondaryTopBar fragmentDeleteProfileTopBar;

  @NonNull
  public final ImageView imageView6;

  /**
   * Subclasses pass views found in the inflated hierarchy. The parameters follow field name order,
   * not the lookup slot order, so the subclass passes slot 3, then 1, then 2.
   */
  protected FragmentDeleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentDeleteProfileDeactivateButton,
      SecondaryTopBar fragmentDeleteProfileTopBar,
      ImageView imageView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDeleteProfileDeactivateButton = fragmentDeleteProfileDeactivateButton;
    this.fragmentDeleteProfileTopBar = fragmentDeleteProfileTopBar;
    this.imageView6 = imageView6;
  }

  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and returns the binding for it. attachToRoot decides whether
    // the inflated hierarchy is added to root.
    return ViewDataBinding.<FragmentDeleteProfileBinding>inflateInternal(inflater, R.layout.fragment_delete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view's layout params are not resolved against any
    // parent until it is added somewhere.
    return ViewDataBinding.<FragmentDeleteProfileBinding>inflateInternal(inflater, R.layout.fragment_delete_profile, null, false, component);
  }

  @NonNull
  public static FragmentDeleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_delete_profile hierarchy, or the cast
    // and lookup cannot yield this type.
    return (FragmentDeleteProfileBinding)bind(component, view, R.layout.fragment_delete_profile);
  }
}
