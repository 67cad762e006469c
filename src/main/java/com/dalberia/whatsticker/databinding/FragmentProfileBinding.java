/*
 * Declares the binding type for the profile layout. It holds a recycler view, a swipe-refresh
 * layout and a social-login view, plus a bindable MainViewModel that subclasses store through
 * setViewModel. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_profile, defaulting the component to
 * DataBindingUtil.getDefaultComponent(), so the runtime chooses the concrete instance.
 * getViewModel returns the model last stored, or null before setViewModel is called.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.MainViewModel;
import com.dalberia.whatsticker.ui.custom_views.SocialLoginView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentProfileParentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentProfileParentSwipeLayout;

  @NonNull
  public final SocialLoginView fragmentProfileSocialLoginView;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Fields are filled in name order; the subclass passes lookup slots 3, 2 and 1 in that order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentProfileParentRecyclerView,
      SwipeRefreshLayout fragmentProfileParentSwipeLayout,
      SocialLoginView fragmentProfileSocialLoginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentProfileParentRecyclerView = fragmentProfileParentRecyclerView;
    this.fragmentProfileParentSwipeLayout = fragmentProfileParentSwipeLayout;
    this.fragmentProfileSocialLoginView = fragmentProfileSocialLoginView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is accepted and
   * stored as is.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and returns the binding for it. The hierarchy is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the root view's layout params stay unresolved until it
    // is attached.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_profile hierarchy.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
