/*
 * Binds the top bar and web view of the fragment_url_view layout to typed fields. inflate creates
 * the tree, optionally adds it to a parent, then calls bind. bind requires both children and
 * reports the first one it cannot find by its resource name. getRoot returns the root cast to
 * ConstraintLayout.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public final class FragmentUrlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondaryTopBar fragmentUrlViewSecondaryTopBar;

  @NonNull
  public final WebView fragmentUrlViewWebView;

  private FragmentUrlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryTopBar fragmentUrlViewSecondaryTopBar,
      @NonNull WebView fragmentUrlViewWebView) {
    this.rootView = rootView;
    this.fragmentUrlViewSecondaryTopBar = fragmentUrlViewSecondaryTopBar;
    this.fragmentUrlViewWebView = fragmentUrlViewWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the view is not attached, because attachToRoot
    // is false here.
    View root = inflater.inflate(R.layout.fragment_url_view, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block leaves id on the failed lookup; the top bar is checked first, so it
    // is named if both are missing.
    missingId: {
      id = R.id.fragmentUrlViewSecondaryTopBar;
      SecondaryTopBar fragmentUrlViewSecondaryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrlViewSecondaryTopBar == null) {
        break missingId;
      }

      id = R.id.fragmentUrlViewWebView;
      WebView fragmentUrlViewWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUrlViewWebView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException before a
      // binding is made.
      return new FragmentUrlViewBinding((ConstraintLayout) rootView,
          fragmentUrlViewSecondaryTopBar, fragmentUrlViewWebView);
    }
    // Converts the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
