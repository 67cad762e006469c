/*
 * Concrete binding for the static creation layout. It has no included layouts and no variables.
 * Construction maps three slots: the root in slot 0 doubles as baseStaticParentLayout, and two id
 * views go in slots 1 and 2. No fields are observed, so the single dirty bit only means
 * "invalidate all", and executeBindings just clears it.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class FragmentBaseStaticCreationBindingImpl extends FragmentBaseStaticCreationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the action bar in slot 1 and the fragment container in slot 2. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentBaseStaticTopActionBar, 1);
        sViewsWithIds.put(R.id.baseStaticFragmentContainer, 2);
    }

    public FragmentBaseStaticCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBaseStaticCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means onFieldChange never has anything to track. The root in slot 0
        // serves as the parent layout field.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalberia.whatsticker.ui.custom_views.sticker_creation.AnimatedActionBar) bindings[1]
            );
        // Clears the tag mapBindings used to locate the root.
        this.baseStaticParentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so any invalidation marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is true whenever the flag is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables. Both arguments are ignored and the method returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever recorded.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views, so a pass only resets the flag. After that,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
