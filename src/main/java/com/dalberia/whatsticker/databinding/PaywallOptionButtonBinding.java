/*
 * Typed handle for the paywall option button layout. It exposes eight view fields and four
 * bindable values (offer text, percentage text, a selected flag and a showing-percentage flag),
 * plus static factories that inflate or bind that layout. The setters are abstract, so the
 * concrete subclass returned by inflate or bind decides how each value reaches the views. Callers
 * get an instance from an inflate or bind overload and then call the setters. The getters return
 * whatever a setter last stored, which is null until that setter runs.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class PaywallOptionButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final CardView paywallButtonSaleView;

  @NonNull
  public final ConstraintLayout paywallOptionButtonParent;

  @NonNull
  public final ConstraintLayout paywallOptionButtonParentCard;

  @NonNull
  public final ImageView paywallOptionCheck;

  @NonNull
  public final ImageView paywallOptionCheckBackground;

  @NonNull
  public final TextView priceCostTextView;

  @NonNull
  public final TextView textView7;

  /**
   * The four m-prefixed fields are protected so that the subclass setters can store into them
   * before they schedule a rebind; nothing in this class writes them.
   */
  @Bindable
  protected String mOfferText;

  @Bindable
  protected String mPercentageText;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mShowingPercentage;

  /**
   * Receives views that the subclass has already located and stores each one once in a final
   * field; the subclass passes 0 for _localFieldCount because no observable fields are tracked.
   */
  protected PaywallOptionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout2, CardView paywallButtonSaleView,
      ConstraintLayout paywallOptionButtonParent, ConstraintLayout paywallOptionButtonParentCard,
      ImageView paywallOptionCheck, ImageView paywallOptionCheckBackground,
      TextView priceCostTextView, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout2 = linearLayout2;
    this.paywallButtonSaleView = paywallButtonSaleView;
    this.paywallOptionButtonParent = paywallOptionButtonParent;
    this.paywallOptionButtonParentCard = paywallOptionButtonParentCard;
    this.paywallOptionCheck = paywallOptionCheck;
    this.paywallOptionCheckBackground = paywallOptionCheckBackground;
    this.priceCostTextView = priceCostTextView;
    this.textView7 = textView7;
  }

  public abstract void setOfferText(@Nullable String OfferText);

  public abstract void setPercentageText(@Nullable String PercentageText);

  /**
   * Takes a boxed Boolean, so null is accepted; at binding time null is unboxed to false, which
   * gives the unselected look.
   */
  public abstract void setSelected(@Nullable Boolean Selected);

  public abstract void setShowingPercentage(@Nullable Boolean ShowingPercentage);

  /**
   * Returns the boxed value as stored, so callers must handle null before setSelected has been
   * called.
   */
  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @Nullable
  public Boolean getShowingPercentage() {
    return mShowingPercentage;
  }

  @Nullable
  public String getOfferText() {
    return mOfferText;
  }

  @Nullable
  public String getPercentageText() {
    return mPercentageText;
  }

  /**
   * Delegates to the four-argument overload with the default binding component from
   * DataBindingUtil, so ordinary callers never have to supply one.
   */
  @NonNull
  public static PaywallOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.paywall_option_button and returns the binding attached to
    // it; attachToRoot is passed through, so true adds the new tree to root.
    return ViewDataBinding.<PaywallOptionButtonBinding>inflateInternal(inflater, R.layout.paywall_option_button, root, attachToRoot, component);
  }

  @NonNull
  public static PaywallOptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and must be added to a
    // parent by the caller.
    return ViewDataBinding.<PaywallOptionButtonBinding>inflateInternal(inflater, R.layout.paywall_option_button, null, false, component);
  }

  /**
   * Used for a view tree that is already inflated, such as a layout that includes this button; no
   * inflation happens.
   */
  public static PaywallOptionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaywallOptionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding looked up by layout
    // id.
    return (PaywallOptionButtonBinding)bind(component, view, R.layout.paywall_option_button);
  }
}
