/*
 * Ties the views of the weekly-top search layout to typed fields. The layout can be inflated from
 * R.layout.fragment_search_top_weekly, or an existing view can be wrapped. Both inflate overloads
 * end in bind, which finds five required child views by id and hands them, with the
 * ConstraintLayout root, to the private constructor. When any of those views is absent, bind
 * throws instead of returning a partly filled binding, so every field is non-null once
 * construction succeeds.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class FragmentSearchTopWeeklyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element has to be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentSearchTop5CreatorsLayout;

  @NonNull
  public final ScrollView fragmentSearchTopStickersParent;

  @NonNull
  public final RecyclerView fragmentSearchTopStickersRecyclerView;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all five
   * lookups have returned a view.
   */
  private FragmentSearchTopWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentSearchTop5CreatorsLayout,
      @NonNull ScrollView fragmentSearchTopStickersParent,
      @NonNull RecyclerView fragmentSearchTopStickersRecyclerView, @NonNull TextView textView37,
      @NonNull TextView textView38) {
    this.rootView = rootView;
    this.fragmentSearchTop5CreatorsLayout = fragmentSearchTop5CreatorsLayout;
    this.fragmentSearchTopStickersParent = fragmentSearchTopStickersParent;
    this.fragmentSearchTopStickersRecyclerView = fragmentSearchTopStickersRecyclerView;
    this.textView37 = textView37;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTopWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached; the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTopWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always, then adding by hand, keeps root as the layout's
    // own view; LayoutInflater given attach=true would return the parent instead, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_search_top_weekly, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTopWeeklyBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that after a break the error message can name the
    // view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out past the return and falls through to the
    // exception below, so one throw site serves all five checks.
    missingId: {
      id = R.id.fragmentSearchTop5CreatorsLayout;
      // findChildViewById searches the descendants of rootView for the id and yields null when no
      // match exists.
      LinearLayout fragmentSearchTop5CreatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTop5CreatorsLayout == null) {
        break missingId;
      }

      id = R.id.fragmentSearchTopStickersParent;
      ScrollView fragmentSearchTopStickersParent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTopStickersParent == null) {
        break missingId;
      }

      id = R.id.fragmentSearchTopStickersRecyclerView;
      RecyclerView fragmentSearchTopStickersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchTopStickersRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails if the root view is not a
      // ConstraintLayout.
      return new FragmentSearchTopWeeklyBinding((ConstraintLayout) rootView,
          fragmentSearchTop5CreatorsLayout, fragmentSearchTopStickersParent,
          fragmentSearchTopStickersRecyclerView, textView37, textView38);
    }
    // Turns the numeric id into its full resource name; for example, a failure at the textView37
    // lookup reports that entry's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
