/*
 * Plain view binding, with no data binding, for the create-pack screen: it holds the root
 * ConstraintLayout and seven required child views. inflate always inflates fragment_create_pack
 * detached, adds it to the parent only if asked, and passes the root to bind. bind looks up each
 * child by id in order. If any is absent, it throws a NullPointerException that names the first
 * missing resource.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentCreatePackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondaryTopBar createPackTopActionbar;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView5f;

  @NonNull
  public final SwitchCompat privatePackSwitch;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextInputEditText typePackNameInput;

  @NonNull
  public final ConstraintLayout typePackNameLayout;

  private FragmentCreatePackBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryTopBar createPackTopActionbar, @NonNull ImageView imageView28,
      @NonNull ImageView imageView5f, @NonNull SwitchCompat privatePackSwitch,
      @NonNull TextView textView66, @NonNull TextInputEditText typePackNameInput,
      @NonNull ConstraintLayout typePackNameLayout) {
    this.rootView = rootView;
    this.createPackTopActionbar = createPackTopActionbar;
    this.imageView28 = imageView28;
    this.imageView5f = imageView5f;
    this.privatePackSwitch = privatePackSwitch;
    this.textView66 = textView66;
    this.typePackNameInput = typePackNameInput;
    this.typePackNameLayout = typePackNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The inflated ConstraintLayout is returned as the binding's root.
    return rootView;
  }

  @NonNull
  public static FragmentCreatePackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and no parent layout params are resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the call returns the new root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_create_pack, parent, false);
    // attachToParent is only valid with a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePackBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null; the constructor runs only when all
    // seven views are found.
    missingId: {
      id = R.id.createPackTopActionbar;
      // findChildViewById searches the views under rootView for the id.
      SecondaryTopBar createPackTopActionbar = ViewBindings.findChildViewById(rootView, id);
      if (createPackTopActionbar == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView5f;
      ImageView imageView5f = ViewBindings.findChildViewById(rootView, id);
      if (imageView5f == null) {
        break missingId;
      }

      id = R.id.privatePackSwitch;
      SwitchCompat privatePackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (privatePackSwitch == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.typePackNameInput;
      TextInputEditText typePackNameInput = ViewBindings.findChildViewById(rootView, id);
      if (typePackNameInput == null) {
        break missingId;
      }

      id = R.id.typePackNameLayout;
      ConstraintLayout typePackNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (typePackNameLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentCreatePackBinding((ConstraintLayout) rootView, createPackTopActionbar,
          imageView28, imageView5f, privatePackSwitch, textView66, typePackNameInput,
          typePackNameLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
