/*
 * Typed handle for the emoji picker modal layout, exposing six view fields and static inflate and
 * bind factories. It declares no bindable variables, so an instance only gives access to views.
 * Each field is filled once by the concrete subclass that the framework returns from inflate or
 * bind.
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
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.whatsticker.R;

public abstract class PickEmoijModalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ImageView pickEmojiModalBackView;

  @NonNull
  public final EmojiTextView pickEmojiModalChosenEmojiView;

  @NonNull
  public final RecyclerView pickEmojiModalRecyclerView;

  @NonNull
  public final TextView textView62;

  /**
   * Stores views already located by the subclass; the fields are final, so they stay tied to this
   * inflated tree for the life of the binding.
   */
  protected PickEmoijModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LinearLayout linearLayout9,
      ImageView pickEmojiModalBackView, EmojiTextView pickEmojiModalChosenEmojiView,
      RecyclerView pickEmojiModalRecyclerView, TextView textView62) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.linearLayout9 = linearLayout9;
    this.pickEmojiModalBackView = pickEmojiModalBackView;
    this.pickEmojiModalChosenEmojiView = pickEmojiModalChosenEmojiView;
    this.pickEmojiModalRecyclerView = pickEmojiModalRecyclerView;
    this.textView62 = textView62;
  }

  /**
   * Delegates with the default binding component, so ordinary callers never pass one.
   */
  @NonNull
  public static PickEmoijModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickEmoijModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pick_emoij_modal and forwards attachToRoot, so true adds
    // the new tree to root.
    return ViewDataBinding.<PickEmoijModalBinding>inflateInternal(inflater, R.layout.pick_emoij_modal, root, attachToRoot, component);
  }

  @NonNull
  public static PickEmoijModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickEmoijModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the root detached, with no layout params taken from a
    // parent.
    return ViewDataBinding.<PickEmoijModalBinding>inflateInternal(inflater, R.layout.pick_emoij_modal, null, false, component);
  }

  /**
   * For a tree that is already inflated; no views are created.
   */
  public static PickEmoijModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickEmoijModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result, which is looked up by layout id.
    return (PickEmoijModalBinding)bind(component, view, R.layout.pick_emoij_modal);
  }
}
