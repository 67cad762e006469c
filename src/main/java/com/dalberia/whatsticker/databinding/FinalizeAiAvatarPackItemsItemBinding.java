/*
 * Gives typed access to the finalize_ai_avatar_pack_items_item layout's RecyclerView and two text
 * views. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those call ViewDataBinding with the layout's id, so each route yields a
 * FinalizeAiAvatarPackItemsItemBinding for that layout.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.whatsticker.R;

public abstract class FinalizeAiAvatarPackItemsItemBinding extends ViewDataBinding {
  /**
   * The RecyclerView is exposed as it is; nothing here sets its adapter or layout manager, so the
   * code using the binding must supply them.
   */
  @NonNull
  public final RecyclerView finalizeAiAvatarPackItemsItem;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  /**
   * Takes the views a concrete subclass has pulled from the inflated tree and passes the
   * component, root and field count on to ViewDataBinding.
   */
  protected FinalizeAiAvatarPackItemsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView finalizeAiAvatarPackItemsItem, TextView textView84,
      TextView textView85) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finalizeAiAvatarPackItemsItem = finalizeAiAvatarPackItemsItem;
    this.textView84 = textView84;
    this.textView85 = textView85;
  }

  @NonNull
  public static FinalizeAiAvatarPackItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinalizeAiAvatarPackItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FinalizeAiAvatarPackItemsItemBinding>inflateInternal(inflater, R.layout.finalize_ai_avatar_pack_items_item, root, attachToRoot, component);
  }

  @NonNull
  public static FinalizeAiAvatarPackItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinalizeAiAvatarPackItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root has no parent and no layout params derived
    // from one.
    return ViewDataBinding.<FinalizeAiAvatarPackItemsItemBinding>inflateInternal(inflater, R.layout.finalize_ai_avatar_pack_items_item, null, false, component);
  }

  @NonNull
  public static FinalizeAiAvatarPackItemsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinalizeAiAvatarPackItemsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FinalizeAiAvatarPackItemsItemBinding)bind(component, view, R.layout.finalize_ai_avatar_pack_items_item);
  }
}
