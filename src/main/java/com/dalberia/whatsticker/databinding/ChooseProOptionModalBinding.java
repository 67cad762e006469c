/*
 * Declares the typed view holder for the choose_pro_option_modal layout: three included paywall
 * option button bindings, the LinearLayout that holds them, a TextView, and a bindable
 * ProSubsViewModel. A concrete subclass implements setViewModel. The static inflate and bind
 * methods resolve the layout through ViewDataBinding, and the non-deprecated ones pass
 * DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel;

public abstract class ChooseProOptionModalBinding extends ViewDataBinding {
  /**
   * Each option field is a child binding of its own, assigned once in the constructor and never
   * null.
   */
  @NonNull
  public final PaywallOptionButtonBinding paywallOptionMonth;

  @NonNull
  public final PaywallOptionButtonBinding paywallOptionWeek;

  @NonNull
  public final PaywallOptionButtonBinding paywallOptionYear;

  @NonNull
  public final LinearLayout paywallOptionsLinearLayout;

  @NonNull
  public final TextView textView5;

  /**
   * Read by the concrete class when it binds offer texts, selection and clicks; stays null until
   * setViewModel is called.
   */
  @Bindable
  protected ProSubsViewModel mViewModel;

  protected ChooseProOptionModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaywallOptionButtonBinding paywallOptionMonth, PaywallOptionButtonBinding paywallOptionWeek,
      PaywallOptionButtonBinding paywallOptionYear, LinearLayout paywallOptionsLinearLayout,
      TextView textView5) {
    // The local field count tells the parent how many observable fields the concrete class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.paywallOptionMonth = paywallOptionMonth;
    this.paywallOptionWeek = paywallOptionWeek;
    this.paywallOptionYear = paywallOptionYear;
    this.paywallOptionsLinearLayout = paywallOptionsLinearLayout;
    this.textView5 = textView5;
  }

  /**
   * The implementation shown stores the model, sets its dirty bit, notifies the property change
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ProSubsViewModel viewModel);

  @Nullable
  public ProSubsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChooseProOptionModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseProOptionModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a tree that is not attached to any parent
    // view.
    return ViewDataBinding.<ChooseProOptionModalBinding>inflateInternal(inflater, R.layout.choose_pro_option_modal, null, false, component);
  }

  @NonNull
  public static ChooseProOptionModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseProOptionModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with a null root nothing is attached.
    return ViewDataBinding.<ChooseProOptionModalBinding>inflateInternal(inflater, R.layout.choose_pro_option_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseProOptionModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseProOptionModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against choose_pro_option_modal; the cast narrows the result
    // to this type.
    return (ChooseProOptionModalBinding)bind(component, view, R.layout.choose_pro_option_modal);
  }
}
