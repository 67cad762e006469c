/*
 * Gives typed access to the views of fragment_complete_profile_second_step: a bio text input, its
 * title, and the binding of an included header layout. The inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind, each with this
 * layout's resource id. The default-component overloads forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). The constructor stores what the subclass passes in final
 * fields.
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

public abstract class FragmentCompleteProfileSecondStepBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText completeProfileBioTextInput;

  @NonNull
  public final TextView fragmentCompleteProfileBioTitle;

  /**
   * Holds the binding of the included header layout rather than a view; its variables are set
   * through that binding's own setters.
   */
  @NonNull
  public final CompleteProfileStepHeaderWithStickerBinding include13;

  /**
   * Stores each argument unchanged; the header binding comes already built from the same inflated
   * tree.
   */
  protected FragmentCompleteProfileSecondStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText completeProfileBioTextInput,
      TextView fragmentCompleteProfileBioTitle,
      CompleteProfileStepHeaderWithStickerBinding include13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeProfileBioTextInput = completeProfileBioTextInput;
    this.fragmentCompleteProfileBioTitle = fragmentCompleteProfileBioTitle;
    this.include13 = include13;
  }

  @NonNull
  public static FragmentCompleteProfileSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the tree is added to root
    // or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's resource and returns the binding created for it, typed as this class.
    return ViewDataBinding.<FragmentCompleteProfileSecondStepBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_second_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompleteProfileSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree that the caller must attach.
    return ViewDataBinding.<FragmentCompleteProfileSecondStepBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_second_step, null, false, component);
  }

  public static FragmentCompleteProfileSecondStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompleteProfileSecondStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the layout id selects the binding class the runtime builds.
    return (FragmentCompleteProfileSecondStepBinding)bind(component, view, R.layout.fragment_complete_profile_second_step);
  }
}
