/*
 * Declares the view references and the Creator variable for the creator_item layout, and leaves
 * setCreator for a subclass to implement. The five view fields are final and set once by the
 * constructor. mCreator is written by the setter and read through getCreator. Every static inflate
 * and bind method passes R.layout.creator_item to the base class helpers and uses the default
 * binding component when the caller gives none.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Creator;

public abstract class CreatorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView creatorItemCreatorName;

  @NonNull
  public final TextView creatorItemCreatorReference;

  @NonNull
  public final ImageView creatorItemImageView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Marked Bindable so that a change to it can be announced through notifyPropertyChanged; it
   * stays null until setCreator is called.
   */
  @Bindable
  protected Creator mCreator;

  /**
   * _localFieldCount is forwarded to the base class as the number of observable fields the
   * implementing class may watch.
   */
  protected CreatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView creatorItemCreatorName, TextView creatorItemCreatorReference,
      ImageView creatorItemImageView, ImageView imageView19, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creatorItemCreatorName = creatorItemCreatorName;
    this.creatorItemCreatorReference = creatorItemCreatorReference;
    this.creatorItemImageView = creatorItemImageView;
    this.imageView19 = imageView19;
    this.progressBar = progressBar;
  }

  public abstract void setCreator(@Nullable Creator creator);

  @Nullable
  public Creator getCreator() {
    return mCreator;
  }

  @NonNull
  public static CreatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CreatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<CreatorItemBinding>inflateInternal(inflater, R.layout.creator_item, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CreatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<CreatorItemBinding>inflateInternal(inflater, R.layout.creator_item, null, false, component);
  }

  @NonNull
  public static CreatorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CreatorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the creator_item layout, the id the base bind is given.
    return (CreatorItemBinding)bind(component, view, R.layout.creator_item);
  }
}
