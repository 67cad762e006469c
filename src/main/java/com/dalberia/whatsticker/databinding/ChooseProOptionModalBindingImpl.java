/*
 * Binds the pro subscription chooser: three paywall option buttons for week, month and year inside
 * a LinearLayout, driven by a ProSubsViewModel. Changes arrive through setViewModel, through the
 * view model's activeOffer LiveData and through the three include bindings, and each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the flags, reads offer
 * texts, the yearly sale amount and which option is active, and writes them into the includes. A
 * click on an option's root comes back through _internalCallbackOnClick, which passes that option
 * to setActiveOffer on the view model.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChooseProOptionModalBindingImpl extends ChooseProOptionModalBinding implements com.dalberia.whatsticker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the ConstraintLayout root, 1 the option LinearLayout, 2 to 4 the
        // included option buttons, and 5 the TextView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The three buttons are included inside slot 1 and land in slots 2, 3 and 4; the
        // constructor maps slot 2 to week, 3 to month and 4 to year.
        sIncludes.setIncludes(1, 
            new String[] {"paywall_option_button", "paywall_option_button", "paywall_option_button"},
            new int[] {2, 3, 4},
            new int[] {com.dalberia.whatsticker.R.layout.paywall_option_button,
                com.dalberia.whatsticker.R.layout.paywall_option_button,
                com.dalberia.whatsticker.R.layout.paywall_option_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.textView5, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback18;

    public ChooseProOptionModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChooseProOptionModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 month, 1 year, 2 week, and 3 the view model's activeOffer
        // LiveData, matching the cases in onFieldChange. The parent takes month, week, year in
        // that order, so bindings[3] comes first.
        super(bindingComponent, root, 4
            , (com.dalberia.whatsticker.databinding.PaywallOptionButtonBinding) bindings[3]
            , (com.dalberia.whatsticker.databinding.PaywallOptionButtonBinding) bindings[2]
            , (com.dalberia.whatsticker.databinding.PaywallOptionButtonBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.paywallOptionMonth);
        setContainedBinding(this.paywallOptionWeek);
        setContainedBinding(this.paywallOptionYear);
        // Clears the layout tag on the option container, as for the root above.
        this.paywallOptionsLinearLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 3);
        // Sets 0x20, so the first pass attaches the listeners created above and fills every
        // option.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with just 0x20; both the 0x38 and 0x30 masks contain it, so
                // the next pass recomputes texts, selection and listeners.
                mDirtyFlags = 0x20L;
        }
        paywallOptionWeek.invalidateAll();
        paywallOptionMonth.invalidateAll();
        paywallOptionYear.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work keeps this binding pending, because executeBindings runs
        // all three.
        if (paywallOptionWeek.hasPendingBindings()) {
            return true;
        }
        if (paywallOptionMonth.hasPendingBindings()) {
            return true;
        }
        if (paywallOptionYear.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the id that setViewModel reports through notifyPropertyChanged; any other id is
        // rejected with false.
        if (44 == variableId) {
            setViewModel((com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel ViewModel) {
        // The field is assigned before 0x10 is set, so the pass started by requestRebind reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so any LiveData it observes follows this binding's
        // lifecycle.
        paywallOptionWeek.setLifecycleOwner(lifecycleOwner);
        paywallOptionMonth.setLifecycleOwner(lifecycleOwner);
        paywallOptionYear.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a local field slot to the bit its handler sets; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangePaywallOptionMonth((com.dalberia.whatsticker.databinding.PaywallOptionButtonBinding) object, fieldId);
            case 1 :
                return onChangePaywallOptionYear((com.dalberia.whatsticker.databinding.PaywallOptionButtonBinding) object, fieldId);
            case 2 :
                return onChangePaywallOptionWeek((com.dalberia.whatsticker.databinding.PaywallOptionButtonBinding) object, fieldId);
            case 3 :
                return onChangeViewModelActiveOffer((androidx.lifecycle.MutableLiveData<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaywallOptionMonth(com.dalberia.whatsticker.databinding.PaywallOptionButtonBinding PaywallOptionMonth, int fieldId) {
        // Only field id 0 counts as a change, and returning true asks the parent to schedule a
        // rebind; the year and week handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaywallOptionYear(com.dalberia.whatsticker.databinding.PaywallOptionButtonBinding PaywallOptionYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaywallOptionWeek(com.dalberia.whatsticker.databinding.PaywallOptionButtonBinding PaywallOptionWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveOffer(androidx.lifecycle.MutableLiveData<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> ViewModelActiveOffer, int fieldId) {
        // A new activeOffer value sets 0x8, which reruns the selection branch without rereading
        // the offer texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags raised during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with one model even if setViewModel runs
        // meanwhile.
        com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel viewModel = mViewModel;
        java.lang.String viewModelMonthlyOptionViewModelGetOfferTextPaywallOptionMonthGetRootContextMonthly = null;
        java.lang.String viewModelYearlyOptionViewModelGetOfferTextPaywallOptionYearGetRootContextYearly = null;
        com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails viewModelWeeklyOption = null;
        androidx.lifecycle.MutableLiveData<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> viewModelActiveOffer = null;
        java.lang.String viewModelGetOfferTextPaywallOptionWeekGetRootContextWeekly = null;
        java.lang.String viewModelYearlyOptionViewModelGetOfferSaleAmountPaywallOptionYearGetRootContextPercentage = null;
        com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails viewModelYearlyOption = null;
        com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails viewModelMonthlyOption = null;
        java.lang.String viewModelYearlyOptionViewModelGetOfferTextPaywallOptionYearGetRootContextYearlyWithWeeklyFeesNoteViewModelYearlyOption = null;
        boolean viewModelGetActiveOfferGetValueNull = false;

        // 0x38 covers activeOffer (0x8), the view model (0x10) and the full refresh (0x20), which
        // is everything that can change which option is selected.
        if ((dirtyFlags & 0x38L) != 0) {


            // Texts and the sale amount depend only on the model and the full refresh, not on
            // activeOffer, so 0x8 alone skips them.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.weeklyOption
                    viewModelWeeklyOption = viewModel.getWeeklyOption();
                    // read viewModel.yearlyOption
                    viewModelYearlyOption = viewModel.getYearlyOption();
                    // read viewModel.monthlyOption
                    viewModelMonthlyOption = viewModel.getMonthlyOption();
                }


                // With no view model all four strings stay null, and the 0x30 branch below writes
                // null into the buttons.
                if (viewModel != null) {
                    // read viewModel.getOfferText(getRoot().getContext(), viewModel.weeklyOption)
                    viewModelGetOfferTextPaywallOptionWeekGetRootContextWeekly = viewModel.getOfferText(getRoot().getContext(), viewModelWeeklyOption);
                    // read viewModel.getOfferSaleAmount(getRoot().getContext(), viewModel.yearlyOption)
                    viewModelYearlyOptionViewModelGetOfferSaleAmountPaywallOptionYearGetRootContextPercentage = viewModel.getOfferSaleAmount(getRoot().getContext(), viewModelYearlyOption);
                    // read viewModel.getOfferText(getRoot().getContext(), viewModel.yearlyOption)
                    viewModelYearlyOptionViewModelGetOfferTextPaywallOptionYearGetRootContextYearlyWithWeeklyFeesNoteViewModelYearlyOption = viewModel.getOfferText(getRoot().getContext(), viewModelYearlyOption);
                    // read viewModel.getOfferText(getRoot().getContext(), viewModel.monthlyOption)
                    viewModelMonthlyOptionViewModelGetOfferTextPaywallOptionMonthGetRootContextMonthly = viewModel.getOfferText(getRoot().getContext(), viewModelMonthlyOption);
                }
            }

                if (viewModel != null) {
                    // read viewModel.activeOffer
                    viewModelActiveOffer = viewModel.getActiveOffer();
                }
            // Observes the current activeOffer LiveData in slot 3, so its value changes reach
            // onChangeViewModelActiveOffer; with no view model the value passed is null.
            updateLiveDataRegistration(3, viewModelActiveOffer);


            // A non-null LiveData with a non-null value picks the first branch below; a missing
            // model, a missing LiveData or a null value picks the second.
            if (viewModelActiveOffer != null) {
                // read viewModel.activeOffer.getValue()
                viewModelGetActiveOfferGetValueNull = (viewModelActiveOffer.getValue()) != null;
            }
            // Each branch adds one bit from each of the pairs 0x40/0x80, 0x100/0x200 and
            // 0x400/0x800, so the month, week and year checks below all run either way. Example:
            // only activeOffer changed and its value is null, so 0x8 becomes 0x548, which matches
            // 0xc0, 0x300 and 0xc00.
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelGetActiveOfferGetValueNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
        }

        boolean viewModelIsActiveOfferPaywallOptionWeekOfferDetails = false;
        boolean viewModelIsActiveOfferPaywallOptionYearOfferDetails = false;
        boolean viewModelIsActiveOfferPaywallOptionMonthOfferDetails = false;

        // Week selection; weeklyOption is read again because the earlier read only ran under 0x30.
        if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.weeklyOption
                    viewModelWeeklyOption = viewModel.getWeeklyOption();
                }
                if (viewModel != null) {
                    // read viewModel.isActiveOffer(viewModel.weeklyOption)
                    viewModelIsActiveOfferPaywallOptionWeekOfferDetails = viewModel.isActiveOffer(viewModelWeeklyOption);
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.yearlyOption
                    viewModelYearlyOption = viewModel.getYearlyOption();
                }
                if (viewModel != null) {
                    // read viewModel.isActiveOffer(viewModel.yearlyOption)
                    viewModelIsActiveOfferPaywallOptionYearOfferDetails = viewModel.isActiveOffer(viewModelYearlyOption);
                }
        }
        // Same pattern for month; with no view model the flag stays false and the button is drawn
        // unselected.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.monthlyOption
                    viewModelMonthlyOption = viewModel.getMonthlyOption();
                }
                if (viewModel != null) {
                    // read viewModel.isActiveOffer(viewModel.monthlyOption)
                    viewModelIsActiveOfferPaywallOptionMonthOfferDetails = viewModel.isActiveOffer(viewModelMonthlyOption);
                }
        }
        // After construction, 0x20 is set only by invalidateAll, so listeners and the percentage
        // switches are applied on the first pass and after a full invalidation, not on ordinary
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.paywallOptionMonth.getRoot().setOnClickListener(mCallback17);
            this.paywallOptionMonth.setShowingPercentage(false);
            this.paywallOptionWeek.getRoot().setOnClickListener(mCallback16);
            this.paywallOptionWeek.setShowingPercentage(false);
            this.paywallOptionYear.getRoot().setOnClickListener(mCallback18);
            // Only the yearly button shows a percentage, which the 0x30 branch fills from
            // getOfferSaleAmount.
            this.paywallOptionYear.setShowingPercentage(true);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.paywallOptionMonth.setOfferText(viewModelMonthlyOptionViewModelGetOfferTextPaywallOptionMonthGetRootContextMonthly);
            this.paywallOptionWeek.setOfferText(viewModelGetOfferTextPaywallOptionWeekGetRootContextWeekly);
            this.paywallOptionYear.setOfferText(viewModelYearlyOptionViewModelGetOfferTextPaywallOptionYearGetRootContextYearlyWithWeeklyFeesNoteViewModelYearlyOption);
            this.paywallOptionYear.setPercentageText(viewModelYearlyOptionViewModelGetOfferSaleAmountPaywallOptionYearGetRootContextPercentage);
        }
        // Written whenever the 0x38 block ran, even when all three results are false.
        if ((dirtyFlags & 0x38L) != 0) {

            this.paywallOptionMonth.setSelected(viewModelIsActiveOfferPaywallOptionMonthOfferDetails);
            this.paywallOptionWeek.setSelected(viewModelIsActiveOfferPaywallOptionWeekOfferDetails);
            this.paywallOptionYear.setSelected(viewModelIsActiveOfferPaywallOptionYearOfferDetails);
        }
        // The includes run last, so the values set above are drawn in this same pass.
        executeBindingsOn(paywallOptionWeek);
        executeBindingsOn(paywallOptionMonth);
        executeBindingsOn(paywallOptionYear);
    }
    /**
     * Dispatches a click by the source id fixed at construction; each case does nothing while no
     * view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Selection is not changed here; the buttons are reselected only in
                    // executeBindings.
                    viewModel.setActiveOffer(viewModel.getWeeklyOption());
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setActiveOffer(viewModel.getMonthlyOption());
                }
                break;
            }
            case 3: {
                com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setActiveOffer(viewModel.getYearlyOption());
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 month, 0x2 year, 0x4 week, 0x8 viewModel.activeOffer, 0x10 viewModel,
    // 0x20 initial binding, 0x40-0x800 selection state of the three options
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
