/*
 * Gathers the pick-a-pack layout's views under a ConstraintLayout root: an add CardView, two
 * TextViews including the no-packs message, a SecondaryTopBar and a RecyclerView of packs. inflate
 * builds the tree and calls bind. bind looks up all five children by ID and returns the binding
 * only when every one was found. Otherwise it throws a NullPointerException naming the first
 * missing ID, so a caller never gets a binding with a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public final class FragmentPickAPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView fragmentPackDetailsAddView;

  @NonNull
  public final TextView noPacksFoundTextView;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final SecondaryTopBar topActionbar;

  @NonNull
  public final RecyclerView userPacksRecyclerView;

  private FragmentPickAPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView fragmentPackDetailsAddView, @NonNull TextView noPacksFoundTextView,
      @NonNull TextView textView42, @NonNull SecondaryTopBar topActionbar,
      @NonNull RecyclerView userPacksRecyclerView) {
    this.rootView = rootView;
    this.fragmentPackDetailsAddView = fragmentPackDetailsAddView;
    this.noPacksFoundTextView = noPacksFoundTextView;
    this.textView42 = textView42;
    this.topActionbar = topActionbar;
    this.userPacksRecyclerView = userPacksRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickAPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params. The caller is responsible for adding
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickAPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; inflate itself never attaches. When
    // attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pick_a_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickAPackBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is add view, no-packs text, textView42, top bar, recycler view. The search
    // stops at the first failure, and id keeps that failing ID.
    missingId: {
      id = R.id.fragmentPackDetailsAddView;
      CardView fragmentPackDetailsAddView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPackDetailsAddView == null) {
        break missingId;
      }

      id = R.id.noPacksFoundTextView;
      TextView noPacksFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPacksFoundTextView == null) {
        break missingId;
      }

      // Reached only when the first two views were found. A failure here reports textView42's ID.
      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.topActionbar;
      SecondaryTopBar topActionbar = ViewBindings.findChildViewById(rootView, id);
      if (topActionbar == null) {
        break missingId;
      }

      id = R.id.userPacksRecyclerView;
      RecyclerView userPacksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userPacksRecyclerView == null) {
        break missingId;
      }

      // All five lookups succeeded at this point. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentPickAPackBinding((ConstraintLayout) rootView, fragmentPackDetailsAddView,
          noPacksFoundTextView, textView42, topActionbar, userPacksRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing ID is appended to the message so the absent view can be
    // identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
