/*
 * Concrete binding for the paywall option button that turns the four stored values into view
 * state. Each setter stores its value, sets one bit in mDirtyFlags under the object lock, notifies
 * property listeners and requests a rebind. executeBindings later copies and clears those bits and
 * updates only the views whose inputs changed. invalidateAll sets the full-refresh bit 0x10, and
 * every view-update mask includes it, so the first pass after construction writes every view. The
 * lock guards only the flag word; the values themselves are read outside it.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class PaywallOptionButtonBindingImpl extends PaywallOptionButtonBinding {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only linearLayout2 is found by id, at slot 7; the other seven views get their slots from
    // markers in the layout, which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout2, 7);
  }

  public PaywallOptionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and fills an 8-element array indexed by slot; the
    // private constructor then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PaywallOptionButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: slot 0 is the root paywallOptionButtonParent, slot 1
    // is the card and slot 7 is linearLayout2. A zero field count means no observable objects are
    // watched.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // These tags held the slot markers that mapBindings read; clearing them leaves the tags free.
    // linearLayout2 is skipped because it was found by id, not by tag.
    this.paywallButtonSaleView.setTag(null);
    this.paywallOptionButtonParent.setTag(null);
    this.paywallOptionButtonParentCard.setTag(null);
    this.paywallOptionCheck.setTag(null);
    this.paywallOptionCheckBackground.setTag(null);
    this.priceCostTextView.setTag(null);
    this.textView7.setTag(null);
    // Stores this binding on the root so that a later bind or lookup on the same view returns this
    // instance.
    setRootTag(root);
    // Runs last so the first pass writes every view even though all four values are still null:
    // unselected card and light circle, check and sale card GONE, both texts null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, which drops any pending single bits; 0x10 alone already
            // satisfies every mask in executeBindings.
            mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value means a setter or invalidateAll ran since the last pass; the all-ones
      // starting value also counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match what each typed setter passes to notifyPropertyChanged, so setVariable(29,
    // true) equals setSelected(true). A value of the wrong type throws ClassCastException at the
    // cast, and an unknown id returns false and changes nothing.
    if (24 == variableId) {
      setOfferText((String) variable);
    }
    else if (27 == variableId) {
      setPercentageText((String) variable);
    }
    else if (29 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (33 == variableId) {
      setShowingPercentage((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOfferText(@Nullable String OfferText) {
    this.mOfferText = OfferText;
    synchronized(this) {
      // Example: setOfferText("x") leaves dirtyFlags at 0x1, so in executeBindings only the 0x11
      // test passes and priceCostTextView is the only view updated.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    // Schedules the pass instead of running it, so several setters called in a row are handled by
    // one executeBindings.
    super.requestRebind();
  }
  @Override
  public void setPercentageText(@Nullable String PercentageText) {
    this.mPercentageText = PercentageText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setShowingPercentage(@Nullable Boolean ShowingPercentage) {
    this.mShowingPercentage = ShowingPercentage;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields tracked, there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during this pass sets bits for
    // the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The values are read after the lock is released, so a concurrent setter may have its new
    // value shown now and then applied again on the next pass.
    java.lang.String offerText = mOfferText;
    java.lang.String percentageText = mPercentageText;
    java.lang.Boolean selected = mSelected;
    java.lang.Boolean showingPercentage = mShowingPercentage;
    boolean selectedBoolean = false;
    android.graphics.drawable.Drawable paywallOptionButtonParentCardAndroidDrawablePaywallOptionCardSelectedPaywallOptionButtonParentCardAndroidDrawablePaywallOptionCardUnselected = null;
    int showingPercentageBooleanPaywallButtonSaleViewGoneViewVISIBLE = 0;
    boolean showingPercentageBoolean = false;
    android.graphics.drawable.Drawable paywallOptionCheckBackgroundAndroidDrawableCircleAccentPaywallOptionCheckBackgroundAndroidDrawableCircleLight = null;
    int selectedPaywallOptionCheckAndroidVisibilityVISIBLEPaywallOptionCheckAndroidVisibilityGONE = 0;

    // 0x14 is the selected bit 0x4 plus the full-refresh bit 0x10. Example: after
    // setSelected(true), dirtyFlags is 0x4, so this block and the 0x14 write block run, while the
    // 0x18, 0x11 and 0x12 blocks are skipped. safeUnbox turns null into false.
    if ((dirtyFlags & 0x14L) != 0) {

			// read selected
			selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                if((dirtyFlags & 0x14L) != 0) {
                    if(selectedBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                        // read selected ? @drawable/paywall_option_card_selected : @drawable/paywall_option_card_unselected
                        paywallOptionButtonParentCardAndroidDrawablePaywallOptionCardSelectedPaywallOptionButtonParentCardAndroidDrawablePaywallOptionCardUnselected = selectedBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(paywallOptionButtonParentCard.getContext(), R.drawable.paywall_option_card_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(paywallOptionButtonParentCard.getContext(), R.drawable.paywall_option_card_unselected);
                        // read selected ? @drawable/circle_accent : @drawable/circle_light
                        paywallOptionCheckBackgroundAndroidDrawableCircleAccentPaywallOptionCheckBackgroundAndroidDrawableCircleLight = selectedBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(paywallOptionCheckBackground.getContext(), R.drawable.circle_accent) : androidx.appcompat.content.res.AppCompatResources.getDrawable(paywallOptionCheckBackground.getContext(), R.drawable.circle_light);
                    // read selected ? View.VISIBLE : View.GONE
                    selectedPaywallOptionCheckAndroidVisibilityVISIBLEPaywallOptionCheckAndroidVisibilityGONE = ((selectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x18 is the showingPercentage bit 0x8 plus 0x10; a null value unboxes to false, so the sale
    // card becomes GONE.
    if ((dirtyFlags & 0x18L) != 0) {

			// read showingPercentage
			showingPercentageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showingPercentage);
                if((dirtyFlags & 0x18L) != 0) {
                    if(showingPercentageBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            // read showingPercentage ? View.VISIBLE : View.GONE
            showingPercentageBooleanPaywallButtonSaleViewGoneViewVISIBLE = ((showingPercentageBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.paywallButtonSaleView.setVisibility(showingPercentageBooleanPaywallButtonSaleViewGoneViewVISIBLE);
    }
    // The card background, the check mark visibility and the circle image all depend only on
    // selected, so they are written together from the values computed above.
    if ((dirtyFlags & 0x14L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.paywallOptionButtonParentCard, paywallOptionButtonParentCardAndroidDrawablePaywallOptionCardSelectedPaywallOptionButtonParentCardAndroidDrawablePaywallOptionCardUnselected);
            this.paywallOptionCheck.setVisibility(selectedPaywallOptionCheckAndroidVisibilityVISIBLEPaywallOptionCheckAndroidVisibilityGONE);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.paywallOptionCheckBackground, paywallOptionCheckBackgroundAndroidDrawableCircleAccentPaywallOptionCheckBackgroundAndroidDrawableCircleLight);
    }
    // 0x11 covers setOfferText or a full refresh; a null offer text is passed straight to setText.
    if ((dirtyFlags & 0x11L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceCostTextView, offerText);
    }
    // The percentage text goes into textView7, while the visibility of the sale card around it is
    // driven separately by showingPercentage.
    if ((dirtyFlags & 0x12L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, percentageText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): OfferText
        flag 1 (0x2L): PercentageText
        flag 2 (0x4L): selected
        flag 3 (0x8L): showingPercentage
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): selected ? @drawable/circle_accent : @drawable/circle_light
        flag 6 (0x40L): selected ? @drawable/circle_accent : @drawable/circle_light
        flag 7 (0x80L): selected ? @drawable/paywall_option_card_selected : @drawable/paywall_option_card_unselected
        flag 8 (0x100L): selected ? @drawable/paywall_option_card_selected : @drawable/paywall_option_card_unselected
        flag 9 (0x200L): showingPercentage ? View.VISIBLE : View.GONE
        flag 10 (0x400L): showingPercentage ? View.VISIBLE : View.GONE
        flag 11 (0x800L): selected ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
