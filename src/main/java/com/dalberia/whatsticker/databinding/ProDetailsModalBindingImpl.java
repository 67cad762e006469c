/*
 * Implements the pro-details binding by mapping the inflated view tree into typed fields and
 * pushing ProSubsViewModel state into it. Changes enter through setViewModel, invalidateAll and
 * LiveData callbacks via onFieldChange; each ORs a bit into mDirtyFlags, and executeBindings later
 * reads and clears that mask under the same lock. From the proStep, loadingStoreProducts and
 * freeTrialEnabled LiveData and hasFreeTrials it derives the visibility of step-dependent views
 * and the continue button's text. The four included bindings are invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one. Switch toggles come back
 * through _internalCallbackOnCheckedChanged into the view model.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.ProSubsViewModel;
import com.dalberia.whatsticker.generated.callback.OnCheckedChangeListener;

public class ProDetailsModalBindingImpl extends ProDetailsModalBinding implements OnCheckedChangeListener.Listener {

    /**
     * Describes which slots of the 24-entry bindings array are filled by nested bindings of
     * included layouts rather than plain views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views that have an id but no binding expression;
     * the slots run from 14 to 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor with source id 1 and attached to switch1 only during a full
     * bind; it calls back into _internalCallbackOnCheckedChanged.
     */
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mCallback15;
    /**
     * Bits in use: 1 loading LiveData, 2 feature item 3, 4 proStep LiveData, 8 include14, 16
     * feature item 2, 32 freeTrial LiveData, 64 feature item 1, 128 view model replaced, 256 full
     * rebind. It is read and written only while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    static {
        // 24 must equal the slot count passed to mapBindings in the public constructor.
        IncludedLayouts includedLayouts = new IncludedLayouts(24);
        sIncludes = includedLayouts;
        // Slot 3 (linearLayout8) contains the includes; their bindings land in slots 10 to 13,
        // which the private constructor casts to include14 and the three feature items.
        includedLayouts.setIncludes(3, new String[]{"textview_with_outline", "request_verification_item", "request_verification_item", "request_verification_item"}, new int[]{10, 11, 12, 13}, new int[]{R.layout.textview_with_outline, R.layout.request_verification_item, R.layout.request_verification_item, R.layout.request_verification_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textView76, 14);
        sViewsWithIds.put(R.id.imageView, 15);
        sViewsWithIds.put(R.id.imageView34, 16);
        sViewsWithIds.put(R.id.paywallContinueButton, 17);
        sViewsWithIds.put(R.id.progressBar2, 18);
        sViewsWithIds.put(R.id.linearLayout3, 19);
        sViewsWithIds.put(R.id.paywallTermConditions, 20);
        sViewsWithIds.put(R.id.textView3, 21);
        sViewsWithIds.put(R.id.paywallPrivacy, 22);
        sViewsWithIds.put(R.id.paywallFreePeriodHintTextView, 23);
    }

    public ProDetailsModalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an array indexed by slot, with
        // views and nested bindings placed at their assigned positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ProDetailsModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, and slots 10 to 13 hold bindings, not views. The 7 is
        // the count of observable local fields, matching onFieldChange's ids.
        super(bindingComponent, root, 7, (LinearLayout) bindings[7], (ImageView) bindings[15], (ImageView) bindings[16], (TextviewWithOutlineBinding) bindings[10], (LinearLayout) bindings[0], (LinearLayout) bindings[19], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (ImageView) bindings[2], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[4], (TextView) bindings[6], (RequestVerificationItemBinding) bindings[11], (RequestVerificationItemBinding) bindings[12], (RequestVerificationItemBinding) bindings[13], (TextView) bindings[23], (TextView) bindings[9], (TextView) bindings[22], (TextView) bindings[20], (ProgressBar) bindings[18], (SwitchCompat) bindings[8], (TextView) bindings[21], (TextView) bindings[5], (TextView) bindings[14]);
        // Clears the tag mapBindings used to locate each bound view, now that the view is held in
        // a field.
        this.cardView.setTag((Object) null);
        // Registers the included binding as a child of this one so the two stay linked.
        setContainedBinding(this.include14);
        this.linearLayout.setTag((Object) null);
        this.linearLayout5.setTag((Object) null);
        this.linearLayout8.setTag((Object) null);
        this.paywallCloseButton.setTag((Object) null);
        this.paywallContinueLoadingView.setTag((Object) null);
        this.paywallCurrentOffer.setTag((Object) null);
        setContainedBinding(this.paywallFeatureDescription1);
        setContainedBinding(this.paywallFeatureDescription2);
        setContainedBinding(this.paywallFeatureDescription3);
        this.paywallOtherOptionsView.setTag((Object) null);
        this.switch1.setTag((Object) null);
        this.textView6.setTag((Object) null);
        // Associates this binding with the root view so a later bind on the same root can find it.
        setRootTag(root);
        this.mCallback15 = new OnCheckedChangeListener(this, 1);
        // Issued last, after every field and the callback exist, because the first executeBindings
        // touches them all.
        invalidateAll();
    }

    /**
     * Replaces the mask with 256 rather than OR-ing, because a full rebind recomputes everything
     * the other bits would select.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        // Children are invalidated too, so their static text is reapplied when executeBindings
        // runs them.
        this.include14.invalidateAll();
        this.paywallFeatureDescription1.invalidateAll();
        this.paywallFeatureDescription2.invalidateAll();
        this.paywallFeatureDescription3.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own mask first, then each included binding; a pending change in any child is
     * enough to return true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.include14.hasPendingBindings()) {
            return true;
        }
        if (this.paywallFeatureDescription1.hasPendingBindings()) {
            return true;
        }
        if (this.paywallFeatureDescription2.hasPendingBindings()) {
            return true;
        }
        if (this.paywallFeatureDescription3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 44 is recognised, and it routes to setViewModel; any other id returns false
     * and leaves the binding untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (44 != variableId) {
            variableSet = false;
        } else {
            setViewModel((ProSubsViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Bit 128 appears in every mask that selects view-model work, so a new or null view model
     * makes executeBindings re-read all three LiveData values and hasFreeTrials.
     */
    public void setViewModel(@Nullable ProSubsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        // Notifies observers of this binding that property 44, the view model, has changed.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to each included binding so LiveData used inside them is observed
     * with the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.include14.setLifecycleOwner(lifecycleOwner);
        this.paywallFeatureDescription1.setLifecycleOwner(lifecycleOwner);
        this.paywallFeatureDescription2.setLifecycleOwner(lifecycleOwner);
        this.paywallFeatureDescription3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0, 2 and 5 are the LiveData registered in executeBindings through
     * updateLiveDataRegistration with the same ids; slots 1, 3, 4 and 6 are the included bindings.
     */
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingStoreProducts((MutableLiveData) object, fieldId);
            case 1:
                return onChangePaywallFeatureDescription3((RequestVerificationItemBinding) object, fieldId);
            case 2:
                return onChangeViewModelProStep((MutableLiveData) object, fieldId);
            case 3:
                return onChangeInclude14((TextviewWithOutlineBinding) object, fieldId);
            case 4:
                return onChangePaywallFeatureDescription2((RequestVerificationItemBinding) object, fieldId);
            case 5:
                return onChangeViewModelFreeTrialEnabled((MutableLiveData) object, fieldId);
            case 6:
                return onChangePaywallFeatureDescription1((RequestVerificationItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change; any other id returns false so no rebind is requested. The
     * same pattern repeats in each handler below, each setting its own bit.
     */
    private boolean onChangeViewModelLoadingStoreProducts(MutableLiveData<Boolean> viewModelLoadingStoreProducts, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePaywallFeatureDescription3(RequestVerificationItemBinding paywallFeatureDescription3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelProStep(MutableLiveData<Integer> viewModelProStep, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeInclude14(TextviewWithOutlineBinding include14, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangePaywallFeatureDescription2(RequestVerificationItemBinding paywallFeatureDescription2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelFreeTrialEnabled(MutableLiveData<Boolean> viewModelFreeTrialEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangePaywallFeatureDescription1(RequestVerificationItemBinding paywallFeatureDescription1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change arriving mid-bind sets fresh
     * bits for the next pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProSubsViewModel viewModel = this.mViewModel;
        boolean viewModelLoadingStoreProductsValue;
        MutableLiveData<Integer> viewModelProStep;
        Integer viewModelProStepValue;
        boolean viewModelProStepIsZero;
        int linearLayout5Visibility;
        int paywallCurrentOfferVisibility;
        int paywallCloseButtonVisibility;
        boolean viewModelFreeTrialEnabledValue;
        // Visibility values: 0 = VISIBLE, 4 = INVISIBLE, 8 = GONE
        if ((dirtyFlags & 0x1a5L) != 0) {
            // 0x185 selects full rebind, view model, step or loading, the inputs of the
            // loading-on-first-step decision.
            long loadingFlags = dirtyFlags & 0x185L;
            if (loadingFlags != 0) {
                // Registering in slot 0 makes later value changes call onFieldChange case 0;
                // passing null when there is no view model drops the registration.
                MutableLiveData<Boolean> viewModelLoadingStoreProducts = viewModel != null ? viewModel.getLoadingStoreProducts() : null;
                updateLiveDataRegistration(0, viewModelLoadingStoreProducts);
                // safeUnbox turns a missing value into false.
                viewModelLoadingStoreProductsValue = ViewDataBinding.safeUnbox(viewModelLoadingStoreProducts != null ? viewModelLoadingStoreProducts.getValue() : null);
                if (loadingFlags != 0) {
                    if (viewModelLoadingStoreProductsValue) {
                        // Marks loading as true so the block at the step re-read below evaluates
                        // whether the step is 0.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                viewModelLoadingStoreProductsValue = false;
            }
            long proStepFlags = dirtyFlags & 0x184L;
            if (proStepFlags != 0) {
                viewModelProStep = viewModel != null ? viewModel.getProStep() : null;
                updateLiveDataRegistration(2, viewModelProStep);
                viewModelProStepValue = viewModelProStep != null ? viewModelProStep.getValue() : null;
                // A null step unboxes to 0, so an unset step is treated as the first step, hiding
                // the close button and the card.
                int proStep = ViewDataBinding.safeUnbox(viewModelProStepValue);
                boolean viewModelProStepIsTwo = proStep == 2;
                viewModelProStepIsZero = proStep == 0;
                if (proStepFlags != 0) {
                    dirtyFlags |= viewModelProStepIsTwo ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelProStepIsZero) {
                        // 0x2000 is set only for a non-zero step and is what later triggers the
                        // hasFreeTrials call.
                        dirtyFlags = dirtyFlags | 0x4000L | 0x100000L | 0x1000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000L | 0x800000L;
                    }
                }
                // Worked values: step 2 gives linearLayout5 GONE; step 0 gives the current offer
                // INVISIBLE and the close button GONE; step 1 leaves all three VISIBLE.
                linearLayout5Visibility = viewModelProStepIsTwo ? 8 : 0;
                paywallCurrentOfferVisibility = viewModelProStepIsZero ? 4 : 0;
                paywallCloseButtonVisibility = viewModelProStepIsZero ? 8 : 0;
            } else {
                linearLayout5Visibility = 0;
                viewModelProStepIsZero = false;
                paywallCurrentOfferVisibility = 0;
                viewModelProStep = null;
                viewModelProStepValue = null;
                paywallCloseButtonVisibility = 0;
            }
            // 0x1a4 includes the step bit as well as the free-trial bit, because the button text
            // depends on both.
            long freeTrialFlags = dirtyFlags & 0x1a4L;
            if (freeTrialFlags != 0) {
                MutableLiveData<Boolean> viewModelFreeTrialEnabled = viewModel != null ? viewModel.getFreeTrialEnabled() : null;
                updateLiveDataRegistration(5, viewModelFreeTrialEnabled);
                viewModelFreeTrialEnabledValue = ViewDataBinding.safeUnbox(viewModelFreeTrialEnabled != null ? viewModelFreeTrialEnabled.getValue() : null);
                if (freeTrialFlags != 0) {
                    if (viewModelFreeTrialEnabledValue) {
                        // Marks the trial as enabled so the step is re-read below to test for step
                        // 1.
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                viewModelFreeTrialEnabledValue = false;
            }
        } else {
            linearLayout5Visibility = 0;
            viewModelProStepIsZero = false;
            paywallCurrentOfferVisibility = 0;
            viewModelFreeTrialEnabledValue = false;
            paywallCloseButtonVisibility = 0;
            viewModelProStep = null;
            viewModelLoadingStoreProductsValue = false;
            viewModelProStepValue = null;
        }
        boolean viewModelProStepIsOne;
        // 0x4010000 combines the trial-on and loading-on markers, so the step is read whenever a
        // later decision needs it, even if its own bit was clean. Example: only bit 1 is dirty and
        // loading became true, so the step block above was skipped and step-is-zero is computed
        // here.
        if ((dirtyFlags & 0x4010000L) != 0) {
            if (viewModel != null) {
                viewModelProStep = viewModel.getProStep();
            }
            updateLiveDataRegistration(2, viewModelProStep);
            // If the LiveData is absent, falls back to the value captured in the first read, which
            // is also null when that read did not run, giving 0.
            int proStep = ViewDataBinding.safeUnbox(viewModelProStep != null ? viewModelProStep.getValue() : viewModelProStepValue);
            if ((dirtyFlags & 0x4000000L) != 0) {
                viewModelProStepIsOne = proStep == 1;
            } else {
                viewModelProStepIsOne = false;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                viewModelProStepIsZero = proStep == 0;
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelProStepIsZero) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x100000L | 0x1000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000L | 0x800000L;
                    }
                }
            }
        } else {
            viewModelProStepIsOne = false;
        }
        long loadingFlags = dirtyFlags & 0x185L;
        int textView6Visibility;
        int paywallContinueLoadingViewVisibility;
        if (loadingFlags != 0) {
            // Example: loading true on step 0 makes textView6 INVISIBLE and the loading view
            // VISIBLE; any other combination reverses them.
            boolean loadingOnFirstStep = viewModelLoadingStoreProductsValue && viewModelProStepIsZero;
            if (loadingFlags != 0) {
                if (loadingOnFirstStep) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x20000L;
                }
            }
            textView6Visibility = loadingOnFirstStep ? 4 : 0;
            paywallContinueLoadingViewVisibility = loadingOnFirstStep ? 0 : 4;
        } else {
            textView6Visibility = 0;
            paywallContinueLoadingViewVisibility = 0;
        }
        long freeTrialFlags = dirtyFlags & 0x1a4L;
        String textView6Text;
        if (freeTrialFlags != 0) {
            // Example: trial enabled and step 1 selects the start-free-trial string; trial
            // disabled or any other step selects the continue string.
            boolean showFreeTrial = viewModelFreeTrialEnabledValue && viewModelProStepIsOne;
            if (freeTrialFlags != 0) {
                dirtyFlags |= showFreeTrial ? 0x1000L : 0x800L;
            }
            textView6Text = this.textView6.getResources().getString(showFreeTrial ? R.string.paywall_start_free_trial : R.string.paywall_continue);
        } else {
            textView6Text = null;
        }
        long hasFreeTrialsFlags = dirtyFlags & 0x2000L;
        int hasFreeTrialsVisibility;
        if (hasFreeTrialsFlags != 0) {
            // hasFreeTrials is a plain method, not LiveData, so it is re-read only when 0x2000 was
            // set, that is, when step inputs were dirty and the step is not 0.
            boolean viewModelHasFreeTrials = viewModel != null ? viewModel.hasFreeTrials() : false;
            if (hasFreeTrialsFlags != 0) {
                dirtyFlags |= viewModelHasFreeTrials ? 0x10000000L : 0x8000000L;
            }
            hasFreeTrialsVisibility = viewModelHasFreeTrials ? 0 : 8;
        } else {
            hasFreeTrialsVisibility = 0;
        }
        long proStepFlags = dirtyFlags & 0x184L;
        // On step 0 the card is GONE; on other steps it is VISIBLE only if free trials exist, so
        // step 1 without trials gives 8.
        int cardViewVisibility = proStepFlags != 0 ? (viewModelProStepIsZero ? 8 : hasFreeTrialsVisibility) : 0;
        if (proStepFlags != 0) {
            this.cardView.setVisibility(cardViewVisibility);
            this.linearLayout5.setVisibility(linearLayout5Visibility);
            this.paywallCloseButton.setVisibility(paywallCloseButtonVisibility);
            this.paywallCurrentOffer.setVisibility(paywallCurrentOfferVisibility);
            // The other-options view reuses the close button's visibility, so both disappear
            // together on step 0.
            this.paywallOtherOptionsView.setVisibility(paywallCloseButtonVisibility);
        }
        // Bit 0x100 is set only by invalidateAll, so the fixed strings and the switch listener are
        // applied once per full rebind and not on each LiveData change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.include14.setText(getRoot().getResources().getString(R.string.app_name));
            this.paywallFeatureDescription1.setStringText(getRoot().getResources().getString(R.string.avatar_ai_title));
            this.paywallFeatureDescription2.setStringText(getRoot().getResources().getString(R.string.remove_background_pro_paywall));
            this.paywallFeatureDescription3.setStringText(getRoot().getResources().getString(R.string.paywall_remove_all_ads));
            CompoundButtonBindingAdapter.setListeners(this.switch1, this.mCallback15, null);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            this.paywallContinueLoadingView.setVisibility(paywallContinueLoadingViewVisibility);
            this.textView6.setVisibility(textView6Visibility);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {
            TextViewBindingAdapter.setText(this.textView6, textView6Text);
        }
        // Included bindings run after this binding has pushed their text, so the new strings reach
        // their views in the same pass.
        executeBindingsOn(this.include14);
        executeBindingsOn(this.paywallFeatureDescription1);
        executeBindingsOn(this.paywallFeatureDescription2);
        executeBindingsOn(this.paywallFeatureDescription3);
    }

    /**
     * sourceId is not checked because only one callback, id 1, exists; param2 is the switch's new
     * checked state. A null view model drops the event.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton param1, boolean param2) {
        ProSubsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onCheckedChanged(param2);
        }
    }
}
