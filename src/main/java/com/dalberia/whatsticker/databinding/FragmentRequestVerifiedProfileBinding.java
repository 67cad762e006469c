/*
 * Declares the typed handle for the request-verified-profile layout: fields for its card button,
 * top bar, image and text, plus the bindings of five included layouts. Every inflate overload ends
 * in the library's inflateInternal with this layout id, and bind ends in the library's bind keyed
 * by the same id, so the concrete object returned is chosen inside the library. The entry points
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public abstract class FragmentRequestVerifiedProfileBinding extends ViewDataBinding {
  @NonNull
  public final CardView fragmentDeleteProfileRequestButton;

  @NonNull
  public final SecondaryTopBar fragmentRequestVerifiedProfileTopBar;

  @NonNull
  public final ImageView imageView8;

  /**
   * include11 through include5 hold the bindings of included layouts rather than views, so the
   * views and setters inside those layouts are reached through them.
   */
  @NonNull
  public final TextviewWithOutlineBinding include11;

  @NonNull
  public final RequestVerificationItemBinding include2;

  @NonNull
  public final RequestVerificationItemBinding include3;

  @NonNull
  public final RequestVerificationItemBinding include4;

  @NonNull
  public final RequestVerificationItemBinding include5;

  @NonNull
  public final TextView textView18;

  protected FragmentRequestVerifiedProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView fragmentDeleteProfileRequestButton,
      SecondaryTopBar fragmentRequestVerifiedProfileTopBar, ImageView imageView8,
      TextviewWithOutlineBinding include11, RequestVerificationItemBinding include2,
      RequestVerificationItemBinding include3, RequestVerificationItemBinding include4,
      RequestVerificationItemBinding include5, TextView textView18) {
    // The component, the root and the count of observed local fields go to ViewDataBinding before
    // the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDeleteProfileRequestButton = fragmentDeleteProfileRequestButton;
    this.fragmentRequestVerifiedProfileTopBar = fragmentRequestVerifiedProfileTopBar;
    this.imageView8 = imageView8;
    this.include11 = include11;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.include5 = include5;
    this.textView18 = textView18;
  }

  @NonNull
  public static FragmentRequestVerifiedProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRequestVerifiedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestVerifiedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestVerifiedProfileBinding>inflateInternal(inflater, R.layout.fragment_request_verified_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRequestVerifiedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a container.
    return ViewDataBinding.<FragmentRequestVerifiedProfileBinding>inflateInternal(inflater, R.layout.fragment_request_verified_profile, null, false, component);
  }

  @NonNull
  public static FragmentRequestVerifiedProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestVerifiedProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (FragmentRequestVerifiedProfileBinding)bind(component, view, R.layout.fragment_request_verified_profile);
  }
}
