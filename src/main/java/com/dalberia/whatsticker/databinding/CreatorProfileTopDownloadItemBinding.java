/*
 * Holds typed references to five views of the creator_profile_top_download_item layout and offers
 * static helpers that inflate that layout or bind an already inflated view. Each helper without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and delegates to its deprecated
 * Object-typed twin. That twin calls ViewDataBinding.inflateInternal or bind with this layout's
 * resource id. No variable or observable is declared here, so an instance only serves as a view
 * holder.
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

/**
 * Abstract: a concrete subclass supplies each view to the constructor after locating it in the
 * inflated tree.
 */
public abstract class CreatorProfileTopDownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView creatorProfileTopDownloadItemNoStickersFound;

  @NonNull
  public final RecyclerView creatorProfileTopDownloadItemRecyclerView;

  @NonNull
  public final TextView creatorProfileTopDownloadViewAll;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView46;

  /**
   * Each view is stored once in a final field, and the local field count is handed to
   * ViewDataBinding unchanged.
   */
  protected CreatorProfileTopDownloadItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView creatorProfileTopDownloadItemNoStickersFound,
      RecyclerView creatorProfileTopDownloadItemRecyclerView, TextView creatorProfileTopDownloadViewAll,
      TextView textView44, TextView textView46) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creatorProfileTopDownloadItemNoStickersFound = creatorProfileTopDownloadItemNoStickersFound;
    this.creatorProfileTopDownloadItemRecyclerView = creatorProfileTopDownloadItemRecyclerView;
    this.creatorProfileTopDownloadViewAll = creatorProfileTopDownloadViewAll;
    this.textView44 = textView44;
    this.textView46 = textView46;
  }

  @NonNull
  public static CreatorProfileTopDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CreatorProfileTopDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CreatorProfileTopDownloadItemBinding>inflateInternal(inflater, R.layout.creator_profile_top_download_item, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorProfileTopDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CreatorProfileTopDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is left detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<CreatorProfileTopDownloadItemBinding>inflateInternal(inflater, R.layout.creator_profile_top_download_item, null, false, component);
  }

  public static CreatorProfileTopDownloadItemBinding bind(@NonNull View view) {
    // Delegates to the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static CreatorProfileTopDownloadItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout; the cast relies on the
    // view having come from creator_profile_top_download_item.
    return (CreatorProfileTopDownloadItemBinding)bind(component, view, R.layout.creator_profile_top_download_item);
  }
}
