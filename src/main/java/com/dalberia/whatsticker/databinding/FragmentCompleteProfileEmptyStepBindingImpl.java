/*
 * Implements the empty-step binding for a layout that declares no variables or expressions, so its
 * dirty flags only record whether the initial bind is still due. The public constructor walks the
 * inflated tree with mapBindings, which uses the static id table to put each view at a fixed array
 * slot, and the private constructor passes those slots to the superclass. invalidateAll sets flag
 * 0x1 and asks for a rebind; executeBindings only clears the flags again.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class FragmentCompleteProfileEmptyStepBindingImpl extends FragmentCompleteProfileEmptyStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 1 to 5, which match the casts in the private constructor;
        // slot 0 is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondaryTopBar2, 1);
        sViewsWithIds.put(R.id.completeProfileStepsFragmentContainer, 2);
        sViewsWithIds.put(R.id.linearLayout11, 3);
        sViewsWithIds.put(R.id.fragmentCompleteProfileEmptyStepsContinueButton, 4);
        sViewsWithIds.put(R.id.textView42, 5);
    }

    public FragmentCompleteProfileEmptyStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers the root plus the five views with ids. sIncludes is null
        // because this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCompleteProfileEmptyStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag once mapBindings has used it, then setRootTag marks the root as
        // belonging to this binding.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind is still due. With no included bindings, nothing else
            // needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observables are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted, although the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
