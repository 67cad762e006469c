/*
 * Keeps the included creator row of search_creator_item bound to mCreator. mapBindings fills two
 * slots, the FrameLayout root and the CreatorItemBinding of the include, and that include is
 * watched as observed field 0 so its changes reach onFieldChange. setCreator and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings clears the bits, pushes the creator
 * into the child when needed, and then always lets the child run its own pending bindings.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A creator search result: the creator_item row bound to creator.
 */
public class SearchCreatorItemBindingImpl extends SearchCreatorItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the root, which contains the creator_item include whose binding is
        // placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"creator_item"},
            new int[] {1},
            new int[] {com.dalberia.whatsticker.R.layout.creator_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SearchCreatorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchCreatorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared so that the included binding can be observed as field 0.
        super(bindingComponent, root, 1
            , (com.dalberia.whatsticker.databinding.CreatorItemBinding) bindings[1]
            );
        // Links the child to this binding, so the child's rebind requests are routed through this
        // one.
        setContainedBinding(this.topCreatorsItemCreatorDetails);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh also rebinds the included row.
        topCreatorsItemCreatorDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs the
        // child's bindings.
        if (topCreatorsItemCreatorDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 routes to setCreator; any other id returns false.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.creator);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included row observes with the same lifecycle owner.
        topCreatorsItemCreatorDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopCreatorsItemCreatorDetails((com.dalberia.whatsticker.databinding.CreatorItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopCreatorsItemCreatorDetails(com.dalberia.whatsticker.databinding.CreatorItemBinding TopCreatorsItemCreatorDetails, int fieldId) {
        // Only a whole-binding change of the child (BR._all) sets flag 0x1 and returns true. Any
        // other field id returns false and schedules nothing.
        if (fieldId == com.dalberia.whatsticker.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.models.cloud.Creator creator = mCreator;
        // Mask 0x6 matches a new creator (0x2) or a full invalidation (0x4). A child-only change
        // gives 0x1 & 0x6 = 0, so the creator is not pushed again, but executeBindingsOn still
        // runs the child's bindings.
        if ((dirtyFlags & 0x6L) != 0) {
            this.topCreatorsItemCreatorDetails.setCreator(creator);
        }
        executeBindingsOn(topCreatorsItemCreatorDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topCreatorsItemCreatorDetails
        flag 1 (0x2L): creator
        flag 2 (0x4L): null
    flag mapping end*/
}
