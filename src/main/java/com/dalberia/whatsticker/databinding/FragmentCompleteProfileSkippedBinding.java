/*
 * Declares typed references for the screen shown when profile completion is skipped: a continue
 * card, two images, two texts, a top bar, a spacer and five included verification-item bindings. A
 * subclass fills the final fields through the protected constructor. The static inflate and bind
 * methods build an instance from the fragment_complete_profile_skipped layout through
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public abstract class FragmentCompleteProfileSkippedBinding extends ViewDataBinding {
  @NonNull
  public final CardView fragmentCompleteProfileSkippedContinueButton;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView38;

  /**
   * All five include fields share one item binding type; the concrete class gives each its own
   * bullet string.
   */
  @NonNull
  public final RequestVerificationItemBinding include2;

  @NonNull
  public final RequestVerificationItemBinding include2a;

  @NonNull
  public final RequestVerificationItemBinding include2b;

  @NonNull
  public final RequestVerificationItemBinding include2c;

  @NonNull
  public final RequestVerificationItemBinding include2e;

  @NonNull
  public final SecondaryTopBar secondaryTopBar;

  @NonNull
  public final Space space4;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView73;

  /**
   * The base class is told how many observable slots to keep; the concrete class passes 5, one for
   * each include.
   */
  protected FragmentCompleteProfileSkippedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView fragmentCompleteProfileSkippedContinueButton, ImageView imageView37,
      ImageView imageView38, RequestVerificationItemBinding include2,
      RequestVerificationItemBinding include2a, RequestVerificationItemBinding include2b,
      RequestVerificationItemBinding include2c, RequestVerificationItemBinding include2e,
      SecondaryTopBar secondaryTopBar, Space space4, TextView textView42, TextView textView73) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCompleteProfileSkippedContinueButton = fragmentCompleteProfileSkippedContinueButton;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.include2 = include2;
    this.include2a = include2a;
    this.include2b = include2b;
    this.include2c = include2c;
    this.include2e = include2e;
    this.secondaryTopBar = secondaryTopBar;
    this.space4 = space4;
    this.textView42 = textView42;
    this.textView73 = textView73;
  }

  @NonNull
  public static FragmentCompleteProfileSkippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteProfileSkippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally into root, and returns the binding that was
    // created for it.
    return ViewDataBinding.<FragmentCompleteProfileSkippedBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_skipped, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompleteProfileSkippedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteProfileSkippedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false means no parent layout params are applied to the root.
    return ViewDataBinding.<FragmentCompleteProfileSkippedBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_skipped, null, false, component);
  }

  @NonNull
  public static FragmentCompleteProfileSkippedBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompleteProfileSkippedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from fragment_complete_profile_skipped; the result is cast to
    // this type.
    return (FragmentCompleteProfileSkippedBinding)bind(component, view, R.layout.fragment_complete_profile_skipped);
  }
}
