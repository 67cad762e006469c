/*
 * Gives typed access to the list and top bar of the fragment_top_download_stickers layout. inflate
 * creates the view tree and may attach it to a parent, and bind then resolves both children by id.
 * The binding is built only if both are found; otherwise bind throws a NullPointerException naming
 * the missing id. The root is cast to ConstraintLayout and exposed through getRoot.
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

public final class FragmentTopDownloadStickersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentTopDownloadStickersRecyclerView;

  @NonNull
  public final SecondaryTopBar fragmentTopDownloadStickersTopBar;

  private FragmentTopDownloadStickersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentTopDownloadStickersRecyclerView,
      @NonNull SecondaryTopBar fragmentTopDownloadStickersTopBar) {
    this.rootView = rootView;
    this.fragmentTopDownloadStickersRecyclerView = fragmentTopDownloadStickersRecyclerView;
    this.fragmentTopDownloadStickersTopBar = fragmentTopDownloadStickersTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopDownloadStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopDownloadStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view happens below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_top_download_stickers, parent, false);
    // addView is called on parent without a check, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopDownloadStickersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. The recycler view is
    // checked first, so if both views are missing, it is the one reported.
    missingId: {
      id = R.id.fragmentTopDownloadStickersRecyclerView;
      RecyclerView fragmentTopDownloadStickersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTopDownloadStickersRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentTopDownloadStickersTopBar;
      SecondaryTopBar fragmentTopDownloadStickersTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTopDownloadStickersTopBar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new FragmentTopDownloadStickersBinding((ConstraintLayout) rootView,
          fragmentTopDownloadStickersRecyclerView, fragmentTopDownloadStickersTopBar);
    }
    // The resource name of the last attempted id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
