/*
 * Wraps activity_main, whose root ConstraintLayout holds one FragmentContainerView, and exposes
 * both as typed fields. inflate passes the inflated root to bind. bind requires the container to
 * be present and otherwise throws a NullPointerException naming its ID.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mainActivityFragmentContainer;

  /**
   * The root view itself under a second name; bind sets it from rootView.
   */
  @NonNull
  public final ConstraintLayout mainBaseRootView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mainActivityFragmentContainer,
      @NonNull ConstraintLayout mainBaseRootView) {
    this.rootView = rootView;
    this.mainActivityFragmentContainer = mainActivityFragmentContainer;
    this.mainBaseRootView = mainBaseRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. When attachToParent
    // is true the view is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned inside the call, so when the result is null, id already names the
      // missing container for the message below.
      FragmentContainerView mainActivityFragmentContainer = ViewBindings.findChildViewById(rootView, id = R.id.mainActivityFragmentContainer);
      if (mainActivityFragmentContainer == null) {
        break missingId;
      }

      // Because this is a cast rather than a lookup, a root that is not a ConstraintLayout throws
      // ClassCastException instead.
      ConstraintLayout mainBaseRootView = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, mainActivityFragmentContainer,
          mainBaseRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
