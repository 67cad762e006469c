/*
 * Declares the data-binding type for the ai_filter_item layout. The layout contains a CardView, a
 * TextView, an ImageView, a Space and an included text_circle_button layout, whose own binding is
 * exposed as aiFilterItemButton. The inflate and bind overloads route through ViewDataBinding with
 * this layout id and use the default component where none is given.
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

public abstract class AiFilterItemBinding extends ViewDataBinding {
  /**
   * This field holds the nested binding of the included layout, not a View; reach the button's
   * views through that binding's fields.
   */
  @NonNull
  public final TextCircleButtonBinding aiFilterItemButton;

  @NonNull
  public final CardView aiFilterItemCardView;

  @NonNull
  public final TextView aiFilterTextView;

  @NonNull
  public final ImageView imageView4a1;

  @NonNull
  public final Space spaceb;

  /**
   * The subclass passes 1 for _localFieldCount, the one observable it watches: this included
   * button binding.
   */
  protected AiFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCircleButtonBinding aiFilterItemButton, CardView aiFilterItemCardView,
      TextView aiFilterTextView, ImageView imageView4a1, Space spaceb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiFilterItemButton = aiFilterItemButton;
    this.aiFilterItemCardView = aiFilterItemCardView;
    this.aiFilterTextView = aiFilterTextView;
    this.imageView4a1 = imageView4a1;
    this.spaceb = spaceb;
  }

  @NonNull
  public static AiFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then lets the four-argument overload pass attachToRoot on to
    // the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiFilterItemBinding>inflateInternal(inflater, R.layout.ai_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static AiFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiFilterItemBinding>inflateInternal(inflater, R.layout.ai_filter_item, null, false, component);
  }

  public static AiFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding the base class produces for this layout id, cast to this type.
    return (AiFilterItemBinding)bind(component, view, R.layout.ai_filter_item);
  }
}
