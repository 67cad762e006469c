/*
 * Base binding for search_query_result_fragment, exposing a RecyclerView and a SwipeRefreshLayout
 * and declaring no variables. Both views are handed in by the subclass constructor, which takes
 * them from its mapped slots. The inflate overloads call ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads call the inherited bind. Both fill in DataBindingUtil's
 * default component when none is passed.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberia.whatsticker.R;

public abstract class SearchQueryResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentSearchQueryResultRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentSearchQueryResultSwipeLayout;

  /**
   * The views come in RecyclerView-then-SwipeRefreshLayout order, and a subclass must pass them in
   * that order whichever slots they occupy.
   */
  protected SearchQueryResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentSearchQueryResultRecyclerView,
      SwipeRefreshLayout fragmentSearchQueryResultSwipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSearchQueryResultRecyclerView = fragmentSearchQueryResultRecyclerView;
    this.fragmentSearchQueryResultSwipeLayout = fragmentSearchQueryResultSwipeLayout;
  }

  @NonNull
  public static SearchQueryResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchQueryResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide whether the inflated view is added to root.
    return ViewDataBinding.<SearchQueryResultFragmentBinding>inflateInternal(inflater, R.layout.search_query_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchQueryResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchQueryResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<SearchQueryResultFragmentBinding>inflateInternal(inflater, R.layout.search_query_result_fragment, null, false, component);
  }

  @NonNull
  public static SearchQueryResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchQueryResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (SearchQueryResultFragmentBinding)bind(component, view, R.layout.search_query_result_fragment);
  }
}
