/*
 * Binds animated_action_bar, which has no variables of its own and only drives the included
 * actionbar_main_layout binding. The constructor marks this binding as the include's container.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * include. onFieldChange sets bit 0x1 when slot 0, the include, reports a change.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class AnimatedActionBarBindingImpl extends AnimatedActionBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, inner ConstraintLayout 1, include 2. setIncludes says the view in
        // slot 1 holds an actionbar_main_layout whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_main_layout"},
            new int[] {2},
            new int[] {R.layout.actionbar_main_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public AnimatedActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnimatedActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local slot, slot 0, which onFieldChange treats as the include.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalberia.whatsticker.databinding.ActionbarMainLayoutBinding) bindings[2]
            );
        this.animatedActionbarParentView.setTag(null);
        // Makes this binding the include's container, so the include's rebind requests go through
        // this binding.
        setContainedBinding(this.createAnimatedInclude);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the include; otherwise its own views would not be refreshed by a full
        // invalidation here.
        createAnimatedInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include has work left.
        if (createAnimatedInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so any LiveData it observes follows the same
        // lifecycle.
        createAnimatedInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCreateAnimatedInclude((com.dalberia.whatsticker.databinding.ActionbarMainLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreateAnimatedInclude(com.dalberia.whatsticker.databinding.ActionbarMainLayoutBinding CreateAnimatedInclude, int fieldId) {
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
        // The bits are cleared without being read, because this binding writes no view of its own.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(createAnimatedInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createAnimatedInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
