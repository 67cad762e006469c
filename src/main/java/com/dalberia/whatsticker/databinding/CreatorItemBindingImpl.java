/*
 * Drives the creator_item views from one Creator: the display name and username go into two
 * TextViews, plus the creator image, the visibility of imageView19, and a swap between the image
 * and a progress bar. setCreator raises bit 0x2 and invalidateAll raises bit 0x4. A change to the
 * creator's resourceReady observable raises bit 0x1 through onFieldChange. executeBindings copies
 * and clears these bits, moves its listener to the current resourceReady field, and applies only
 * the updates whose bits are set.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.core.models.cloud.Creator;

public class CreatorItemBindingImpl extends CreatorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CreatorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six-slot array holds the root at index 0, the creator image at 1, the progress bar
        // at 2, imageView19 at 3, the reference text at 4 and the name text at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreatorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which executeBindings uses for the creator's
        // resourceReady field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.creatorItemCreatorName.setTag(null);
        this.creatorItemCreatorReference.setTag(null);
        this.creatorItemImageView.setTag(null);
        this.imageView19.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets only the invalidate bit, so the first pass fills every view, including the
        // visibilities for a creator that is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 6 is accepted; any other id returns false with no change, and a non-Creator
        // value throws ClassCastException.
        if (6 == variableId) {
            setCreator((Creator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCreator(@Nullable Creator Creator) {
        this.mCreator = Creator;
        synchronized(this) {
            // The creator bit falls inside both the 0x6 and 0x7 masks, so replacing the creator
            // refreshes the text and image group and also the visibility group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable ever registered, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCreatorResourceReady((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreatorResourceReady(androidx.databinding.ObservableField<java.lang.Boolean> CreatorResourceReady, int fieldId) {
        // fieldId 0 stands for a change of the whole value; returning true tells the base class a
        // rebind is needed.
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
        java.lang.String creatorDisplayableName = null;
        int isCreatorVerifiedVFALSEVGONEVVISIBLE = 0;
        boolean isCreatorVerified = false;
        int creatorResourceReadyVFALSEVINVISIBLEVVISIBLE = 0;
        java.lang.String creatorDisplayableUsername = null;
        int isImageResourceReadyVisibleGone = 0;
        boolean isImageResourceReady = false;
        androidx.databinding.ObservableField<java.lang.Boolean> creatorResourceReady = null;
        java.lang.Boolean creatorResourceReadyGet = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.models.cloud.Creator creator = mCreator;
        // 0x7 means any of the three bits, because readiness can change through the field itself,
        // through a new creator, or through full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (creator != null) {
                    // read creator.resourceReady
                    creatorResourceReady = creator.getResourceReady();
                }
                // Registering again on every pass moves the listener to the current creator's
                // field, or drops it when that field is null, so a replaced creator's field stops
                // triggering rebinds.
                updateRegistration(0, creatorResourceReady);


                // A null creator, a null field or a null value all unbox to false below, which
                // hides the image with GONE and shows the progress bar.
                if (creatorResourceReady != null) {
                    // read creator.resourceReady.get()
                    creatorResourceReadyGet = creatorResourceReady.get();
                }


                // read ViewDataBinding.safeUnbox(creator.resourceReady.get())
                isImageResourceReady = ViewDataBinding.safeUnbox(creatorResourceReadyGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(isImageResourceReady) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read ViewDataBinding.safeUnbox(creator.resourceReady.get()) ? View.VISIBLE : View.GONE
                isImageResourceReadyVisibleGone = ((isImageResourceReady) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewDataBinding.safeUnbox(creator.resourceReady.get()) ? View.GONE : View.VISIBLE
                creatorResourceReadyVFALSEVINVISIBLEVVISIBLE = ((isImageResourceReady) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 leaves out the readiness bit, so a readiness change alone (mask 0x1, and 0x1 & 0x6 =
        // 0) reruns only the visibility updates and leaves the texts and image untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null creator both texts stay null and the verified flag stays false, so
                // imageView19 ends up GONE.
                if (creator != null) {
                    // read creator.displayableName
                    creatorDisplayableName = creator.displayableName();
                    // read creator.verified
                    isCreatorVerified = creator.getVerified();
                    // read creator.displayableUsername
                    creatorDisplayableUsername = creator.displayableUsername();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(isCreatorVerified) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                    // read isCreatorVerified ? View.VISIBLE : View.GONE
                    isCreatorVerifiedVFALSEVGONEVVISIBLE = ((isCreatorVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorItemCreatorName, creatorDisplayableName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorItemCreatorReference, creatorDisplayableUsername);
            // The creator is passed even when it is null; this runs only when the creator changes
            // or everything is invalidated, never on a readiness change alone.
            com.dalberia.whatsticker.core.models.cloud.Creator.setCreatorImage(this.creatorItemImageView, creator, false);
            this.imageView19.setVisibility(isCreatorVerifiedVFALSEVGONEVVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views always get opposite values; e.g. resourceReady true makes the image
            // VISIBLE and the progress bar GONE, and false does the reverse.
            this.creatorItemImageView.setVisibility(isImageResourceReadyVisibleGone);
            this.progressBar.setVisibility(creatorResourceReadyVFALSEVINVISIBLEVVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creator.resourceReady
        flag 1 (0x2L): creator
        flag 2 (0x4L): null
        flag 3 (0x8L): isImageResourceReady ? View.VISIBLE : View.GONE
        flag 4 (0x10L): isImageResourceReady ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isCreatorVerified ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isCreatorVerified ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isImageResourceReady ? View.GONE : View.VISIBLE
        flag 8 (0x100L): isImageResourceReady ? View.GONE : View.VISIBLE
    flag mapping end*/
}
