/*
 * Gives typed access to the back ImageView of the modal title layout and holds the modalTitle
 * value that the subclass renders. Every static factory ends in the library's inflateInternal or
 * bind with R.layout.modal_title_back. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

/**
 * Views and variables of R.layout.modal_title_back; ModalTitleBackBindingImpl pushes the variables into
 * the views.
 */
public abstract class ModalTitleBackBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the ImageView the subclass found in the layout.
   */
  @NonNull
  public final ImageView modalTitleBackView;

  /**
   * Only the subclass's setModalTitle writes this, and getModalTitle returns it unchanged, so it
   * stays null until a title is set.
   */
  @Bindable
  protected String mModalTitle;

  protected ModalTitleBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView modalTitleBackView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modalTitleBackView = modalTitleBackView;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the TextView
   * changes on the next binding pass, not at once.
   */
  public abstract void setModalTitle(@Nullable String modalTitle);

  @Nullable
  public String getModalTitle() {
    return mModalTitle;
  }

  @NonNull
  public static ModalTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated layout.
    return ViewDataBinding.<ModalTitleBackBinding>inflateInternal(inflater, R.layout.modal_title_back, root, attachToRoot, component);
  }

  @NonNull
  public static ModalTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModalTitleBackBinding>inflateInternal(inflater, R.layout.modal_title_back, null, false, component);
  }

  @NonNull
  public static ModalTitleBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalTitleBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a modal_title_back layout, because the library's result is cast
    // to this type.
    return (ModalTitleBackBinding)bind(component, view, R.layout.modal_title_back);
  }
}
