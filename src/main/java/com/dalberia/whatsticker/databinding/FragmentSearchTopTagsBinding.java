/*
 * Maps the search-top-tags layout to typed fields for a FlexboxLayout container, an inner
 * ConstraintLayout and a TextView. inflate builds the tree and passes its root to bind. bind finds
 * the three views in order and returns them with the root, or throws a NullPointerException naming
 * the first missing id.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentSearchTopTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fragmentSearchTopTagsContainerLayout;

  @NonNull
  public final ConstraintLayout fragmentSearchTopTagsParent;

  @NonNull
  public final TextView textView36;

  private FragmentSearchTopTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout fragmentSearchTopTagsContainerLayout,
      @NonNull ConstraintLayout fragmentSearchTopTagsParent, @NonNull TextView textView36) {
    this.rootView = rootView;
    this.fragmentSearchTopTagsContainerLayout = fragmentSearchTopTagsContainerLayout;
    this.fragmentSearchTopTagsParent = fragmentSearchTopTagsParent;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTopTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTopTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view this layout's root. Attaching is done
    // below with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_top_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTopTagsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that was not
    // found. The views are checked container first, then parent, then text view.
    missingId: {
      id = R.id.fragmentSearchTopTagsContainerLayout;
      FlexboxLayout fragmentSearchTopTagsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTopTagsContainerLayout == null) {
        break missingId;
      }

      id = R.id.fragmentSearchTopTagsParent;
      ConstraintLayout fragmentSearchTopTagsParent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTopTagsParent == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentSearchTopTagsBinding((ConstraintLayout) rootView,
          fragmentSearchTopTagsContainerLayout, fragmentSearchTopTagsParent, textView36);
    }
    // For example, a missing text view gives "Missing required view with ID:
    // com.dalberia.whatsticker:id/textView36".
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, a layout that lacks one of these ids fails here at bind time rather
    // than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
