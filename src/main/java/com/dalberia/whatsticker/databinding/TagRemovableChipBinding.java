/*
 * Holds the two views of the tag_removable_chip layout, imageView27 and textView65, and offers
 * static methods that inflate that layout or wrap an existing view of it. No bindable variables
 * are declared, so callers fill these views directly. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call inflateInternal or the
 * base bind with the layout id.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class TagRemovableChipBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final TextView textView65;

  /**
   * Stores the two views and passes the local field count on to the base class unchanged.
   */
  protected TagRemovableChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView27, TextView textView65) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView27 = imageView27;
    this.textView65 = textView65;
  }

  /**
   * When attachToRoot is true and root is not null, the inflated chip is added to root; otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static TagRemovableChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagRemovableChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagRemovableChipBinding>inflateInternal(inflater, R.layout.tag_removable_chip, root, attachToRoot, component);
  }

  @NonNull
  public static TagRemovableChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagRemovableChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TagRemovableChipBinding>inflateInternal(inflater, R.layout.tag_removable_chip, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from tag_removable_chip and casts the base result to
   * this type.
   */
  public static TagRemovableChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagRemovableChipBinding bind(@NonNull View view, @Nullable Object component) {
    return (TagRemovableChipBinding)bind(component, view, R.layout.tag_removable_chip);
  }
}
