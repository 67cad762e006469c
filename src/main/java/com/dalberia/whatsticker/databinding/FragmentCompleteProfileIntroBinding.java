/*
 * Gives typed access to the views of fragment_complete_profile_intro: a next card and its text, a
 * skip text view, an image, another text view, and two included bindings, a step counter and an
 * outlined text view. The inflate overloads call ViewDataBinding.inflateInternal and the bind
 * overloads call ViewDataBinding.bind, each with this layout's resource id. The default-component
 * overloads forward to the deprecated ones. The subclass supplies the views and child bindings
 * through the protected constructor.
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

public abstract class FragmentCompleteProfileIntroBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included outlined-text layout, not a TextView; its text is set by the
   * subclass when it binds.
   */
  @NonNull
  public final TextviewWithOutlineBinding appNameSplashTextView;

  @NonNull
  public final CardView completeProfileIntroNextButtonView;

  @NonNull
  public final TextView completeProfileIntroNextTextView;

  @NonNull
  public final TextView completeProfileIntroSkipButtonView;

  @NonNull
  public final ImageView imageView36;

  /**
   * Holds the binding of the included step counter layout; the subclass fills its text during its
   * own bind.
   */
  @NonNull
  public final StepCounterViewBinding include12;

  @NonNull
  public final TextView textView71;

  /**
   * Stores each argument as given in a final field; the two included bindings are built by the
   * subclass before this runs.
   */
  protected FragmentCompleteProfileIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextviewWithOutlineBinding appNameSplashTextView,
      CardView completeProfileIntroNextButtonView, TextView completeProfileIntroNextTextView,
      TextView completeProfileIntroSkipButtonView, ImageView imageView36,
      StepCounterViewBinding include12, TextView textView71) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameSplashTextView = appNameSplashTextView;
    this.completeProfileIntroNextButtonView = completeProfileIntroNextButtonView;
    this.completeProfileIntroNextTextView = completeProfileIntroNextTextView;
    this.completeProfileIntroSkipButtonView = completeProfileIntroSkipButtonView;
    this.imageView36 = imageView36;
    this.include12 = include12;
    this.textView71 = textView71;
  }

  @NonNull
  public static FragmentCompleteProfileIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the tree is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's resource and returns the binding created for the new tree.
    return ViewDataBinding.<FragmentCompleteProfileIntroBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompleteProfileIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompleteProfileIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentCompleteProfileIntroBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_intro, null, false, component);
  }

  public static FragmentCompleteProfileIntroBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompleteProfileIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding class to create for the given view.
    return (FragmentCompleteProfileIntroBinding)bind(component, view, R.layout.fragment_complete_profile_intro);
  }
}
