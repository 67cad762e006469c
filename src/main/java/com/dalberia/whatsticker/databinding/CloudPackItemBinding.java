/*
 * Declares the typed view holder for the cloud_pack_item layout: a sticker RecyclerView, a
 * tappable card, two images, two texts, a linear layout and an included text circle button used as
 * the add button. Two bindable values, a Boolean showPinned and a PackListItemInterface item, live
 * in protected fields and are set through abstract setters that a concrete class provides. The
 * static inflate and bind methods resolve the layout through ViewDataBinding, the non-deprecated
 * ones with DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.interfaces.PackListItemInterface;

public abstract class CloudPackItemBinding extends ViewDataBinding {
  /**
   * Child binding for the included add button, with its own variables and pending state.
   */
  @NonNull
  public final TextCircleButtonBinding cloudPackItemAddButton;

  @NonNull
  public final RecyclerView cloudPackItemStickersRecyclerView;

  @NonNull
  public final CardView cloudPackItemTappableCard;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView22a;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  /**
   * Boxed Boolean, so it can hold null as well as true or false; getShowPinned returns it as
   * stored.
   */
  @Bindable
  protected Boolean mShowPinned;

  /**
   * The pack item being shown; null until setPackListItem is called.
   */
  @Bindable
  protected PackListItemInterface mPackListItem;

  protected CloudPackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCircleButtonBinding cloudPackItemAddButton,
      RecyclerView cloudPackItemStickersRecyclerView, CardView cloudPackItemTappableCard,
      ImageView imageView22, ImageView imageView22a, LinearLayout linearLayout6, TextView textView33,
      TextView textView34) {
    // Every view field is final and assigned here once; the parent receives the count of
    // observable fields the concrete class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudPackItemAddButton = cloudPackItemAddButton;
    this.cloudPackItemStickersRecyclerView = cloudPackItemStickersRecyclerView;
    this.cloudPackItemTappableCard = cloudPackItemTappableCard;
    this.imageView22 = imageView22;
    this.imageView22a = imageView22a;
    this.linearLayout6 = linearLayout6;
    this.textView33 = textView33;
    this.textView34 = textView34;
  }

  public abstract void setShowPinned(@Nullable Boolean ShowPinned);

  @Nullable
  public Boolean getShowPinned() {
    return mShowPinned;
  }

  public abstract void setPackListItem(@Nullable PackListItemInterface packListItem);

  @Nullable
  public PackListItemInterface getPackListItem() {
    return mPackListItem;
  }

  @NonNull
  public static CloudPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a tree that is not attached to any parent
    // view.
    return ViewDataBinding.<CloudPackItemBinding>inflateInternal(inflater, R.layout.cloud_pack_item, null, false, component);
  }

  @NonNull
  public static CloudPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with a null root nothing is attached.
    return ViewDataBinding.<CloudPackItemBinding>inflateInternal(inflater, R.layout.cloud_pack_item, root, attachToRoot, component);
  }

  @NonNull
  public static CloudPackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudPackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against cloud_pack_item; the cast narrows the result to this
    // type.
    return (CloudPackItemBinding)bind(component, view, R.layout.cloud_pack_item);
  }
}
