/*
 * Wraps the request_login_modal layout: it inflates the layout or takes an already inflated root,
 * finds its two required children by id and keeps typed references to them. Both inflate overloads
 * end in bind, which is where a missing child is detected and reported.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SocialLoginView;

/**
 * View binding for request_login_modal.
 */
public final class RequestLoginModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final SocialLoginView socialLoginView;

  /**
   * Private, so instances come from bind, which creates one only after both children have been
   * found.
   */
  private RequestLoginModalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10, @NonNull SocialLoginView socialLoginView) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.socialLoginView = socialLoginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestLoginModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestLoginModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still takes layout params from parent. The view is added
    // to parent only when attachToParent is true, and then parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.request_login_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestLoginModalBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so when a lookup returns null and control breaks out of the
    // labeled block, the message names exactly that view; imageView10 is checked before
    // socialLoginView.
    int id;
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.socialLoginView;
      SocialLoginView socialLoginView = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type makes this cast throw
      // ClassCastException.
      return new RequestLoginModalBinding((ConstraintLayout) rootView, imageView10, socialLoginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
