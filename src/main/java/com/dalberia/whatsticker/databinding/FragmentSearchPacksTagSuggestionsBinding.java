/*
 * Maps the tag-suggestions layout to typed fields for an inner ConstraintLayout and a
 * RecyclerView. inflate builds the tree and passes its root to bind, which finds both views and
 * stores them with the root, or throws naming the first id it could not find.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class FragmentSearchPacksTagSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up below the root, so it is a view distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout fragmentSearchPacksTagSuggestionsLayout;

  @NonNull
  public final RecyclerView fragmentSearchTagSuggestionRecyclerView;

  private FragmentSearchPacksTagSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentSearchPacksTagSuggestionsLayout,
      @NonNull RecyclerView fragmentSearchTagSuggestionRecyclerView) {
    this.rootView = rootView;
    this.fragmentSearchPacksTagSuggestionsLayout = fragmentSearchPacksTagSuggestionsLayout;
    this.fragmentSearchTagSuggestionRecyclerView = fragmentSearchTagSuggestionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPacksTagSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPacksTagSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root, and the parent only lends layout
    // params. If attachToParent is true while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_packs_tag_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPacksTagSuggestionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in field order, and a null result ends the search before any later view is
    // looked up.
    missingId: {
      id = R.id.fragmentSearchPacksTagSuggestionsLayout;
      ConstraintLayout fragmentSearchPacksTagSuggestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchPacksTagSuggestionsLayout == null) {
        break missingId;
      }

      id = R.id.fragmentSearchTagSuggestionRecyclerView;
      RecyclerView fragmentSearchTagSuggestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTagSuggestionRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSearchPacksTagSuggestionsBinding((ConstraintLayout) rootView,
          fragmentSearchPacksTagSuggestionsLayout, fragmentSearchTagSuggestionRecyclerView);
    }
    // If the id is absent from the resources, getResourceName throws Resources.NotFoundException
    // instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
