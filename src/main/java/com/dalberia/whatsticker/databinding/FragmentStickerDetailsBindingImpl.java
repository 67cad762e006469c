/*
 * Concrete sticker-details binding. It maps the inflated tree into eleven slots and drives the
 * visibility of the image and the loading indicator from the sticker's resourceReady observable.
 * Setting a sticker, invalidating, or a change in that observable each sets a bit in mDirtyFlags,
 * and the change path arrives through onFieldChange slot 0. executeBindings snapshots those bits
 * and re-registers the observable of the current sticker. It then sets both views' visibility from
 * the unboxed flag, passes the sticker to include8 when the sticker bit or the full-invalidate bit
 * is set, and finally flushes include8.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;

public class FragmentStickerDetailsBindingImpl extends FragmentStickerDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 3 the included binding, 4 to 10 come from sViewsWithIds,
        // and 1 and 2 are the indicator and the image, which have expression bindings and are
        // found by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"model_with_stats_top_view"},
            new int[] {3},
            new int[] {R.layout.model_with_stats_top_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentStickerDetailsTopBar, 4);
        sViewsWithIds.put(R.id.fragmentStickerDetailsStickerImageViewParent, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.fragmentStickerDetailsStickerLikeView, 7);
        sViewsWithIds.put(R.id.fragmentStickerDetailsAddView, 8);
        sViewsWithIds.put(R.id.fragmentStickerDetailsAddTextView, 9);
        sViewsWithIds.put(R.id.fragmentStickerDetailsStickersRecyclerView, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentStickerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStickerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 tracks sticker.resourceReady and 1 tracks include8, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.dalberia.whatsticker.ui.custom_views.LikeView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dalberia.whatsticker.databinding.ModelWithStatsTopViewBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        // These views were located by their data-binding tags; the tags are cleared once each slot
        // is resolved.
        this.fragmentStickerDetailsStickerImageView.setTag(null);
        // Registers include8 as a child binding, so its rebinds run under this binding.
        setContainedBinding(this.include8);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stickerItemCircularIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks tested in executeBindings (0xd and 0xc), so a full
                // invalidate reruns every branch.
                mDirtyFlags = 0x8L;
        }
        include8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when include8 still has work queued, not only when this binding's own bits
        // are set.
        if (include8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only 34, the id setSticker itself passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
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
        // The field is stored before the flag and the rebind request, so the scheduled pass reads
        // the new sticker.
        this.mSticker = Sticker;
        synchronized(this) {
            // Bit 0x4 marks the sticker itself as replaced; both masks in executeBindings include
            // it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to include8 so its observers follow the same lifecycle.
        include8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever resourceReady observable executeBindings registered most
                // recently.
                return onChangeStickerResourceReady((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInclude8((com.dalberia.whatsticker.databinding.ModelWithStatsTopViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickerResourceReady(androidx.databinding.ObservableField<java.lang.Boolean> StickerResourceReady, int fieldId) {
        // Only the catch-all id marks the flag; other property ids return false and trigger
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude8(com.dalberia.whatsticker.databinding.ModelWithStatsTopViewBinding Include8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so one pass works against a single sticker even if setSticker runs
        // concurrently.
        com.dalberia.whatsticker.core.models.cloud.Sticker mSticker = this.mSticker;
        java.lang.Boolean sticker1 = null;
        int stickerResourceReadyViewGONEViewVISIBLE = 0;
        int stickerResourceReadyViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> stickerResourceReady = null;
        boolean dataBindingStickerResourceReady = false;

        // 0xd is 0x1 or 0x4 or 0x8: the observable changed, the sticker was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null sticker the observable stays null, which leads to the not-ready
                // branch below.
                if (mSticker != null) {
                    // read sticker.resourceReady
                    stickerResourceReady = mSticker.getResourceReady();
                }
                // Observes this sticker's observable in slot 0 and drops the previous one, so
                // later set() calls on it reach onFieldChange; passing null only unregisters.
                updateRegistration(0, stickerResourceReady);


                // A null observable and a null stored value both leave sticker1 null, and
                // safeUnbox turns that into false.
                if (stickerResourceReady != null) {
                    // read sticker.resourceReady.get()
                    sticker1 = stickerResourceReady.get();
                }
                // read safeUnbox(sticker.resourceReady.get())
                dataBindingStickerResourceReady = androidx.databinding.ViewDataBinding.safeUnbox(sticker1);
            // Records in the local copy which side of the two conditionals was taken, as listed in
            // the flag mapping below.
            if((dirtyFlags & 0xdL) != 0) {
                if(dataBindingStickerResourceReady) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read sticker.resourceReady.get() ? View.GONE : View.VISIBLE
                stickerResourceReadyViewGONEViewVISIBLE = ((dataBindingStickerResourceReady) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read sticker.resourceReady.get() ? View.VISIBLE : View.INVISIBLE
                stickerResourceReadyViewVISIBLEViewINVISIBLE = ((dataBindingStickerResourceReady) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: ready true makes the image VISIBLE and the indicator GONE; false or null
            // makes the image INVISIBLE, keeping its space, and the indicator VISIBLE.
            this.fragmentStickerDetailsStickerImageView.setVisibility(stickerResourceReadyViewVISIBLEViewINVISIBLE);
            this.stickerItemCircularIndicator.setVisibility(stickerResourceReadyViewGONEViewVISIBLE);
        }
        // 0xc is the sticker bit or the full-invalidate bit; a resourceReady change alone (0x1)
        // does not pass the model to include8 again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.include8.setModel(mSticker);
        }
        // Runs include8's pending bindings, including the model it may have just received.
        executeBindingsOn(include8);
    }
    /* flag mapping
        flag 0 (0x1L): sticker.resourceReady
        flag 1 (0x2L): include8
        flag 2 (0x4L): sticker
        flag 3 (0x8L): null
        flag 4 (0x10L): sticker.resourceReady.get() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): sticker.resourceReady.get() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): sticker.resourceReady.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): sticker.resourceReady.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
