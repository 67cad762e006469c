/*
 * Concrete binding for ai_filter_item. The constructor gathers every view into an array indexed by
 * the slots set up in the static block, passes them to the abstract parent and registers the
 * included button binding as a child. Pending work is tracked in mDirtyFlags, where bit 0 marks a
 * change in the button and bit 1 a full rebind. invalidateAll sets bit 1 and cascades to the
 * child, and executeBindings clears the flags and rebinds only the child, since this layout sets
 * no values of its own.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;

public class AiFilterItemBindingImpl extends AiFilterItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 and 1 are the two ConstraintLayouts, 2 is the included button
        // and 3 to 6 are the views mapped below. This count must match the 7 passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Inside the view at slot 1, the include named text_circle_button fills slot 2 with its
        // binding.
        sIncludes.setIncludes(1, 
            new String[] {"text_circle_button"},
            new int[] {2},
            new int[] {R.layout.text_circle_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aiFilterItemCardView, 3);
        sViewsWithIds.put(R.id.spaceb, 4);
        sViewsWithIds.put(R.id.aiFilterTextView, 5);
        sViewsWithIds.put(R.id.imageView4a1, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the parent of the included button (slot 1); it is kept only so its tag can be
     * cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public AiFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AiFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 is the local field count; the included button is watched as local field
        // 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.dalberia.whatsticker.databinding.TextCircleButtonBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Space) bindings[4]
            );
        // Makes this binding the container of the included one, so rebind requests from the button
        // are routed through this binding.
        setContainedBinding(this.aiFilterItemButton);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so that later lookups on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed, so any pending bit 0 is dropped in favour of
                // the full-rebind bit 0x2.
                mDirtyFlags = 0x2L;
        }
        aiFilterItemButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button also counts as pending here.
        if (aiFilterItemButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        aiFilterItemButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAiFilterItemButton((com.dalberia.whatsticker.databinding.TextCircleButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAiFilterItemButton(com.dalberia.whatsticker.databinding.TextCircleButtonBinding AiFilterItemButton, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only a BR._all change from the button sets bit 0; any other field id
                        // returns false and leaves the flags alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before binding, so a change that arrives during
            // executeBindingsOn sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(aiFilterItemButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): aiFilterItemButton
        flag 1 (0x2L): null
    flag mapping end*/
}
