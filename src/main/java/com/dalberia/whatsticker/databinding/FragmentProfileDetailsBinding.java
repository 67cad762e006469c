/*
 * Holds the views of the fragment_profile_details layout and two bindable variables, a
 * MainViewModel and a Creator. The views are an included FragmentProfileBinding body and a
 * SecondaryTopBar. Callers get an instance through inflate or bind, which resolve the layout to
 * the concrete subclass that does the rebinding. The abstract setters are implemented in that
 * subclass, and the getters here return the protected fields it writes. The entry points without a
 * component argument pass DataBindingUtil's default component.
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
import com.dalberia.whatsticker.core.viewmodel.MainViewModel;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

/**
 * Views and variables of R.layout.fragment_profile_details; FragmentProfileDetailsBindingImpl pushes the variables into
 * the views.
 */
public abstract class FragmentProfileDetailsBinding extends ViewDataBinding {
  /**
   * Binding of the included fragment_profile layout rather than a View; the subclass drives its
   * variables, pending bindings and lifecycle owner.
   */
  @NonNull
  public final FragmentProfileBinding fragmentProfileDetailsBodyFragment;

  @NonNull
  public final SecondaryTopBar fragmentProfileDetailsTopBar;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns the value set last, or null
   * if none has been set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Stored by the subclass's setCreator and returned by getCreator; null until set.
   */
  @Bindable
  protected Creator mCreator;

  /**
   * Both references come from the subclass's mapped bindings array and stay fixed for the life of
   * this binding.
   */
  protected FragmentProfileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentProfileBinding fragmentProfileDetailsBodyFragment,
      SecondaryTopBar fragmentProfileDetailsTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentProfileDetailsBodyFragment = fragmentProfileDetailsBodyFragment;
    this.fragmentProfileDetailsTopBar = fragmentProfileDetailsTopBar;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCreator(@Nullable Creator creator);

  @Nullable
  public Creator getCreator() {
    return mCreator;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailsBinding>inflateInternal(inflater, R.layout.fragment_profile_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileDetailsBinding>inflateInternal(inflater, R.layout.fragment_profile_details, null, false, component);
  }

  /**
   * The view must be the root of a fragment_profile_details layout, because the two-argument bind
   * casts the result to this type.
   */
  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileDetailsBinding)bind(component, view, R.layout.fragment_profile_details);
  }
}
