/*
 * Declares typed references for the verification-request form: three included social-link
 * bindings, name, email and age text inputs, a submit card, a top bar and six text views. A
 * subclass fills the final fields through the protected constructor after mapping the layout. The
 * static inflate and bind methods build an instance from the fragment_create_verification_request
 * layout through ViewDataBinding. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentCreateVerificationRequestBinding extends ViewDataBinding {
  /**
   * The Facebook, Instagram and TikTok link rows each use the same nested SocialLinkItemBinding,
   * and each row's own views are reached through its binding.
   */
  @NonNull
  public final SocialLinkItemBinding fragmentCreateVerificationFbLink;

  @NonNull
  public final SocialLinkItemBinding fragmentCreateVerificationInstagramLink;

  /**
   * The age, email and name inputs are only held here; reading and checking their text is left to
   * the caller.
   */
  @NonNull
  public final TextInputEditText fragmentCreateVerificationRequestAgeInput;

  @NonNull
  public final TextInputEditText fragmentCreateVerificationRequestEmailInput;

  @NonNull
  public final TextInputEditText fragmentCreateVerificationRequestNameInput;

  /**
   * The submit control is a CardView, so any tap handling must be set on this card.
   */
  @NonNull
  public final CardView fragmentCreateVerificationRequestSubmitButton;

  @NonNull
  public final SecondaryTopBar fragmentCreateVerificationRequestTopBar;

  @NonNull
  public final SocialLinkItemBinding fragmentCreateVerificationTiktokLink;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  /**
   * _localFieldCount goes to the base class as the number of observable slots; the view arguments
   * arrive in the order the subclass casts them.
   */
  protected FragmentCreateVerificationRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SocialLinkItemBinding fragmentCreateVerificationFbLink,
      SocialLinkItemBinding fragmentCreateVerificationInstagramLink,
      TextInputEditText fragmentCreateVerificationRequestAgeInput,
      TextInputEditText fragmentCreateVerificationRequestEmailInput,
      TextInputEditText fragmentCreateVerificationRequestNameInput,
      CardView fragmentCreateVerificationRequestSubmitButton,
      SecondaryTopBar fragmentCreateVerificationRequestTopBar,
      SocialLinkItemBinding fragmentCreateVerificationTiktokLink, TextView textView,
      TextView textView13, TextView textView54, TextView textView55, TextView textView56,
      TextView textView57) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCreateVerificationFbLink = fragmentCreateVerificationFbLink;
    this.fragmentCreateVerificationInstagramLink = fragmentCreateVerificationInstagramLink;
    this.fragmentCreateVerificationRequestAgeInput = fragmentCreateVerificationRequestAgeInput;
    this.fragmentCreateVerificationRequestEmailInput = fragmentCreateVerificationRequestEmailInput;
    this.fragmentCreateVerificationRequestNameInput = fragmentCreateVerificationRequestNameInput;
    this.fragmentCreateVerificationRequestSubmitButton = fragmentCreateVerificationRequestSubmitButton;
    this.fragmentCreateVerificationRequestTopBar = fragmentCreateVerificationRequestTopBar;
    this.fragmentCreateVerificationTiktokLink = fragmentCreateVerificationTiktokLink;
    this.textView = textView;
    this.textView13 = textView13;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
  }

  @NonNull
  public static FragmentCreateVerificationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateVerificationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the form layout, optionally into root, and returns its binding.
    return ViewDataBinding.<FragmentCreateVerificationRequestBinding>inflateInternal(inflater, R.layout.fragment_create_verification_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateVerificationRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateVerificationRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false leaves the root unattached and without parent layout params.
    return ViewDataBinding.<FragmentCreateVerificationRequestBinding>inflateInternal(inflater, R.layout.fragment_create_verification_request, null, false, component);
  }

  @NonNull
  public static FragmentCreateVerificationRequestBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateVerificationRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be inflated from fragment_create_verification_request; the result is
    // cast to this type.
    return (FragmentCreateVerificationRequestBinding)bind(component, view, R.layout.fragment_create_verification_request);
  }
}
