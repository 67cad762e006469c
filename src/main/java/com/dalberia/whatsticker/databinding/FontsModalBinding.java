/*
 * Gives typed access to the ConstraintLayout, ImageView and RecyclerView of the fonts_modal layout
 * and carries no bindable variables. Every static factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fonts_modal. The overloads without a component only add DataBindingUtil's
 * default component. Because nothing is bound, callers set up the RecyclerView and the image view
 * directly through the public fields after inflation.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.whatsticker.R;

public abstract class FontsModalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView fontsModalBackView;

  @NonNull
  public final RecyclerView fontsModalRecyclerView;

  /**
   * The three views arrive already resolved and are stored as given; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected FontsModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView fontsModalBackView,
      RecyclerView fontsModalRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.fontsModalBackView = fontsModalBackView;
    this.fontsModalRecyclerView = fontsModalRecyclerView;
  }

  @NonNull
  public static FontsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers that have no component of
    // their own can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FontsModalBinding>inflateInternal(inflater, R.layout.fonts_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FontsModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root view gets no layout params from a container and is
    // not attached.
    return ViewDataBinding.<FontsModalBinding>inflateInternal(inflater, R.layout.fonts_modal, null, false, component);
  }

  @NonNull
  public static FontsModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontsModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fonts_modal, so that the library returns this
    // binding type.
    return (FontsModalBinding)bind(component, view, R.layout.fonts_modal);
  }
}
