/*
 * Declares the views of the suggestion_tag_item layout and a bindable tag variable, and offers
 * static inflate and bind entry points for that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those call inflateInternal with
 * the layout id, or the base bind and cast its result to this type. A subclass supplies setTag and
 * the logic that writes the tag into the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Tag;

public abstract class SuggestionTagItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View divider11;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  /**
   * Written by the subclass's setTag and returned as it is by getTag. The Bindable annotation lets
   * observers track changes to it.
   */
  @Bindable
  protected Tag mTag;

  protected SuggestionTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider11, ImageView imageView16, LinearLayout linearLayout7, TextView textView39,
      TextView textView40) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider11 = divider11;
    this.imageView16 = imageView16;
    this.linearLayout7 = linearLayout7;
    this.textView39 = textView39;
    this.textView40 = textView40;
  }

  /**
   * The implementation also marks the binding dirty, so the tag's displayable name is redrawn on
   * the next pass.
   */
  public abstract void setTag(@Nullable Tag Tag);

  @Nullable
  public Tag getTag() {
    return mTag;
  }

  @NonNull
  public static SuggestionTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuggestionTagItemBinding>inflateInternal(inflater, R.layout.suggestion_tag_item, root, attachToRoot, component);
  }

  /**
   * The view is inflated with no parent and attachToRoot false, so it comes back detached, and any
   * layout params that depend on a parent are not applied.
   */
  @NonNull
  public static SuggestionTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuggestionTagItemBinding>inflateInternal(inflater, R.layout.suggestion_tag_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static SuggestionTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuggestionTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuggestionTagItemBinding)bind(component, view, R.layout.suggestion_tag_item);
  }
}
