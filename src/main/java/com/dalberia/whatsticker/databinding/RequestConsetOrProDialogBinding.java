/*
 * Holds typed references to an image, two card views, a spacer and three text views of the
 * request_conset_or_pro_dialog layout, and it has no bindable variables. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the binding for that layout and
 * returns it cast to this type.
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

public abstract class RequestConsetOrProDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final CardView requestNewConsentButton;

  @NonNull
  public final CardView showPaywallButton;

  @NonNull
  public final Space space5;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView78a;

  /**
   * Receives the views already resolved from the inflated layout and passes the observable-slot
   * count on to the base class.
   */
  protected RequestConsetOrProDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView32, CardView requestNewConsentButton,
      CardView showPaywallButton, Space space5, TextView textView77, TextView textView78,
      TextView textView78a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView32 = imageView32;
    this.requestNewConsentButton = requestNewConsentButton;
    this.showPaywallButton = showPaywallButton;
    this.space5 = space5;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.textView78a = textView78a;
  }

  @NonNull
  public static RequestConsetOrProDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestConsetOrProDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated views are attached to root only when attachToRoot is true.
    return ViewDataBinding.<RequestConsetOrProDialogBinding>inflateInternal(inflater, R.layout.request_conset_or_pro_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RequestConsetOrProDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestConsetOrProDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned root view has no parent, so the caller must attach
    // it.
    return ViewDataBinding.<RequestConsetOrProDialogBinding>inflateInternal(inflater, R.layout.request_conset_or_pro_dialog, null, false, component);
  }

  public static RequestConsetOrProDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestConsetOrProDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view from this layout and casts the result to this
    // type.
    return (RequestConsetOrProDialogBinding)bind(component, view, R.layout.request_conset_or_pro_dialog);
  }
}
