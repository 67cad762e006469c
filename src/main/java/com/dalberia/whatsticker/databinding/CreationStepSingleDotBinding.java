/*
 * Wraps a single-dot layout: a ConstraintLayout root holding one required CardView. inflate passes
 * the new root to bind, which returns a binding if the card is found and otherwise throws an error
 * naming the card's id.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class CreationStepSingleDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView creationStepSingleDotView;

  /**
   * Private, so only bind builds an instance, and only once the card is found.
   */
  private CreationStepSingleDotBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView creationStepSingleDotView) {
    this.rootView = rootView;
    this.creationStepSingleDotView = creationStepSingleDotView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationStepSingleDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationStepSingleDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets this layout's root rather than the parent, then
    // adds it by hand. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.creation_step_single_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationStepSingleDotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.creationStepSingleDotView;
      // The search covers only views below rootView. A non-ViewGroup root, or a card id held by a
      // view that is not a CardView, means the lookup fails.
      CardView creationStepSingleDotView = ViewBindings.findChildViewById(rootView, id);
      if (creationStepSingleDotView == null) {
        break missingId;
      }

      return new CreationStepSingleDotBinding((ConstraintLayout) rootView,
          creationStepSingleDotView);
    }
    // Reaching this line means the card was not found. Its id is converted to a resource name and
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
