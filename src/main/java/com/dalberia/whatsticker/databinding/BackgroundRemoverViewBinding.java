/*
 * Holds references to the views of the background_remover_view layout: an erase layout, a
 * free-hand preview image, a thickness card and view, a loading view and one more image view. It
 * also offers static inflate and bind overloads that produce it. Overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those hand the
 * background_remover_view layout id to ViewDataBinding. No bindable variables are declared, so the
 * binding only exposes views.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class BackgroundRemoverViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundRemoverEraseViewLayout;

  @NonNull
  public final ImageView backgroundRemoverFreeHandPreviewView;

  @NonNull
  public final CardView backgroundRemoverFreeHandThicknessLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View backgroundRemoverFreeHandThicknessView;

  @NonNull
  public final View backgroundRemoverMagicLoadingView;

  @NonNull
  public final ImageView imageView6;

  /**
   * Each reference is final and assigned once from the constructor arguments.
   */
  protected BackgroundRemoverViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backgroundRemoverEraseViewLayout,
      ImageView backgroundRemoverFreeHandPreviewView,
      CardView backgroundRemoverFreeHandThicknessLayout,
      View backgroundRemoverFreeHandThicknessView, View backgroundRemoverMagicLoadingView,
      ImageView imageView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundRemoverEraseViewLayout = backgroundRemoverEraseViewLayout;
    this.backgroundRemoverFreeHandPreviewView = backgroundRemoverFreeHandPreviewView;
    this.backgroundRemoverFreeHandThicknessLayout = backgroundRemoverFreeHandThicknessLayout;
    this.backgroundRemoverFreeHandThicknessView = backgroundRemoverFreeHandThicknessView;
    this.backgroundRemoverMagicLoadingView = backgroundRemoverMagicLoadingView;
    this.imageView6 = imageView6;
  }

  @NonNull
  public static BackgroundRemoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackgroundRemoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackgroundRemoverViewBinding>inflateInternal(inflater, R.layout.background_remover_view, root, attachToRoot, component);
  }

  @NonNull
  public static BackgroundRemoverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackgroundRemoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<BackgroundRemoverViewBinding>inflateInternal(inflater, R.layout.background_remover_view, null, false, component);
  }

  public static BackgroundRemoverViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackgroundRemoverViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated background_remover_view layout.
    return (BackgroundRemoverViewBinding)bind(component, view, R.layout.background_remover_view);
  }
}
