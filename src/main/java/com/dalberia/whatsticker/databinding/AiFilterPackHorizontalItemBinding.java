/*
 * Declares the data-binding type for the ai_filter_pack_horizontal_item layout, which has a card
 * holding imageView42 and a separate card holding a ShimmerFrameLayout. Besides its views, it
 * carries two bindable variables: an AiFilterViewModel and a FilterResultImage item. Subclasses
 * implement the setters, and the getters return whatever the protected fields hold. The inflate
 * and bind overloads go through ViewDataBinding with this layout id and use the default component
 * where none is given.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.FilterResultImage;
import com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AiFilterPackHorizontalItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView aiFilterPackHorizontaItemShimmerCardView;

  /**
   * The Facebook shimmer layout sits inside its own card, separate from the card that holds
   * imageView42.
   */
  @NonNull
  public final ShimmerFrameLayout aiFilterPackHorizontaItemShimmerView;

  @NonNull
  public final CardView aiFilterPackHorizontalItemCardView;

  @NonNull
  public final ImageView imageView42;

  /**
   * getViewmodel returns this field, which stays null until a setter implementation assigns it.
   */
  @Bindable
  protected AiFilterViewModel mViewmodel;

  /**
   * getItem returns this field, which is likewise null until a setter implementation assigns it.
   */
  @Bindable
  protected FilterResultImage mItem;

  protected AiFilterPackHorizontalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView aiFilterPackHorizontaItemShimmerCardView,
      ShimmerFrameLayout aiFilterPackHorizontaItemShimmerView,
      CardView aiFilterPackHorizontalItemCardView, ImageView imageView42) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiFilterPackHorizontaItemShimmerCardView = aiFilterPackHorizontaItemShimmerCardView;
    this.aiFilterPackHorizontaItemShimmerView = aiFilterPackHorizontaItemShimmerView;
    this.aiFilterPackHorizontalItemCardView = aiFilterPackHorizontalItemCardView;
    this.imageView42 = imageView42;
  }

  /**
   * The parameter is nullable, so callers may clear the view model; how the change reaches the
   * views is up to the concrete class.
   */
  public abstract void setViewmodel(@Nullable AiFilterViewModel viewmodel);

  @Nullable
  public AiFilterViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setItem(@Nullable FilterResultImage item);

  @Nullable
  public FilterResultImage getItem() {
    return mItem;
  }

  @NonNull
  public static AiFilterPackHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, passing attachToRoot on to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiFilterPackHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiFilterPackHorizontalItemBinding>inflateInternal(inflater, R.layout.ai_filter_pack_horizontal_item, root, attachToRoot, component);
  }

  @NonNull
  public static AiFilterPackHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiFilterPackHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This always inflates detached with a null root, so the caller must attach the returned root
    // if it is needed in a parent.
    return ViewDataBinding.<AiFilterPackHorizontalItemBinding>inflateInternal(inflater, R.layout.ai_filter_pack_horizontal_item, null, false, component);
  }

  public static AiFilterPackHorizontalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiFilterPackHorizontalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever binding the base class produces for this layout id, cast to this type.
    return (AiFilterPackHorizontalItemBinding)bind(component, view, R.layout.ai_filter_pack_horizontal_item);
  }
}
