/*
 * Tints one horizontal AI filter pack item's card: accent when the bound item is the view model's
 * selected result and the filter is not loading, light gray otherwise. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the lock, reads the view model's filterDone and selectedResult LiveData,
 * registers observers on them and writes the colour. The constructor takes its five views from the
 * mapped bindings array, clears the tags of the two bound views and calls invalidateAll so the
 * first pass binds everything.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class AiFilterPackHorizontalItemBindingImpl extends AiFilterPackHorizontalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These entries fill slots 2 to 4 of the bindings array. Slots 0 (root) and 1 (card) are
        // not listed; mapBindings finds them through their layout tags, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.imageView42, 2);
        sViewsWithIds.put(R.id.aiFilterPackHorizontaItemShimmerView, 3);
        sViewsWithIds.put(R.id.aiFilterPackHorizontaItemShimmerCardView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AiFilterPackHorizontalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: root, card, image, shimmer layout and shimmer card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AiFilterPackHorizontalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots: 0 is viewmodel.filterDone and 1 is viewmodel.selectedResult,
        // the same numbers used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.aiFilterPackHorizontalItemCardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, which lies inside the 0x1f mask, so the first executeBindings runs
        // every branch and colours the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because any bit inside 0x1f already forces a full
                // pass, so older bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 45 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false, meaning the variable is not used by this layout.
        if (18 == variableId) {
            setItem((com.dalberia.whatsticker.core.models.FilterResultImage) variable);
        }
        else if (45 == variableId) {
            setViewmodel((com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalberia.whatsticker.core.models.FilterResultImage Item) {
        // The field is written before the dirty bit is set, so a pass that sees 0x4 reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true reports a change for that slot, and its handler has already set the
        // matching dirty bit (0x1 or 0x2). Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFilterDone((androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.FilterResultModel>) object, fieldId);
            case 1 :
                return onChangeViewmodelSelectedResult((androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.FilterResultImage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFilterDone(androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.FilterResultModel> ViewmodelFilterDone, int fieldId) {
        // fieldId 0 is a change of the LiveData's value; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedResult(androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.FilterResultImage> ViewmodelSelectedResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.models.FilterResultImage item = mItem;
        com.dalberia.whatsticker.core.viewmodel.AiFilterViewModel viewmodel = mViewmodel;
        boolean viewmodelFilterDoneNotLoading = false;
        boolean viewmodelSelectedResultIdItemId = false;
        int cardBackgroundColor = 0;

        // Any of bits 0 to 4 means an input changed. The colour depends on all of them, so each
        // one triggers the whole computation.
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.FilterResultModel> viewmodelFilterDone = null;
            com.dalberia.whatsticker.core.models.FilterResultModel viewmodelFilterDoneValue = null;
            com.dalberia.whatsticker.core.models.FilterState viewmodelFilterDoneValueState = null;

            if (viewmodel != null) {
                // read viewmodel.filterDone
                viewmodelFilterDone = viewmodel.getFilterDone();
            }
            // Runs even when the LiveData is null; passing null drops the observer on slot 0, so a
            // replaced view model's old LiveData is no longer watched.
            updateLiveDataRegistration(0, viewmodelFilterDone);

            if (viewmodelFilterDone != null) {
                // read viewmodel.filterDone.getValue()
                viewmodelFilterDoneValue = viewmodelFilterDone.getValue();
            }
            if (viewmodelFilterDoneValue != null) {
                // read viewmodel.filterDone.getValue().getState()
                viewmodelFilterDoneValueState = viewmodelFilterDoneValue.getState();
            }
            // A null view model, null value or null state all leave the state null, which counts
            // as not loading. For example, with no view model set: state null, notLoading true.
            viewmodelFilterDoneNotLoading = viewmodelFilterDoneValueState != com.dalberia.whatsticker.core.models.FilterState.LOADING;
            if (viewmodelFilterDoneNotLoading) {
                // Bits 0x20 to 0x100 exist only in this local copy. They steer the branches below
                // and are never stored back to mDirtyFlags.
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        // the selection is only read while the filter is not loading
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.FilterResultImage> viewmodelSelectedResult = null;
            com.dalberia.whatsticker.core.models.FilterResultImage viewmodelSelectedResultValue = null;
            java.lang.String itemId = null;
            java.lang.String viewmodelSelectedResultId = null;

            if (viewmodel != null) {
                // read viewmodel.selectedResult
                viewmodelSelectedResult = viewmodel.getSelectedResult();
            }
            updateLiveDataRegistration(1, viewmodelSelectedResult);

            if (item != null) {
                // read item.getId()
                itemId = item.getId();
            }
            if (viewmodelSelectedResult != null) {
                // read viewmodel.selectedResult.getValue()
                viewmodelSelectedResultValue = viewmodelSelectedResult.getValue();
            }
            if (viewmodelSelectedResultValue != null) {
                // read viewmodel.selectedResult.getValue().getId()
                viewmodelSelectedResultId = viewmodelSelectedResultValue.getId();
            }
            // reference comparison of the two ids
            viewmodelSelectedResultIdItemId = viewmodelSelectedResultId == itemId;
        }
        // Same mask as the first block, so this runs on every pass that evaluated the state.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (!viewmodelFilterDoneNotLoading) {
                // Loading always gives light gray. For example, state LOADING makes notLoading
                // false, the selection block is skipped, and the selected flag stays false.
                viewmodelSelectedResultIdItemId = false;
            }
            if (viewmodelSelectedResultIdItemId) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            // Example: the state is not LOADING and the selected result's id is the same String
            // object as item.getId(), so accent is used. Otherwise light_gray is used.
            cardBackgroundColor = getColorFromResource(this.aiFilterPackHorizontalItemCardView, viewmodelSelectedResultIdItemId ? R.color.accent : R.color.light_gray);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The colour is written only when an input bit was set, so passes without changes
            // leave the card untouched.
            this.aiFilterPackHorizontalItemCardView.setCardBackgroundColor(cardBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.filterDone
        flag 1 (0x2L): viewmodel.selectedResult
        flag 2 (0x4L): item
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): filter state is LOADING
        flag 6 (0x40L): filter state is not LOADING
        flag 7 (0x80L): item is not selected
        flag 8 (0x100L): item is selected
    flag mapping end*/
}
