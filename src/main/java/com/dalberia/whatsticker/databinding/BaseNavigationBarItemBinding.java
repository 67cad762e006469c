/*
 * Declares the typed handle for the base_navigation_bar_item layout: two image views, for an item
 * background and a selected foreground, plus two bindable values, a BaseNavigationItem and a
 * NavigationViewModel. The setters are abstract and left to a subclass, while the getters return
 * the protected fields. Callers get an instance from the static inflate or bind factories, each of
 * which ends in ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is given.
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
import com.dalberia.whatsticker.core.models.BaseNavigationItem;
import com.dalberia.whatsticker.core.viewmodel.NavigationViewModel;

/**
 * Extends ViewDataBinding, which supplies rebind scheduling and root tagging.
 */
public abstract class BaseNavigationBarItemBinding extends ViewDataBinding {
  /**
   * Receives the drawable named by the item's background resource id when the item changes.
   */
  @NonNull
  public final ImageView selectedItemBackground;

  /**
   * Receives the drawable named by the item's selected resource id.
   */
  @NonNull
  public final ImageView selectedItemForeground;

  /**
   * Protected so the subclass setter can write it directly; it is read both when binding images
   * and when handling a click.
   */
  @Bindable
  protected BaseNavigationItem mBaseNavigationItem;

  /**
   * Read only when a click arrives, to forward the item's mode; setting it changes no view by
   * itself.
   */
  @Bindable
  protected NavigationViewModel mViewModel;

  /**
   * Takes the two image views already found in the inflated tree and passes _localFieldCount on to
   * ViewDataBinding.
   */
  protected BaseNavigationBarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectedItemBackground, ImageView selectedItemForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedItemBackground = selectedItemBackground;
    this.selectedItemForeground = selectedItemForeground;
  }

  /**
   * Abstract so the subclass can store the item and also mark the images for refresh.
   */
  public abstract void setBaseNavigationItem(@Nullable BaseNavigationItem baseNavigationItem);

  @Nullable
  public BaseNavigationItem getBaseNavigationItem() {
    return mBaseNavigationItem;
  }

  /**
   * Abstract so the subclass can store the view model used by the click handler.
   */
  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default component and delegates to the four-argument overload; attachToRoot has
   * the usual LayoutInflater meaning.
   */
  @NonNull
  public static BaseNavigationBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static BaseNavigationBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding for the inflated
    // view, typed by the explicit type argument.
    return ViewDataBinding.<BaseNavigationBarItemBinding>inflateInternal(inflater, R.layout.base_navigation_bar_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaseNavigationBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static BaseNavigationBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back detached.
    return ViewDataBinding.<BaseNavigationBarItemBinding>inflateInternal(inflater, R.layout.base_navigation_bar_item, null, false, component);
  }

  /**
   * Wraps a view that already exists; the view must come from this layout.
   */
  @NonNull
  public static BaseNavigationBarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static BaseNavigationBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, and the cast assumes it is this class.
    return (BaseNavigationBarItemBinding) bind(component, view, R.layout.base_navigation_bar_item);
  }
}
