/*
 * Holds direct references to the close ImageView, the NestedScrollView and the two TextViews of
 * the modal_with_text layout, whose root must be a ConstraintLayout. Both inflate methods inflate
 * without attaching, add the root to the parent by hand when asked, and then call bind. bind looks
 * up each required child by id and builds the binding only when all four are found. There are no
 * variables and no rebinding; the fields are plain view references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

/**
 * View binding for modal_with_text.
 */
public final class ModalWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView modalWithTextCloseView;

  @NonNull
  public final NestedScrollView modalWithTextNestedScrollView;

  @NonNull
  public final TextView modalWithTextTextView;

  @NonNull
  public final TextView modalWithTextTitleView;

  private ModalWithTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView modalWithTextCloseView, @NonNull NestedScrollView modalWithTextNestedScrollView, @NonNull TextView modalWithTextTextView, @NonNull TextView modalWithTextTitleView) {
    this.rootView = rootView;
    this.modalWithTextCloseView = modalWithTextCloseView;
    this.modalWithTextNestedScrollView = modalWithTextNestedScrollView;
    this.modalWithTextTextView = modalWithTextTextView;
    this.modalWithTextTitleView = modalWithTextTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalWithTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the view below still applies the parent's layout params. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.modal_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalWithTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves the id of the
    // first missing view for the message below.
    missingId: {
      id = R.id.modalWithTextCloseView;
      ImageView modalWithTextCloseView = ViewBindings.findChildViewById(rootView, id);
      if (modalWithTextCloseView == null) {
        break missingId;
      }

      id = R.id.modalWithTextNestedScrollView;
      NestedScrollView modalWithTextNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (modalWithTextNestedScrollView == null) {
        break missingId;
      }

      id = R.id.modalWithTextTextView;
      TextView modalWithTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (modalWithTextTextView == null) {
        break missingId;
      }

      id = R.id.modalWithTextTitleView;
      TextView modalWithTextTitleView = ViewBindings.findChildViewById(rootView, id);
      if (modalWithTextTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ModalWithTextBinding((ConstraintLayout) rootView, modalWithTextCloseView, modalWithTextNestedScrollView, modalWithTextTextView, modalWithTextTitleView);
    }
    // Reached only through a break. The exception message carries the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
