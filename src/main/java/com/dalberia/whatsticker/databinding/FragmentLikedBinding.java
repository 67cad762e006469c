/*
 * Resolves the views of the liked layout: the root ConstraintLayout, an inner ConstraintLayout, a
 * SocialLoginView, a TabLayout and a ViewPager2. inflate creates the tree and delegates to bind.
 * bind takes the root as the base layout and finds the other four by ID in a fixed order. The
 * first ID it fails to find ends the search with a NullPointerException that names it. Both
 * rootView and fragmentLikedBaseLayout refer to the same root object.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SocialLoginView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLikedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentLikedBaseLayout;

  @NonNull
  public final ConstraintLayout fragmentLikedParent;

  @NonNull
  public final SocialLoginView fragmentLikedSocialLoginView;

  @NonNull
  public final TabLayout fragmentLikedTabLayout;

  @NonNull
  public final ViewPager2 fragmentLikedViewPager;

  private FragmentLikedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentLikedBaseLayout,
      @NonNull ConstraintLayout fragmentLikedParent,
      @NonNull SocialLoginView fragmentLikedSocialLoginView,
      @NonNull TabLayout fragmentLikedTabLayout, @NonNull ViewPager2 fragmentLikedViewPager) {
    this.rootView = rootView;
    this.fragmentLikedBaseLayout = fragmentLikedBaseLayout;
    this.fragmentLikedParent = fragmentLikedParent;
    this.fragmentLikedSocialLoginView = fragmentLikedSocialLoginView;
    this.fragmentLikedTabLayout = fragmentLikedTabLayout;
    this.fragmentLikedViewPager = fragmentLikedViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_liked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The base layout is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException for any other root type.
      ConstraintLayout fragmentLikedBaseLayout = (ConstraintLayout) rootView;

      // Search order is parent, social login view, tab layout, then view pager. For example, if
      // only the view pager is absent, the first three succeed and id ends up as the view pager's
      // ID.
      id = R.id.fragmentLikedParent;
      ConstraintLayout fragmentLikedParent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLikedParent == null) {
        break missingId;
      }

      id = R.id.fragmentLikedSocialLoginView;
      SocialLoginView fragmentLikedSocialLoginView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLikedSocialLoginView == null) {
        break missingId;
      }

      id = R.id.fragmentLikedTabLayout;
      TabLayout fragmentLikedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLikedTabLayout == null) {
        break missingId;
      }

      id = R.id.fragmentLikedViewPager;
      ViewPager2 fragmentLikedViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLikedViewPager == null) {
        break missingId;
      }

      // rootView and fragmentLikedBaseLayout are passed as the same object.
      return new FragmentLikedBinding((ConstraintLayout) rootView, fragmentLikedBaseLayout,
          fragmentLikedParent, fragmentLikedSocialLoginView, fragmentLikedTabLayout,
          fragmentLikedViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing ID, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
