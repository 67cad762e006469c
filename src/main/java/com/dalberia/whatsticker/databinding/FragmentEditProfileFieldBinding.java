/*
 * Binds the edit-profile-field layout by plain view lookup, with no variables and no rebind cycle.
 * inflate always inflates R.layout.fragment_edit_profile_field without attaching, adds the result
 * to parent when asked, and hands the root to bind. bind looks up five required descendants by id
 * in a fixed order and builds the binding only if every one is found. The first missing view ends
 * the search and raises a NullPointerException naming that id's resource name. The root is cast to
 * ConstraintLayout, which getRoot then returns.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for fragment_edit_profile_field.
 */
public final class FragmentEditProfileFieldBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText baseTopActionBarSearchTextInput;

  @NonNull
  public final ImageView fragmentEditProfileFieldClearTextView;

  @NonNull
  public final SecondaryTopBar fragmentEditProfileFieldTopBar;

  @NonNull
  public final TextView fragmentEditProfileFieldValueHint;

  @NonNull
  public final TextView fragmentEditProfileFieldValueTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentEditProfileFieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText baseTopActionBarSearchTextInput, @NonNull ImageView fragmentEditProfileFieldClearTextView, @NonNull SecondaryTopBar fragmentEditProfileFieldTopBar, @NonNull TextView fragmentEditProfileFieldValueHint, @NonNull TextView fragmentEditProfileFieldValueTitle) {
    this.rootView = rootView;
    this.baseTopActionBarSearchTextInput = baseTopActionBarSearchTextInput;
    this.fragmentEditProfileFieldClearTextView = fragmentEditProfileFieldClearTextView;
    this.fragmentEditProfileFieldTopBar = fragmentEditProfileFieldTopBar;
    this.fragmentEditProfileFieldValueHint = fragmentEditProfileFieldValueHint;
    this.fragmentEditProfileFieldValueTitle = fragmentEditProfileFieldValueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView still gives root layout params
    // from parent, and lets this method keep the root view itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile_field, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileFieldBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error after the block can name whichever
    // lookup failed.
    int id;
    // Each break leaves this labeled block early and falls through to the error; only a pass in
    // which all five lookups succeed reaches the return.
    missingId: {
      id = R.id.baseTopActionBarSearchTextInput;
      TextInputEditText baseTopActionBarSearchTextInput = ViewBindings.findChildViewById(rootView, id);
      if (baseTopActionBarSearchTextInput == null) {
        break missingId;
      }

      id = R.id.fragmentEditProfileFieldClearTextView;
      ImageView fragmentEditProfileFieldClearTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileFieldClearTextView == null) {
        break missingId;
      }

      id = R.id.fragmentEditProfileFieldTopBar;
      SecondaryTopBar fragmentEditProfileFieldTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileFieldTopBar == null) {
        break missingId;
      }

      id = R.id.fragmentEditProfileFieldValueHint;
      TextView fragmentEditProfileFieldValueHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileFieldValueHint == null) {
        break missingId;
      }

      id = R.id.fragmentEditProfileFieldValueTitle;
      TextView fragmentEditProfileFieldValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileFieldValueTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentEditProfileFieldBinding((ConstraintLayout) rootView, baseTopActionBarSearchTextInput, fragmentEditProfileFieldClearTextView, fragmentEditProfileFieldTopBar, fragmentEditProfileFieldValueHint, fragmentEditProfileFieldValueTitle);
    }
    // For example, if the hint view is absent, id still holds its id here, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
