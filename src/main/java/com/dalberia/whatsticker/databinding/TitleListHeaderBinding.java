/*
 * Typed handle on the title_list_header layout. The static inflate and bind methods either create
 * a new view tree for that layout or attach to one that is already inflated. The one bindable
 * value, mTextString, is written only through the abstract setter, so the concrete subclass can
 * mark it dirty and schedule the view update.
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

/**
 * Views and variables of R.layout.title_list_header; TitleListHeaderBindingImpl pushes the variables into
 * the views.
 */
public abstract class TitleListHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String mTextString;

  protected TitleListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTextString(@Nullable String textString);

  @Nullable
  public String getTextString() {
    return mTextString;
  }

  @NonNull
  public static TitleListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleListHeaderBinding>inflateInternal(inflater, R.layout.title_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static TitleListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<TitleListHeaderBinding>inflateInternal(inflater, R.layout.title_list_header, null, false, component);
  }

  @NonNull
  public static TitleListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout id, which the cast narrows to this type; the view must
    // be the root of a title_list_header layout.
    return (TitleListHeaderBinding)bind(component, view, R.layout.title_list_header);
  }
}
