/*
 * Declares the views and the text variable of the on_boarding_page layout, along with static
 * factories that inflate that layout or bind an existing view tree to it. The layout machinery
 * returns the concrete subclass, which implements setText and pushes mText into its views. The
 * overloads without a component pass DataBindingUtil's default component to the component-taking
 * versions.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

/**
 * Views and variables of R.layout.on_boarding_page; OnBoardingPageBindingImpl pushes the variables into
 * the views.
 */
public abstract class OnBoardingPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextView textView5;

  /**
   * Only the subclass's setText writes this field; getText returns the last value set, or null
   * before any call.
   */
  @Bindable
  protected String mText;

  /**
   * The subclass passes the three views it found by id in this order, and they stay fixed for the
   * binding's life.
   */
  protected OnBoardingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView23,
      ImageView imageView24,
      TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.textView5 = textView5;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static OnBoardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnBoardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates on_boarding_page under the given parent; whether the result is attached depends on
    // attachToRoot.
    return ViewDataBinding.<OnBoardingPageBinding>inflateInternal(inflater, R.layout.on_boarding_page, root, attachToRoot, component);
  }

  @NonNull
  public static OnBoardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnBoardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the parent's layout params are not
    // applied.
    return ViewDataBinding.<OnBoardingPageBinding>inflateInternal(inflater, R.layout.on_boarding_page, null, false, component);
  }

  @NonNull
  public static OnBoardingPageBinding bind(@NonNull View view) {
    // Binds an already inflated view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnBoardingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.on_boarding_page, which maps to this
    // binding type.
    return (OnBoardingPageBinding)bind(component, view, R.layout.on_boarding_page);
  }
}
