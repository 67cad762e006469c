/*
 * Exposes the AppCompatTextView and TextView of the font_emoji_item layout and declares no
 * bindable variables. Instances come only from the static inflate and bind methods, all of which
 * pass R.layout.font_emoji_item to the data binding library. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class FontEmojiItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView emojiItemTextView;

  @NonNull
  public final TextView fontItemTextView;

  /**
   * _localFieldCount goes to ViewDataBinding, and both views are stored as given, with no null
   * check.
   */
  protected FontEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emojiItemTextView, TextView fontItemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiItemTextView = emojiItemTextView;
    this.fontItemTextView = fontItemTextView;
  }

  @NonNull
  public static FontEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FontEmojiItemBinding>inflateInternal(inflater, R.layout.font_emoji_item, root, attachToRoot, component);
  }

  @NonNull
  public static FontEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params and is left
    // unattached.
    return ViewDataBinding.<FontEmojiItemBinding>inflateInternal(inflater, R.layout.font_emoji_item, null, false, component);
  }

  @NonNull
  public static FontEmojiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontEmojiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes the view came from the font_emoji_item layout.
    return (FontEmojiItemBinding)bind(component, view, R.layout.font_emoji_item);
  }
}
