/*
 * Maps a Creator onto the top action bar views by tracking which inputs changed in a bit mask and
 * recomputing only the affected visibilities. setCreator sets bit 0x2, a value change of the
 * creator's resourceReady ObservableField sets bit 0x1, and invalidateAll sets bit 0x4; each call
 * then requests a rebind. executeBindings takes and clears the mask under the lock, derives
 * VISIBLE or GONE values from whether the creator is null, whether its resource is ready and
 * whether it is verified, and applies only those whose input bits are set.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

public class BaseTopActionBarBindingImpl extends BaseTopActionBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array;
        // slots 1 to 4 are the views with expressions, found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_top_action_bar_home_layout, 5);
        sViewsWithIds.put(R.id.base_top_action_creator_image_layout, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.centerTitleTextView, 9);
        sViewsWithIds.put(R.id.baseTopActionBarHomeLayoutNotificationView, 10);
        sViewsWithIds.put(R.id.baseTopActionBarHomeLayoutNotificationImageView, 11);
        sViewsWithIds.put(R.id.base_top_action_bar_home_notification_dot, 12);
        sViewsWithIds.put(R.id.baseTopActionBarSearchInputLayout, 13);
        sViewsWithIds.put(R.id.imageView17, 14);
        sViewsWithIds.put(R.id.baseTopActionBarSearchTextInput, 15);
        sViewsWithIds.put(R.id.baseTopActionBarSearchLayoutCloseView, 16);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    /**
     * Starts as all bits set so any check passes before the constructor's invalidateAll narrows it
     * to 0x4.
     */
    private long mDirtyFlags = -1L;
    public BaseTopActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of slots mapBindings fills, matching the highest slot index 16 plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BaseTopActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to track one observable, local field 0, which is the
        // creator's resourceReady field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags placed on the expression views so later lookups on them do not
        // mistake them for unbound views.
        this.baseTopActionBarBaseLayout.setTag(null);
        this.creatorItemImageView.setTag(null);
        this.imageView19.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces a first full bind so every view gets a visibility even before a creator is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask: 0x4 alone falls inside both the 0x7 and 0x6
                // checks in executeBindings, so every view is recomputed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the property id of the creator variable; any other id is reported as not handled by
        // returning false.
        if (6 == variableId) {
            setCreator((com.dalberia.whatsticker.core.models.cloud.Creator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCreator(@Nullable com.dalberia.whatsticker.core.models.cloud.Creator Creator) {
        this.mCreator = Creator;
        synchronized(this) {
            // Bit 0x2 marks the creator itself as changed, which triggers both the null check and
            // the resourceReady read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only tracked observable, so any other id yields false and
                // causes no rebind.
                return onChangeCreatorResourceReady((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreatorResourceReady(androidx.databinding.ObservableField<java.lang.Boolean> CreatorResourceReady, int fieldId) {
        // Only a whole-value change (fieldId 0, which ObservableField reports on set) marks bit
        // 0x1; other ids are ignored.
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
            // Taking and zeroing the shared mask under the lock means changes arriving during this
            // pass set new bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean CreatorVerified = false;
        boolean creatorIsNull = false;
        int creatorVerifiedViewVISIBLEViewGONE = 0;
        com.dalberia.whatsticker.core.models.cloud.Creator creator = mCreator;
        boolean creatorIsNotNull = false;
        int creatorIsNotNullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> creatorResourceReady = null;
        boolean creatorResourceReadyGet = false;
        int creatorResourceReadyViewGONEViewVISIBLE = 0;
        int resourceReadyViewGONEViewVISIBLE = 0;

        // Any input bit (0x1, 0x2 or 0x4) means the resourceReady-driven views must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                // The null check only runs when the creator changed or all is invalid; a bit 0x1
                // pass leaves creatorIsNull false, but the card visibility it feeds is then not
                // applied either.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read creator == null
                    creatorIsNull = (creator) == (null);
                    // read !(creator == null)
                    creatorIsNotNull = !creatorIsNull;
                if((dirtyFlags & 0x6L) != 0) {
                    if(creatorIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Only 0x400 is read later: it gates reading creator.verified, so a null creator
                // leaves CreatorVerified false.
                if((dirtyFlags & 0x6L) != 0) {
                    if(creatorIsNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }



                    // read !(creator == null) ? VISIBLE : GONE
                    creatorIsNotNullViewVISIBLEViewGONE = ((creatorIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // When the creator is null, creatorResourceReady stays null and the null
                // registration below drops any listener on a previous creator's field.
                if (creator != null) {
                    // read creator.resourceReady
                    creatorResourceReady = creator.getResourceReady();
                }
                // Binds local field 0 to the current creator's resourceReady field, so its later
                // value changes reach onFieldChange and set bit 0x1.
                updateRegistration(0, creatorResourceReady);


                if (creatorResourceReady != null) {
                    // read creator.resourceReady.get()
                    creatorResourceReadyGet = safeUnbox(creatorResourceReady.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(creatorResourceReadyGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read creator.resourceReady.get() ? GONE : VISIBLE
                creatorResourceReadyViewGONEViewVISIBLE = ((creatorResourceReadyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read creator.resourceReady.get() ? VISIBLE : GONE
                resourceReadyViewGONEViewVISIBLE = ((creatorResourceReadyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setCreator(null) gives mask 0x2, creatorIsNull true, 0x400 not set, so the card
        // and imageView19 go GONE, creatorItemImageView goes GONE and progressBar goes VISIBLE.
        if ((dirtyFlags & 0x400L) != 0) {



                if (creator != null) {
                    // read creator.verified
                    CreatorVerified = creator.getVerified();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                if(CreatorVerified) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                    // read creator.verified ? VISIBLE : GONE
                    creatorVerifiedViewVISIBLEViewGONE = ((CreatorVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The image and progress bar always take opposite visibilities: a ready resource shows the
        // image and hides the progress bar.
        if ((dirtyFlags & 0x7L) != 0) {

            this.creatorItemImageView.setVisibility(resourceReadyViewGONEViewVISIBLE);
            this.progressBar.setVisibility(creatorResourceReadyViewGONEViewVISIBLE);
        }
        // Skipped on a pass driven only by bit 0x1, so a resourceReady change does not reload the
        // creator image or touch the verified badge and card.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dalberia.whatsticker.core.models.cloud.Creator.setCreatorImage(this.creatorItemImageView, mCreator, false);
            this.imageView19.setVisibility(creatorVerifiedViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(creatorIsNotNullViewVISIBLEViewGONE);
        }
    }
}
