/*
 * Declares the view handles and the bindable textOutline string for the ai_modal_single_slide
 * layout, plus static inflate and bind methods that create the binding. Each overload without a
 * component hands DataBindingUtil's default component to the overload that takes one. That
 * overload asks ViewDataBinding to inflate or bind this layout and casts the result.
 * setTextOutline is left abstract; AiModalSingleSlideBindingImpl implements it by storing the
 * string and scheduling a rebind of the outlined title.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.PaywallTitleOutline;

public abstract class AiModalSingleSlideBinding extends ViewDataBinding {
  public final ImageView aiAvatarModalCloseButton;

  public final CardView aiAvatarModalStartButton;

  public final PaywallTitleOutline aiModalSingleSlideTextOutlineTitleView;

  public final ImageView imageView33;

  public final TextView textView79;

  public final TextView textView80;

  /**
   * Written by the subclass's setTextOutline; getTextOutline returns it, and it is null until set.
   */
  @Bindable
  protected String mTextOutline;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view references
   * are final and assigned once here.
   */
  protected AiModalSingleSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aiAvatarModalCloseButton, CardView aiAvatarModalStartButton,
      PaywallTitleOutline aiModalSingleSlideTextOutlineTitleView, ImageView imageView33,
      TextView textView79, TextView textView80) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiAvatarModalCloseButton = aiAvatarModalCloseButton;
    this.aiAvatarModalStartButton = aiAvatarModalStartButton;
    this.aiModalSingleSlideTextOutlineTitleView = aiModalSingleSlideTextOutlineTitleView;
    this.imageView33 = imageView33;
    this.textView79 = textView79;
    this.textView80 = textView80;
  }

  public abstract void setTextOutline(@Nullable String textOutline);

  @Nullable
  public String getTextOutline() {
    return mTextOutline;
  }

  @NonNull
  public static AiModalSingleSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiModalSingleSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiModalSingleSlideBinding>inflateInternal(inflater, R.layout.ai_modal_single_slide, root, attachToRoot, component);
  }

  @NonNull
  public static AiModalSingleSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiModalSingleSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the returned root has no layout parameters
    // from a parent.
    return ViewDataBinding.<AiModalSingleSlideBinding>inflateInternal(inflater, R.layout.ai_modal_single_slide, null, false, component);
  }

  public static AiModalSingleSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiModalSingleSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated ai_modal_single_slide layout.
    return (AiModalSingleSlideBinding)bind(component, view, R.layout.ai_modal_single_slide);
  }
}
