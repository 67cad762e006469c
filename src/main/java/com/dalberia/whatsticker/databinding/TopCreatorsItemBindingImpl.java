/*
 * Fills a creator row from one Creator. executeBindings passes the creator to
 * Creator.setCreatorImage for the first ImageView and writes its displayableUsername into the
 * TextView. setCreator sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2
 * for a full refresh; either bit triggers both writes. The place image and the follow view are
 * located by id only and are handed to the parent's public fields without any bound value.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A top-creator row: the creator's image and username, its place and a follow button.
 */
public class TopCreatorsItemBindingImpl extends TopCreatorsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions. mapBindings puts the place image in slot 3 and
        // the follow view in slot 4, after slots 0 to 2 for the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.topCreatorsItemPlaceImageView, 3);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.topCreatorsItemFollowView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TopCreatorsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all, matching the highest index, 4, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopCreatorsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 are passed in the parent constructor's parameter order, with the follow
        // view first.
        super(bindingComponent, root, 0
            , (com.dalberia.whatsticker.ui.custom_views.FollowView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first executeBindings writes the image and the name even
        // if setCreator is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 6 is the only id accepted, and it goes to setCreator; any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.creator);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.models.cloud.Creator creator = mCreator;
        // This stays null when creator is null, so a null creator yields a null name for setText
        // instead of a NullPointerException.
        java.lang.String creatorDisplayableUsername = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (creator != null) {
                    // read creator.displayableUsername
                    creatorDisplayableUsername = creator.displayableUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both writes share the 0x3 test, so a new creator refreshes the image and the name
            // together. A null creator is passed to setCreatorImage as is, with false as the last
            // argument.
            com.dalberia.whatsticker.core.models.cloud.Creator.setCreatorImage(this.mboundView1, creator, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, creatorDisplayableUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creator
        flag 1 (0x2L): null
    flag mapping end*/
}
