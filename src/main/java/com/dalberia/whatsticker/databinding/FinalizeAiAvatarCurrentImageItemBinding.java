/*
 * Holds the finalize_ai_avatar_current_image_item layout's save card and image view for code that
 * inflates or binds that layout through data binding. Every inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout's id. When no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class FinalizeAiAvatarCurrentImageItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView fragmentAiAvatarCurrentImageSaveImageView;

  @NonNull
  public final ImageView imageView41;

  /**
   * A subclass supplies the two views already found in the inflated tree; the fields are final, so
   * a binding stays tied to one pair of views.
   */
  protected FinalizeAiAvatarCurrentImageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView fragmentAiAvatarCurrentImageSaveImageView,
      ImageView imageView41) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAiAvatarCurrentImageSaveImageView = fragmentAiAvatarCurrentImageSaveImageView;
    this.imageView41 = imageView41;
  }

  @NonNull
  public static FinalizeAiAvatarCurrentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Honors attachToRoot: with true the inflated item is added to root, with false root only
    // shapes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinalizeAiAvatarCurrentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FinalizeAiAvatarCurrentImageItemBinding>inflateInternal(inflater, R.layout.finalize_ai_avatar_current_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static FinalizeAiAvatarCurrentImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinalizeAiAvatarCurrentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, leaving the caller to place the returned root.
    return ViewDataBinding.<FinalizeAiAvatarCurrentImageItemBinding>inflateInternal(inflater, R.layout.finalize_ai_avatar_current_image_item, null, false, component);
  }

  @NonNull
  public static FinalizeAiAvatarCurrentImageItemBinding bind(@NonNull View view) {
    // The view passed in must be the root of a finalize_ai_avatar_current_image_item layout, since
    // the lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinalizeAiAvatarCurrentImageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FinalizeAiAvatarCurrentImageItemBinding)bind(component, view, R.layout.finalize_ai_avatar_current_image_item);
  }
}
