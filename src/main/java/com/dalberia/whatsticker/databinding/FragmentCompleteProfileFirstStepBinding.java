/*
 * Gives typed access to the views of fragment_complete_profile_first_step: name and username text
 * inputs, their two titles, a divider view, and the binding of an included header layout. The
 * static inflate and bind overloads call ViewDataBinding.inflateInternal or bind with this
 * layout's resource id. The default-component overloads forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). The subclass passes the views to the protected
 * constructor, which stores them in final fields.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentCompleteProfileFirstStepBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText completeProfileNameTextInput;

  @NonNull
  public final TextInputEditText completeProfileUsernameTextInput;

  @NonNull
  public final View divider8;

  @NonNull
  public final TextView fragmentCompleteProfileNameTitle;

  @NonNull
  public final TextView fragmentCompleteProfileUsernameTitle;

  /**
   * Holds the binding object of the included header layout, not a plain view. The subclass sets
   * the header's image and text during its own bind, so that content appears only after the first
   * executeBindings.
   */
  @NonNull
  public final CompleteProfileStepHeaderWithStickerBinding include13;

  /**
   * Stores each argument as given; the header binding arrives already built by the subclass from
   * the same inflated tree.
   */
  protected FragmentCompleteProfileFirstStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText completeProfileNameTextInput,
      TextInputEditText completeProfileUsernameTextInput, View divider8,
      TextView fragmentCompleteProfileNameTitle, TextView fragmentCompleteProfileUsernameTitle,
      CompleteProfileStepHeaderWithStickerBinding include13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeProfileNameTextInput = completeProfileNameTextInput;
    this.completeProfileUsernameTextInput = completeProfileUsernameTextInput;
    this.divider8 = divider8;
    this.fragmentCompleteProfileNameTitle = fragmentCompleteProfileNameTitle;
    this.fragmentCompleteProfileUsernameTitle = fragmentCompleteProfileUsernameTitle;
    this.include13 = include13;
  }

  @NonNull
  public static FragmentCompleteProfileFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The attachToRoot flag follows LayoutInflater: true adds
    // the tree to root, false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's resource and returns the binding created for it, typed as this class.
    return ViewDataBinding.<FragmentCompleteProfileFirstStepBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_first_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompleteProfileFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentCompleteProfileFirstStepBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_first_step, null, false, component);
  }

  public static FragmentCompleteProfileFirstStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompleteProfileFirstStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id selects which binding class
    // the runtime builds.
    return (FragmentCompleteProfileFirstStepBinding)bind(component, view, R.layout.fragment_complete_profile_first_step);
  }
}
