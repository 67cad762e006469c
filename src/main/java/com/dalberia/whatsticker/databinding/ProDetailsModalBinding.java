/*
 * Declares the typed handle for the pro_details_modal layout, with one final field per referenced
 * view or included-layout binding, plus the bindable ProSubsViewModel that drives them. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding, which builds the
 * concrete subclass. The protected constructor only stores the views that subclass passes in.
 * Callers inflate or bind first, then hand over the view model through setViewModel; the subclass
 * implements that setter and schedules the rebind.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel;

public abstract class ProDetailsModalBinding extends ViewDataBinding {
  /**
   * Its visibility follows the view model's step and free-trial state, as computed by the
   * implementation's executeBindings.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView34;

  /**
   * A nested binding for an included layout rather than a plain view, so its own pending bindings
   * and lifecycle owner are driven by this binding.
   */
  @NonNull
  public final TextviewWithOutlineBinding include14;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final ImageView paywallCloseButton;

  @NonNull
  public final ConstraintLayout paywallContinueButton;

  @NonNull
  public final ConstraintLayout paywallContinueLoadingView;

  @NonNull
  public final TextView paywallCurrentOffer;

  /**
   * The three feature descriptions are separate instances of the same included item layout, each
   * given its own string during the first full bind.
   */
  @NonNull
  public final RequestVerificationItemBinding paywallFeatureDescription1;

  @NonNull
  public final RequestVerificationItemBinding paywallFeatureDescription2;

  @NonNull
  public final RequestVerificationItemBinding paywallFeatureDescription3;

  @NonNull
  public final TextView paywallFreePeriodHintTextView;

  @NonNull
  public final TextView paywallOtherOptionsView;

  @NonNull
  public final TextView paywallPrivacy;

  @NonNull
  public final TextView paywallTermConditions;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * The implementation attaches a checked-change callback that forwards the new checked state to
   * the view model.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView76;

  /**
   * Stored here but written only by the subclass's setViewModel, which also marks the binding
   * dirty; assigning the field directly would skip the rebind.
   */
  @Bindable
  protected ProSubsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation
   * passes 7, matching its onFieldChange cases 0 to 6.
   */
  protected ProDetailsModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardView, ImageView imageView, ImageView imageView34,
      TextviewWithOutlineBinding include14, LinearLayout linearLayout, LinearLayout linearLayout3,
      ConstraintLayout linearLayout5, ConstraintLayout linearLayout8, ImageView paywallCloseButton,
      ConstraintLayout paywallContinueButton, ConstraintLayout paywallContinueLoadingView,
      TextView paywallCurrentOffer,
      RequestVerificationItemBinding paywallFeatureDescription1,
      RequestVerificationItemBinding paywallFeatureDescription2,
      RequestVerificationItemBinding paywallFeatureDescription3, TextView paywallFreePeriodHintTextView,
      TextView paywallOtherOptionsView, TextView paywallPrivacy, TextView paywallTermConditions,
      ProgressBar progressBar2, SwitchCompat switch1, TextView textView3, TextView textView6,
      TextView textView76) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.imageView34 = imageView34;
    this.include14 = include14;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.linearLayout8 = linearLayout8;
    this.paywallCloseButton = paywallCloseButton;
    this.paywallContinueButton = paywallContinueButton;
    this.paywallContinueLoadingView = paywallContinueLoadingView;
    this.paywallCurrentOffer = paywallCurrentOffer;
    this.paywallFeatureDescription1 = paywallFeatureDescription1;
    this.paywallFeatureDescription2 = paywallFeatureDescription2;
    this.paywallFeatureDescription3 = paywallFeatureDescription3;
    this.paywallFreePeriodHintTextView = paywallFreePeriodHintTextView;
    this.paywallOtherOptionsView = paywallOtherOptionsView;
    this.paywallPrivacy = paywallPrivacy;
    this.paywallTermConditions = paywallTermConditions;
    this.progressBar2 = progressBar2;
    this.switch1 = switch1;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView76 = textView76;
  }

  /**
   * Abstract so the generated subclass can flag its dirty bits and request a rebind along with
   * storing the value.
   */
  public abstract void setViewModel(@Nullable ProSubsViewModel viewModel);

  @Nullable
  public ProSubsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ProDetailsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProDetailsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pro_details_modal and returns the binding created for that
    // layout, cast to this type.
    return ViewDataBinding.<ProDetailsModalBinding>inflateInternal(inflater, R.layout.pro_details_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ProDetailsModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProDetailsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ProDetailsModalBinding>inflateInternal(inflater, R.layout.pro_details_modal, null, false, component);
  }

  /**
   * For a view already inflated from pro_details_modal, binding it with the default component.
   */
  public static ProDetailsModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProDetailsModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is pro_details_modal; the layout id is passed so the
    // matching binding class is built.
    return (ProDetailsModalBinding)bind(component, view, R.layout.pro_details_modal);
  }
}
