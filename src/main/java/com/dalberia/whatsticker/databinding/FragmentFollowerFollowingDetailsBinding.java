/*
 * Holds typed references to the follower/following details layout: a ConstraintLayout root, a
 * RecyclerView and a SecondaryTopBar. You get an instance from inflate, which creates the view
 * tree and passes it to bind, or from bind on a view that already exists. bind looks up each
 * required child by ID and builds the object only when all of them are found. The references are
 * final, so they stay fixed for the life of the binding.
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
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public final class FragmentFollowerFollowingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentFollowerFollowingRecyclerView;

  @NonNull
  public final SecondaryTopBar fragmentFollowerFollowingTopBar;

  private FragmentFollowerFollowingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentFollowerFollowingRecyclerView,
      @NonNull SecondaryTopBar fragmentFollowerFollowingTopBar) {
    this.rootView = rootView;
    this.fragmentFollowerFollowingRecyclerView = fragmentFollowerFollowingRecyclerView;
    this.fragmentFollowerFollowingTopBar = fragmentFollowerFollowingTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowerFollowingDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent. The root therefore gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowerFollowingDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; the view is
    // attached by hand below. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_follower_following_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowerFollowingDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup. If a lookup fails and the labelled block is left, id still
    // holds the missing ID, so the exception can name it.
    int id;
    missingId: {
      id = R.id.fragmentFollowerFollowingRecyclerView;
      RecyclerView fragmentFollowerFollowingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentFollowerFollowingTopBar;
      SecondaryTopBar fragmentFollowerFollowingTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowerFollowingTopBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFollowerFollowingDetailsBinding((ConstraintLayout) rootView,
          fragmentFollowerFollowingRecyclerView, fragmentFollowerFollowingTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
