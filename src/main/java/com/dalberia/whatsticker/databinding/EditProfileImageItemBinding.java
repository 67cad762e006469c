/*
 * Abstract data-binding base for the edit-profile image item layout. It exposes two ImageViews and
 * a bindable EditProfileViewModel, and leaves setViewModel to a subclass. Every inflate and bind
 * helper resolves R.layout.edit_profile_image_item, and the short forms pass DataBindingUtil's
 * default component to the deprecated forms that take a component.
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
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel;

public abstract class EditProfileImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentEditProfileImageView;

  @NonNull
  public final ImageView imageView19;

  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  protected EditProfileImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentEditProfileImageView, ImageView imageView19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEditProfileImageView = fragmentEditProfileImageView;
    this.imageView19 = imageView19;
  }

  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditProfileImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<EditProfileImageItemBinding>inflateInternal(inflater, R.layout.edit_profile_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditProfileImageItemBinding>inflateInternal(inflater, R.layout.edit_profile_image_item, null, false, component);
  }

  @NonNull
  public static EditProfileImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id tells the library
    // which binding type to build for it.
    return (EditProfileImageItemBinding)bind(component, view, R.layout.edit_profile_image_item);
  }
}
