/*
 * Gives typed access to the views of the fragment_complete_profile_empty_step layout: a top bar, a
 * fragment container, a continue card, a linear layout and a text view under a ConstraintLayout
 * root. Every static inflate and bind overload ends in ViewDataBinding, which either inflates the
 * layout resource or wraps a view already inflated from it. The subclass found for that layout
 * then fills the final view fields through the protected constructor. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms that take
 * one.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public abstract class FragmentCompleteProfileEmptyStepBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView completeProfileStepsFragmentContainer;

  @NonNull
  public final CardView fragmentCompleteProfileEmptyStepsContinueButton;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final SecondaryTopBar secondaryTopBar2;

  @NonNull
  public final TextView textView42;

  /**
   * Each view argument goes into a final field with no check, so the fields stay fixed for the
   * life of the binding. The root view and local field count are kept by the superclass.
   */
  protected FragmentCompleteProfileEmptyStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView completeProfileStepsFragmentContainer,
      CardView fragmentCompleteProfileEmptyStepsContinueButton, LinearLayout linearLayout11,
      ConstraintLayout parentLayout, SecondaryTopBar secondaryTopBar2, TextView textView42) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeProfileStepsFragmentContainer = completeProfileStepsFragmentContainer;
    this.fragmentCompleteProfileEmptyStepsContinueButton = fragmentCompleteProfileEmptyStepsContinueButton;
    this.linearLayout11 = linearLayout11;
    this.parentLayout = parentLayout;
    this.secondaryTopBar2 = secondaryTopBar2;
    this.textView42 = textView42;
  }

  @NonNull
  public static FragmentCompleteProfileEmptyStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileEmptyStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource and returns the binding attached to the new
    // tree, typed as this class.
    return ViewDataBinding.<FragmentCompleteProfileEmptyStepBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_empty_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompleteProfileEmptyStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileEmptyStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated tree is detached and takes no
    // layout parameters from a parent until the caller adds it somewhere.
    return ViewDataBinding.<FragmentCompleteProfileEmptyStepBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_empty_step, null, false, component);
  }

  public static FragmentCompleteProfileEmptyStepBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompleteProfileEmptyStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding runtime which binding class to build for the given
    // view; the result is cast to this type.
    return (FragmentCompleteProfileEmptyStepBinding)bind(component, view, R.layout.fragment_complete_profile_empty_step);
  }
}
