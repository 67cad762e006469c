/*
 * Binds the card and text of the horizontal_tags_list_item layout to typed fields. inflate creates
 * the view using the parent only for layout params, attaches it when requested, and then calls
 * bind. bind looks up the card and then the text by id, and throws with the name of the first view
 * it cannot find.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class HorizontalTagsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView horizontalTagsListItemCardView;

  @NonNull
  public final TextView textView29;

  private HorizontalTagsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView horizontalTagsListItemCardView, @NonNull TextView textView29) {
    this.rootView = rootView;
    this.horizontalTagsListItemCardView = horizontalTagsListItemCardView;
    this.textView29 = textView29;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalTagsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalTagsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this call, so the returned root is the item view itself.
    View root = inflater.inflate(R.layout.horizontal_tags_list_item, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalTagsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card first and then text, and a break leaves id set to the one that failed.
    missingId: {
      id = R.id.horizontalTagsListItemCardView;
      CardView horizontalTagsListItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTagsListItemCardView == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new HorizontalTagsListItemBinding((ConstraintLayout) rootView,
          horizontalTagsListItemCardView, textView29);
    }
    // getResourceName gives the readable package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
