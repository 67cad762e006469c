/*
 * Declares the pack list item variable and the views with ids in R.layout.my_pack_item: an
 * included text circle button, reached through its own binding, and an ImageView. getPackListItem
 * returns what the subclass stored. The static factories inflate or bind that layout through the
 * library, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.interfaces.PackListItemInterface;

/**
 * Views and variables of R.layout.my_pack_item; MyPackItemBindingImpl pushes the variables into
 * the views.
 */
public abstract class MyPackItemBinding extends ViewDataBinding {
  /**
   * A nested binding for the included text_circle_button layout. The subclass registers it as a
   * contained binding and runs its bindings at the end of each of its own passes.
   */
  @NonNull
  public final TextCircleButtonBinding addStickerToPackView;

  /**
   * A plain ImageView reference; the binding code here never writes to it.
   */
  @NonNull
  public final ImageView imageView30;

  /**
   * When this is null, or its inner pack is null, the subclass gives the name TextView null text.
   */
  @Bindable
  protected PackListItemInterface mPackListItem;

  /**
   * The subclass passes 1 local field, the slot for the included button binding.
   */
  protected MyPackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCircleButtonBinding addStickerToPackView,
      ImageView imageView30) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStickerToPackView = addStickerToPackView;
    this.imageView30 = imageView30;
  }

  /**
   * Implementations mark the item dirty and schedule a rebind.
   */
  public abstract void setPackListItem(@Nullable PackListItemInterface packListItem);

  @Nullable
  public PackListItemInterface getPackListItem() {
    return mPackListItem;
  }

  @NonNull
  public static MyPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyPackItemBinding>inflateInternal(inflater, R.layout.my_pack_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPackItemBinding>inflateInternal(inflater, R.layout.my_pack_item, null, false, component);
  }

  @NonNull
  public static MyPackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of my_pack_item, because the result is cast.
    return (MyPackItemBinding)bind(component, view, R.layout.my_pack_item);
  }
}
