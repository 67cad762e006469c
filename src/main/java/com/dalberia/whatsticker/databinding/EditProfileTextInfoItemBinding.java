/*
 * Declares the edit-profile text section as three included user-info rows, for bio, name and
 * username, plus one bindable EditProfileViewModel. The static inflate and bind methods hand the
 * edit_profile_text_info_item layout id to ViewDataBinding, which builds the concrete binding.
 * Callers then call setViewModel and can read the model back with getViewModel.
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
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel;

/**
 * Views and variables of R.layout.edit_profile_text_info_item; EditProfileTextInfoItemBindingImpl pushes the variables into
 * the views.
 */
public abstract class EditProfileTextInfoItemBinding extends ViewDataBinding {
  /**
   * Each row field holds a child binding for one included user_info_text_view layout. It is set
   * once in the constructor, and the included row's own views and variables are reached through
   * it.
   */
  @NonNull
  public final UserInfoTextViewBinding fragmentEditProfileBioEditView;

  @NonNull
  public final UserInfoTextViewBinding fragmentEditProfileNameEditView;

  @NonNull
  public final UserInfoTextViewBinding fragmentEditProfileUsernameEditView;

  /**
   * Protected so the subclass that implements setViewModel can store into it; getViewModel returns
   * it as is.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  protected EditProfileTextInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserInfoTextViewBinding fragmentEditProfileBioEditView,
      UserInfoTextViewBinding fragmentEditProfileNameEditView,
      UserInfoTextViewBinding fragmentEditProfileUsernameEditView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEditProfileBioEditView = fragmentEditProfileBioEditView;
    this.fragmentEditProfileNameEditView = fragmentEditProfileNameEditView;
    this.fragmentEditProfileUsernameEditView = fragmentEditProfileUsernameEditView;
  }

  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditProfileTextInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; passing attachToRoot true also adds the inflated root to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProfileTextInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditProfileTextInfoItemBinding>inflateInternal(inflater, R.layout.edit_profile_text_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileTextInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false, so the caller must place the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProfileTextInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditProfileTextInfoItemBinding>inflateInternal(inflater, R.layout.edit_profile_text_info_item, null, false, component);
  }

  @NonNull
  public static EditProfileTextInfoItemBinding bind(@NonNull View view) {
    // Binds an existing view inflated from edit_profile_text_info_item instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProfileTextInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditProfileTextInfoItemBinding)bind(component, view, R.layout.edit_profile_text_info_item);
  }
}
