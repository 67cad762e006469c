/*
 * Base binding for search_creator_item: it holds the CreatorItemBinding of the included creator
 * row and one bindable Creator. The inflate overloads route to ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads route to the inherited bind. Both use
 * DataBindingUtil's default component unless one is given. The subclass forwards the creator into
 * the included binding.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Creator;

/**
 * Views and variables of R.layout.search_creator_item; SearchCreatorItemBindingImpl pushes the variables into
 * the views.
 */
public abstract class SearchCreatorItemBinding extends ViewDataBinding {
  /**
   * Child binding for the included creator_item layout. It is passed in by the subclass
   * constructor instead of being looked up here.
   */
  @NonNull
  public final CreatorItemBinding topCreatorsItemCreatorDetails;

  /**
   * Set through setCreator, which schedules a rebind; getCreator returns it unchanged, null
   * included.
   */
  @Bindable
  protected Creator mCreator;

  protected SearchCreatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreatorItemBinding topCreatorsItemCreatorDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topCreatorsItemCreatorDetails = topCreatorsItemCreatorDetails;
  }

  public abstract void setCreator(@Nullable Creator creator);

  @Nullable
  public Creator getCreator() {
    return mCreator;
  }

  @NonNull
  public static SearchCreatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCreatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide whether the inflated view is added to root.
    return ViewDataBinding.<SearchCreatorItemBinding>inflateInternal(inflater, R.layout.search_creator_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCreatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCreatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<SearchCreatorItemBinding>inflateInternal(inflater, R.layout.search_creator_item, null, false, component);
  }

  @NonNull
  public static SearchCreatorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCreatorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (SearchCreatorItemBinding)bind(component, view, R.layout.search_creator_item);
  }
}
