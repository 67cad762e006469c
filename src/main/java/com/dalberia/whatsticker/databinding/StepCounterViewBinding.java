package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

/**
 * Base type for step_counter_view. One text value, held in mText, is shown in textView72 by the
 * implementing subclass.
 */
public abstract class StepCounterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView72;

  @Bindable
  protected String mText;

  protected StepCounterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView72) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView72 = textView72;
  }

  /**
   * Implementations store the value in mText, so getText returns what was last set, null included.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static StepCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.step_counter_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static StepCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepCounterViewBinding>inflateInternal(inflater, R.layout.step_counter_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static StepCounterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.step_counter_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static StepCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StepCounterViewBinding>inflateInternal(inflater, R.layout.step_counter_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated step_counter_view; the result is cast to this type.
   */
  public static StepCounterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static StepCounterViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (StepCounterViewBinding)bind(component, view, R.layout.step_counter_view);
  }
}
