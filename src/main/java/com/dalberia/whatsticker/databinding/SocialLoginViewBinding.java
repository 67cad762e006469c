/*
 * Wraps the inflated social_login_view layout so callers get typed, non-null references to its
 * three login button rows, its images and its text views without looking each one up. inflate lets
 * the inflater build the layout unattached, optionally adds it to the parent, then hands the root
 * to bind. bind looks up every required view by id in a fixed order. It either builds the binding
 * from all of them or throws at the first absent one, so a returned instance never holds a null
 * view. The root must be a ConstraintLayout because bind casts it to one.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class SocialLoginViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout that bind required.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentLoginAppleButton;

  @NonNull
  public final LinearLayout fragmentLoginFacebookButton;

  @NonNull
  public final LinearLayout fragmentLoginGoogleButton;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView14b;

  @NonNull
  public final ImageView imageView14b2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView socialLoginViewPrivacyPolicy;

  @NonNull
  public final TextView socialLoginViewTermsAndConditions;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView31c;

  @NonNull
  public final TextView textView31c2;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView58;

  /**
   * Private, so an instance can only come from bind, which passes views it has already checked for
   * null.
   */
  private SocialLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentLoginAppleButton,
      @NonNull LinearLayout fragmentLoginFacebookButton,
      @NonNull LinearLayout fragmentLoginGoogleButton, @NonNull ImageView imageView14,
      @NonNull ImageView imageView14b, @NonNull ImageView imageView14b2,
      @NonNull LinearLayout linearLayout5, @NonNull TextView socialLoginViewPrivacyPolicy,
      @NonNull TextView socialLoginViewTermsAndConditions, @NonNull TextView textView31,
      @NonNull TextView textView31c, @NonNull TextView textView31c2, @NonNull TextView textView32,
      @NonNull TextView textView58) {
    this.rootView = rootView;
    this.fragmentLoginAppleButton = fragmentLoginAppleButton;
    this.fragmentLoginFacebookButton = fragmentLoginFacebookButton;
    this.fragmentLoginGoogleButton = fragmentLoginGoogleButton;
    this.imageView14 = imageView14;
    this.imageView14b = imageView14b;
    this.imageView14b2 = imageView14b2;
    this.linearLayout5 = linearLayout5;
    this.socialLoginViewPrivacyPolicy = socialLoginViewPrivacyPolicy;
    this.socialLoginViewTermsAndConditions = socialLoginViewTermsAndConditions;
    this.textView31 = textView31;
    this.textView31c = textView31c;
    this.textView31c2 = textView31c2;
    this.textView32 = textView32;
    this.textView58 = textView58;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached layout with no parent; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs; the parent is still used for layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.social_login_view, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLoginViewBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when the block is left early it names
    // the first view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null; reaching the return means all fourteen
    // views were found.
    missingId: {
      id = R.id.fragmentLoginAppleButton;
      // findChildViewById searches the children of rootView and their descendants, so a view
      // outside this layout is never picked up.
      LinearLayout fragmentLoginAppleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginAppleButton == null) {
        break missingId;
      }

      id = R.id.fragmentLoginFacebookButton;
      LinearLayout fragmentLoginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginFacebookButton == null) {
        break missingId;
      }

      id = R.id.fragmentLoginGoogleButton;
      LinearLayout fragmentLoginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginGoogleButton == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView14b;
      ImageView imageView14b = ViewBindings.findChildViewById(rootView, id);
      if (imageView14b == null) {
        break missingId;
      }

      id = R.id.imageView14b2;
      ImageView imageView14b2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14b2 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.socialLoginViewPrivacyPolicy;
      TextView socialLoginViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.socialLoginViewTermsAndConditions;
      TextView socialLoginViewTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginViewTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView31c;
      TextView textView31c = ViewBindings.findChildViewById(rootView, id);
      if (textView31c == null) {
        break missingId;
      }

      id = R.id.textView31c2;
      TextView textView31c2 = ViewBindings.findChildViewById(rootView, id);
      if (textView31c2 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new SocialLoginViewBinding((ConstraintLayout) rootView, fragmentLoginAppleButton,
          fragmentLoginFacebookButton, fragmentLoginGoogleButton, imageView14, imageView14b,
          imageView14b2, linearLayout5, socialLoginViewPrivacyPolicy,
          socialLoginViewTermsAndConditions, textView31, textView31c, textView31c2, textView32,
          textView58);
    }
    // Example: if the Facebook row is absent, the Apple lookup passed, id was then set to
    // R.id.fragmentLoginFacebookButton and the break lands here, so the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is reported when binding, not later
    // on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
