/*
 * Base binding for the secondary_top_bar layout. It holds eight typed view references, which are
 * set once in the constructor and never reassigned because they are final. The subclass supplies
 * these views from its mapped slots. The inflate overloads call ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads call the inherited bind, both using
 * DataBindingUtil's default component unless one is given. No variables are declared, so the
 * binding only gives access to views.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class SecondaryTopBarBinding extends ViewDataBinding {
  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView secondaryTopBarActionImageView;

  @NonNull
  public final TextView secondaryTopBarActionTextView;

  @NonNull
  public final FrameLayout secondaryTopBarBackActionLayout;

  @NonNull
  public final TextView secondaryTopBarBackTitleView;

  @NonNull
  public final TextView secondaryTopBarBackTitleView2;

  @NonNull
  public final ImageView secondaryTopBarBackView;

  @NonNull
  public final ImageView secondaryTopBarCloseView;

  /**
   * The eight views are taken in the order of the fields above, whatever their slot numbers.
   * Swapping two arguments of the same type, such as two of the three TextViews, would still
   * compile but would bind the wrong view.
   */
  protected SecondaryTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider3,
      ImageView secondaryTopBarActionImageView,
      TextView secondaryTopBarActionTextView,
      FrameLayout secondaryTopBarBackActionLayout,
      TextView secondaryTopBarBackTitleView,
      TextView secondaryTopBarBackTitleView2,
      ImageView secondaryTopBarBackView,
      ImageView secondaryTopBarCloseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider3 = divider3;
    this.secondaryTopBarActionImageView = secondaryTopBarActionImageView;
    this.secondaryTopBarActionTextView = secondaryTopBarActionTextView;
    this.secondaryTopBarBackActionLayout = secondaryTopBarBackActionLayout;
    this.secondaryTopBarBackTitleView = secondaryTopBarBackTitleView;
    this.secondaryTopBarBackTitleView2 = secondaryTopBarBackTitleView2;
    this.secondaryTopBarBackView = secondaryTopBarBackView;
    this.secondaryTopBarCloseView = secondaryTopBarCloseView;
  }

  @NonNull
  public static SecondaryTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecondaryTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide whether the inflated bar is added to root.
    return ViewDataBinding.<SecondaryTopBarBinding>inflateInternal(inflater, R.layout.secondary_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static SecondaryTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecondaryTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<SecondaryTopBarBinding>inflateInternal(inflater, R.layout.secondary_top_bar, null, false, component);
  }

  @NonNull
  public static SecondaryTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SecondaryTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (SecondaryTopBarBinding)bind(component, view, R.layout.secondary_top_bar);
  }
}
