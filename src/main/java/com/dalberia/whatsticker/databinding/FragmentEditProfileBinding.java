/*
 * Declares the binding type for the edit-profile layout. It holds the recycler view and the
 * secondary top bar, plus a bindable EditProfileViewModel that subclasses store through
 * setViewModel. The static factories go through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_edit_profile, using
 * DataBindingUtil.getDefaultComponent() when no component is given, so the runtime picks the
 * concrete subclass. getViewModel returns whatever setViewModel last stored, or null before any
 * call.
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

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentEditProfileRecyclerView;

  @NonNull
  public final SecondaryTopBar fragmentEditProfileTopBar;

  @Bindable
  protected EditProfileViewModel mViewModel;

  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentEditProfileRecyclerView,
      SecondaryTopBar fragmentEditProfileTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEditProfileRecyclerView = fragmentEditProfileRecyclerView;
    this.fragmentEditProfileTopBar = fragmentEditProfileTopBar;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is accepted and
   * stored as is.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the inflated root; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout params stay unresolved until it is
    // attached.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_edit_profile hierarchy.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
