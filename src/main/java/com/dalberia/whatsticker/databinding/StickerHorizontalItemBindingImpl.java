/*
 * Drives one horizontal sticker row: it shows the sticker image when the sticker's resourceReady
 * flag is true and shows a progress bar while it is not. Setting a sticker, a change to its
 * resourceReady observable, or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * The framework later calls executeBindings. That method takes and clears the bits under a lock,
 * re-subscribes to the current observable, and sets both views' visibility from one unboxed
 * boolean.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Bit 0x1 means the resourceReady value changed, 0x2 means a new sticker was set, and 0x4 means a
 * full refresh; the views are rebound when any of the three is pending.
 */
public class StickerHorizontalItemBindingImpl extends StickerHorizontalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id map, mapBindings finds every bound view only by its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StickerHorizontalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the root ConstraintLayout, slot 1 the
        // SimpleDraweeView and slot 2 the ProgressBar, which the private constructor then casts by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StickerHorizontalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which executeBindings later
        // points at the sticker's resourceReady field.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags were only needed to locate the views, so they are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.stickerHorizontalItemStickerItemImageView.setTag(null);
        this.stickerItemCircularIndicator.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views get their visibility before any sticker is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any bits already pending are replaced by 0x4; that
                // bit still falls inside the 0x7 mask, so everything is recomputed.
                mDirtyFlags = 0x4L;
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
        // 34 is the id this class treats as the sticker variable; any other id is refused with
        // false and changes nothing.
        if (34 == variableId) {
            setSticker((com.dalberia.whatsticker.core.models.cloud.Sticker) variable);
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
            // The field is written before the bit is set, so a rebind that reads the bit always
            // sees the new sticker.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot reports no change
                // and causes no rebind.
                return onChangeStickerResourceReady((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickerResourceReady(androidx.databinding.ObservableField<java.lang.Boolean> StickerResourceReady, int fieldId) {
        // An ObservableField reports a whole-value change with field id 0; only then is bit 0x1
        // marked and true returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and zeroing under the same lock means a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.models.cloud.Sticker Sticker = mSticker;
        androidx.databinding.ObservableField<java.lang.Boolean> StickerResourceReady = null;
        int stickerHorizontalItemStickerItemImageViewVisibility = 0;
        java.lang.Boolean StickerResourceReadyGet = null;
        boolean StickerResourceReadySafeUnboxStickerResourceReady = false;
        int stickerItemCircularIndicatorAndroidVisibilityGoneStickerItemCircularIndicatorAndroidVisible = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Sticker != null) {
                    // read Sticker.resourceReady
                    StickerResourceReady = Sticker.getResourceReady();
                }
                // Re-pointing slot 0 at the current observable moves the listener when the sticker
                // is swapped; with a null sticker it passes null and stops listening to the old
                // one.
                updateRegistration(0, StickerResourceReady);


                if (StickerResourceReady != null) {
                    // read Sticker.resourceReady.get()
                    StickerResourceReadyGet = StickerResourceReady.get();
                }


                // read Sticker.resourceReady.get() == true
                StickerResourceReadySafeUnboxStickerResourceReady = androidx.databinding.ViewDataBinding.safeUnbox(StickerResourceReadyGet);
            // safeUnbox turns a null Boolean into false. A null sticker, a null observable or an
            // unset value therefore makes the image INVISIBLE, which keeps its space, and the
            // progress bar VISIBLE; a value of true gives VISIBLE and GONE.
            if((dirtyFlags & 0x7L) != 0) {
                if(StickerResourceReadySafeUnboxStickerResourceReady) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read Sticker.resourceReady.get() == true ? View.VISIBLE : View.INVISIBLE
                stickerHorizontalItemStickerItemImageViewVisibility = ((StickerResourceReadySafeUnboxStickerResourceReady) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read Sticker.resourceReady.get() == true ? View.GONE : View.VISIBLE
                stickerItemCircularIndicatorAndroidVisibilityGoneStickerItemCircularIndicatorAndroidVisible = ((StickerResourceReadySafeUnboxStickerResourceReady) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views are set together from the same boolean, so only one of them is ever
            // shown.
            this.stickerHorizontalItemStickerItemImageView.setVisibility(stickerHorizontalItemStickerItemImageViewVisibility);
            this.stickerItemCircularIndicator.setVisibility(stickerItemCircularIndicatorAndroidVisibilityGoneStickerItemCircularIndicatorAndroidVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
