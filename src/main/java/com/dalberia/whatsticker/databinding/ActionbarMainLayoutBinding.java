/*
 * Declares the typed view fields of actionbar_main_layout on top of the data-binding base class,
 * and routes every inflate or bind call through ViewDataBinding with that layout's resource ID.
 * The object returned is the subclass the data-binding library maps to this layout;
 * ActionbarMainLayoutBindingImpl is the one shown, and it fills these fields from its view array.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(), so each two-level
 * chain ends in inflateInternal or the base bind.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class ActionbarMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBarMainBackView;

  @NonNull
  public final ImageView actionBarMainDoneView;

  @NonNull
  public final ConstraintLayout actionBarMainParentView;

  @NonNull
  public final ImageView actionBarMainSecondaryBackView;

  @NonNull
  public final LinearLayout actionBarMainSecondaryTextBackView;

  @NonNull
  public final ImageView actionBarMainSecondaryView;

  @NonNull
  public final TextView actionBarMainTitleView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView9;

  /**
   * _localFieldCount is handed unchanged to the base class. The view arguments are stored as
   * given, so the subclass decides which view goes into which field.
   */
  protected ActionbarMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBarMainBackView, ImageView actionBarMainDoneView,
      ConstraintLayout actionBarMainParentView, ImageView actionBarMainSecondaryBackView,
      LinearLayout actionBarMainSecondaryTextBackView, ImageView actionBarMainSecondaryView,
      TextView actionBarMainTitleView, ImageView imageView2, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarMainBackView = actionBarMainBackView;
    this.actionBarMainDoneView = actionBarMainDoneView;
    this.actionBarMainParentView = actionBarMainParentView;
    this.actionBarMainSecondaryBackView = actionBarMainSecondaryBackView;
    this.actionBarMainSecondaryTextBackView = actionBarMainSecondaryTextBackView;
    this.actionBarMainSecondaryView = actionBarMainSecondaryView;
    this.actionBarMainTitleView = actionBarMainTitleView;
    this.imageView2 = imageView2;
    this.textView9 = textView9;
  }

  @NonNull
  public static ActionbarMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActionbarMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step. attachToRoot is passed
    // straight through, so unlike the view-binding classes, the inflater itself attaches the view
    // to the parent.
    return ViewDataBinding.<ActionbarMainLayoutBinding>inflateInternal(inflater, R.layout.actionbar_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActionbarMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<ActionbarMainLayoutBinding>inflateInternal(inflater, R.layout.actionbar_main_layout, null, false, component);
  }

  public static ActionbarMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActionbarMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout ID, so the cast narrows it to this
    // type.
    return (ActionbarMainLayoutBinding)bind(component, view, R.layout.actionbar_main_layout);
  }
}
