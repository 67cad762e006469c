/*
 * Maps the base_main_fragment layout, whose root is a MotionLayout, to typed fields for its
 * navigation bar, top action bar and fragment container. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id and throws if any is
 * absent. The root serves as both rootView and mainBaseParentLayout, so getRoot() and that field
 * return the same object.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.BaseNavigationBar;
import com.dalberia.whatsticker.ui.custom_views.BaseTopActionBar;

public final class BaseMainFragmentBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final BaseNavigationBar mainActivityNavigationBar;

  @NonNull
  public final MotionLayout mainBaseParentLayout;

  @NonNull
  public final BaseTopActionBar mainBaseTopActionBar;

  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  private BaseMainFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull BaseNavigationBar mainActivityNavigationBar,
      @NonNull MotionLayout mainBaseParentLayout, @NonNull BaseTopActionBar mainBaseTopActionBar,
      @NonNull FragmentContainerView mainFragmentContainer) {
    this.rootView = rootView;
    this.mainActivityNavigationBar = mainActivityNavigationBar;
    this.mainBaseParentLayout = mainBaseParentLayout;
    this.mainBaseTopActionBar = mainBaseTopActionBar;
    this.mainFragmentContainer = mainFragmentContainer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the new root detached and without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment is done by hand afterward. A true attachToParent
    // therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.base_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookups run in field order, so a layout missing several views reports only the first:
    // the navigation bar, then the top action bar, then the container.
    missingId: {
      id = R.id.mainActivityNavigationBar;
      BaseNavigationBar mainActivityNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityNavigationBar == null) {
        break missingId;
      }

      // The parent layout is the root itself, not a child found by id. A root that is not a
      // MotionLayout makes this cast throw ClassCastException.
      MotionLayout mainBaseParentLayout = (MotionLayout) rootView;

      id = R.id.mainBaseTopActionBar;
      BaseTopActionBar mainBaseTopActionBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBaseTopActionBar == null) {
        break missingId;
      }

      id = R.id.mainFragmentContainer;
      FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      return new BaseMainFragmentBinding((MotionLayout) rootView, mainActivityNavigationBar,
          mainBaseParentLayout, mainBaseTopActionBar, mainFragmentContainer);
    }
    // getResourceName turns the numeric id into a readable "package:type/name" string, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
