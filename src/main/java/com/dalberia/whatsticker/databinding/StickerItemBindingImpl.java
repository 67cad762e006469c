/*
 * Binds one sticker card: the sticker's resourceReady observable toggles the image against a
 * progress bar, and useLessHorizontalMargin picks one of two dimension resources for the card.
 * Each input has its own bit in mDirtyFlags: 0x1 for a resourceReady change, 0x2 for the sticker,
 * 0x4 for the margin flag and 0x8 for invalidateAll. In executeBindings, mask 0xb gates the
 * visibility work and mask 0xc gates the margin work, so changing one input leaves the other
 * group's views untouched.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

/**
 * The two input groups are independent, and only the 0x8 bit set by invalidateAll recomputes both.
 */
public class StickerItemBindingImpl extends StickerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The like view has no binding expression, so it carries no binding tag and is found
        // through its id instead, landing in slot 4 of the bindings array.
        sViewsWithIds.put(R.id.stickerItemLikeView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StickerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the card, 2 the image, 3 the progress bar
        // and 4 the like view found through its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor arguments follow the parent's order (card, progress bar, image, like
        // view), which differs from the slot order, so the indices 1, 3, 2, 4 must stay matched.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.dalberia.whatsticker.ui.custom_views.LikeView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stickerItemCardView.setTag(null);
        this.stickerItemCircularIndicator.setTag(null);
        this.stickerItemImageView.setTag(null);
        // Only the four tagged views have their tags cleared; the like view was located by id and
        // is not touched.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x8. That bit lies in both 0xb and 0xc, so the
                // next pass recomputes visibility and margin.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 routes to the sticker and 42 to the margin flag; any other id returns false.
        if (34 == variableId) {
            setSticker((com.dalberia.whatsticker.core.models.cloud.Sticker) variable);
        }
        else if (42 == variableId) {
            setUseLessHorizontalMargin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSticker(@Nullable com.dalberia.whatsticker.core.models.cloud.Sticker Sticker) {
        this.mSticker = Sticker;
        synchronized(this) {
            // 0x2 belongs only to mask 0xb, so a new sticker refreshes visibility but not the
            // margin.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setUseLessHorizontalMargin(@Nullable java.lang.Boolean UseLessHorizontalMargin) {
        this.mUseLessHorizontalMargin = UseLessHorizontalMargin;
        synchronized(this) {
            // Example: with only 0x4 pending, 0x4 & 0xb is 0 and 0x4 & 0xc is 4, so only the
            // margin branch runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStickerResourceReady((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickerResourceReady(androidx.databinding.ObservableField<java.lang.Boolean> StickerResourceReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 is the whole-value change an ObservableField reports; bit 0x1
                    // then reruns only the visibility group.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets changes made during this pass
            // schedule a later one instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.models.cloud.Sticker Sticker = mSticker;
        java.lang.Boolean useLessHorizontalMargin = mUseLessHorizontalMargin;
        androidx.databinding.ObservableField<java.lang.Boolean> StickerResourceReady = null;
        int stickerItemCardViewAndroidDimenUseLessHorizontalMarginStickerItemCardViewResourcesGetDimensionStickerItemSmallHMarginStickerItemCardViewResourcesGetDimensionStickerItemDefaultHMargin = 0;
        float stickerItemCardViewResourcesGetDimensionStickerItemSmallHMarginStickerItemCardViewResourcesGetDimensionStickerItemDefaultHMargin = 0;
        java.lang.Boolean StickerResourceReadyGet = null;
        int stickerItemImageViewVisibilityVisibleStickerItemImageViewVisibilityInvisible = 0;
        boolean StickerResourceReadySafeUnboxStickerResourceReady = false;
        boolean useLessHorizontalMarginSafeUnbox = false;
        int stickerItemCircularIndicatorAndroidVisibilityGoneStickerItemCircularIndicatorAndroidVisible = 0;

        if ((dirtyFlags & 0xbL) != 0) {



                if (Sticker != null) {
                    // read Sticker.resourceReady
                    StickerResourceReady = Sticker.getResourceReady();
                }
                // Slot 0 follows whichever observable the current sticker holds; with no sticker
                // it is given null, dropping any earlier listener.
                updateRegistration(0, StickerResourceReady);


                if (StickerResourceReady != null) {
                    // read Sticker.resourceReady.get()
                    StickerResourceReadyGet = StickerResourceReady.get();
                }


                // read Sticker.resourceReady.get() == true
                StickerResourceReadySafeUnboxStickerResourceReady = androidx.databinding.ViewDataBinding.safeUnbox(StickerResourceReadyGet);
            if((dirtyFlags & 0xbL) != 0) {
                // A null or unset resourceReady unboxes to false, leaving the image INVISIBLE and
                // the spinner VISIBLE until the value becomes true.
                if(StickerResourceReadySafeUnboxStickerResourceReady) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read Sticker.resourceReady.get() == true ? View.VISIBLE : View.INVISIBLE
                stickerItemImageViewVisibilityVisibleStickerItemImageViewVisibilityInvisible = ((StickerResourceReadySafeUnboxStickerResourceReady) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read Sticker.resourceReady.get() == true ? View.GONE : View.VISIBLE
                stickerItemCircularIndicatorAndroidVisibilityGoneStickerItemCircularIndicatorAndroidVisible = ((StickerResourceReadySafeUnboxStickerResourceReady) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // safeUnbox maps a null flag to false. So null and false both select
        // sticker_item_default_h_margin, and only true selects sticker_item_small_h_margin.
        if ((dirtyFlags & 0xcL) != 0) {


                // read safeUnbox(useLessHorizontalMargin)
                useLessHorizontalMarginSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(useLessHorizontalMargin);
            if((dirtyFlags & 0xcL) != 0) {
                if(useLessHorizontalMarginSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read safeUnbox(useLessHorizontalMargin) ? @dimen/sticker_item_small_h_margin : @dimen/sticker_item_default_h_margin
                stickerItemCardViewAndroidDimenUseLessHorizontalMarginStickerItemCardViewResourcesGetDimensionStickerItemSmallHMarginStickerItemCardViewResourcesGetDimensionStickerItemDefaultHMargin = ((useLessHorizontalMarginSafeUnbox) ? (com.dalberia.whatsticker.R.dimen.sticker_item_small_h_margin) : (com.dalberia.whatsticker.R.dimen.sticker_item_default_h_margin));


                // read the dimension of the chosen margin resource
                stickerItemCardViewResourcesGetDimensionStickerItemSmallHMarginStickerItemCardViewResourcesGetDimensionStickerItemDefaultHMargin = ((useLessHorizontalMarginSafeUnbox) ? (stickerItemCardView.getResources().getDimension(stickerItemCardViewAndroidDimenUseLessHorizontalMarginStickerItemCardViewResourcesGetDimensionStickerItemSmallHMarginStickerItemCardViewResourcesGetDimensionStickerItemDefaultHMargin)) : (stickerItemCardView.getResources().getDimension(stickerItemCardViewAndroidDimenUseLessHorizontalMarginStickerItemCardViewResourcesGetDimensionStickerItemSmallHMarginStickerItemCardViewResourcesGetDimensionStickerItemDefaultHMargin)));
        }
        // getDimension has already converted the chosen resource to a float pixel size for the
        // card's display metrics, which is the value passed on below.
        if ((dirtyFlags & 0xbL) != 0) {

            this.stickerItemCircularIndicator.setVisibility(stickerItemCircularIndicatorAndroidVisibilityGoneStickerItemCircularIndicatorAndroidVisible);
            this.stickerItemImageView.setVisibility(stickerItemImageViewVisibilityVisibleStickerItemImageViewVisibilityInvisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The pixel value goes to UiUtility.setLayoutMarginLeft for the card view only; the
            // other views keep their layout margins.
            com.dalberia.whatsticker.ui.utility.UiUtility.setLayoutMarginLeft(this.stickerItemCardView, stickerItemCardViewResourcesGetDimensionStickerItemSmallHMarginStickerItemCardViewResourcesGetDimensionStickerItemDefaultHMargin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
