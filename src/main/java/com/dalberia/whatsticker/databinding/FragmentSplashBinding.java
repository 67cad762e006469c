/*
 * Abstract data-binding class for the splash layout. It holds typed references to the layout's
 * views, and the nested binding of the included outline text view stands in for that view. Its
 * concrete subclass fills these fields through the protected constructor. The static inflate and
 * bind overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads that accept one. Those in turn call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_splash, and the library uses that layout id to pick the implementation class
 * to build.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalberia.whatsticker.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextviewWithOutlineBinding appNameSplashTextView;

  @NonNull
  public final DotsIndicator fragmentSplashDotsIndicatorView;

  @NonNull
  public final ProgressBar fragmentSplashLoadingView;

  @NonNull
  public final CardView fragmentSplashNextButtonView;

  @NonNull
  public final TextView fragmentSplashNextTextView;

  @NonNull
  public final ViewPager2 fragmentSplashOnBoardingViewPager;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView21;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation
   * passes 1, for the included binding.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextviewWithOutlineBinding appNameSplashTextView,
      DotsIndicator fragmentSplashDotsIndicatorView, ProgressBar fragmentSplashLoadingView,
      CardView fragmentSplashNextButtonView, TextView fragmentSplashNextTextView,
      ViewPager2 fragmentSplashOnBoardingViewPager, ImageView imageView18, ImageView imageView21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameSplashTextView = appNameSplashTextView;
    this.fragmentSplashDotsIndicatorView = fragmentSplashDotsIndicatorView;
    this.fragmentSplashLoadingView = fragmentSplashLoadingView;
    this.fragmentSplashNextButtonView = fragmentSplashNextButtonView;
    this.fragmentSplashNextTextView = fragmentSplashNextTextView;
    this.fragmentSplashOnBoardingViewPager = fragmentSplashOnBoardingViewPager;
    this.imageView18 = imageView18;
    this.imageView21 = imageView21;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; when attachToRoot is true
    // a non-null root is needed to attach to.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the result's root is detached until the caller
    // adds it.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  /**
   * For a view already inflated from fragment_splash; the view must come from that layout so the
   * ids resolve.
   */
  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding, so the result is cast to this type.
    return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
  }
}
