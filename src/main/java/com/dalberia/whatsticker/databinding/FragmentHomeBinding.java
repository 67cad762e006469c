/*
 * Binds the home layout to a ConstraintLayout root, a RecyclerView and the SwipeRefreshLayout
 * around it. inflate builds the view tree and hands it to bind. bind either returns a binding with
 * both children resolved or throws, naming the first ID it could not find. The two-argument
 * inflate and bind are the only ways to get an instance, because the constructor is private.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentHomeCloudPacksRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentHomeCloudPacksSwipeLayout;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentHomeCloudPacksRecyclerView,
      @NonNull SwipeRefreshLayout fragmentHomeCloudPacksSwipeLayout) {
    this.rootView = rootView;
    this.fragmentHomeCloudPacksRecyclerView = fragmentHomeCloudPacksRecyclerView;
    this.fragmentHomeCloudPacksSwipeLayout = fragmentHomeCloudPacksSwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching happens only through addView below, which
    // needs a non-null parent when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, recycler view first, and stop at the first miss. If both IDs are
    // absent, only the recycler view's ID is reported.
    missingId: {
      id = R.id.fragmentHomeCloudPacksRecyclerView;
      RecyclerView fragmentHomeCloudPacksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCloudPacksRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentHomeCloudPacksSwipeLayout;
      SwipeRefreshLayout fragmentHomeCloudPacksSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCloudPacksSwipeLayout == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. Neither @NonNull field can be null here.
      return new FragmentHomeBinding((ConstraintLayout) rootView,
          fragmentHomeCloudPacksRecyclerView, fragmentHomeCloudPacksSwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its resource name for the message. It throws if
    // the ID is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
