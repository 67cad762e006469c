/*
 * Maps the search-queries layout to typed fields for a parent ConstraintLayout, a TabLayout and a
 * ViewPager2. inflate builds the tree and hands its root to bind. bind looks the three views up in
 * that order and returns them with the root, or throws naming the first one absent.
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
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchQueriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentSearchQueryParent;

  @NonNull
  public final TabLayout fragmentSearchQueryTabLayout;

  @NonNull
  public final ViewPager2 fragmentSearchQueryViewPager;

  private FragmentSearchQueriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentSearchQueryParent,
      @NonNull TabLayout fragmentSearchQueryTabLayout,
      @NonNull ViewPager2 fragmentSearchQueryViewPager) {
    this.rootView = rootView;
    this.fragmentSearchQueryParent = fragmentSearchQueryParent;
    this.fragmentSearchQueryTabLayout = fragmentSearchQueryTabLayout;
    this.fragmentSearchQueryViewPager = fragmentSearchQueryViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no container layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view this layout's root, which bind
    // needs. If a parent is given, it only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_search_queries, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but this line requires it to be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchQueriesBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // With all three views present the block returns; only a break reaches the code after it, with
    // id naming the missing view.
    missingId: {
      id = R.id.fragmentSearchQueryParent;
      ConstraintLayout fragmentSearchQueryParent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchQueryParent == null) {
        break missingId;
      }

      id = R.id.fragmentSearchQueryTabLayout;
      TabLayout fragmentSearchQueryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchQueryTabLayout == null) {
        break missingId;
      }

      id = R.id.fragmentSearchQueryViewPager;
      ViewPager2 fragmentSearchQueryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchQueryViewPager == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentSearchQueriesBinding((ConstraintLayout) rootView, fragmentSearchQueryParent,
          fragmentSearchQueryTabLayout, fragmentSearchQueryViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name is resolved from id. For example, a missing pager gives "Missing required view with
    // ID: com.dalberia.whatsticker:id/fragmentSearchQueryViewPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
