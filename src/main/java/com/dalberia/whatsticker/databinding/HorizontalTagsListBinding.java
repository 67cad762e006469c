/*
 * Gives typed access to the recycler view and label of the horizontal_tags_list layout. inflate
 * inflates the layout with the parent's layout params, adds it to the parent if asked, and passes
 * the root to bind. bind resolves both children by id and fails with a NullPointerException naming
 * the first missing one.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class HorizontalTagsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView horizontalTagsListRecyclerView;

  @NonNull
  public final TextView textView25;

  private HorizontalTagsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView horizontalTagsListRecyclerView, @NonNull TextView textView25) {
    this.rootView = rootView;
    this.horizontalTagsListRecyclerView = horizontalTagsListRecyclerView;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalTagsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalTagsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call, so bind always receives the layout's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.horizontal_tags_list, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalTagsListBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted lookup, so the error names the recycler view when both children
    // are absent.
    missingId: {
      id = R.id.horizontalTagsListRecyclerView;
      RecyclerView horizontalTagsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTagsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout at the top of the layout.
      return new HorizontalTagsListBinding((ConstraintLayout) rootView,
          horizontalTagsListRecyclerView, textView25);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
