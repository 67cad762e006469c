/*
 * Binds an add_text_modal layout and exposes its AddTextView and its root ConstraintLayout. Both
 * inflate overloads funnel into bind, which checks the single required child and reuses the root
 * view itself as the parent-layout field.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.AddTextView;

public final class AddTextModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddTextView addTextModalAddtextView;

  @NonNull
  public final ConstraintLayout addTextModalParentLayout;

  private AddTextModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddTextView addTextModalAddtextView,
      @NonNull ConstraintLayout addTextModalParentLayout) {
    this.rootView = rootView;
    this.addTextModalAddtextView = addTextModalAddtextView;
    this.addTextModalParentLayout = addTextModalParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTextModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root the layout itself. A
    // null parent with attachToParent true fails inside addView.
    View root = inflater.inflate(R.layout.add_text_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTextModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addTextModalAddtextView;
      // This is the only lookup by id, so a missing AddTextView is the only way to reach the error
      // path.
      AddTextView addTextModalAddtextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextModalAddtextView == null) {
        break missingId;
      }

      // The parent layout is the root view itself, so addTextModalParentLayout and getRoot()
      // return the same object.
      ConstraintLayout addTextModalParentLayout = (ConstraintLayout) rootView;

      return new AddTextModalBinding((ConstraintLayout) rootView, addTextModalAddtextView,
          addTextModalParentLayout);
    }
    // Because there is a single lookup, this message can only name the AddTextView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
