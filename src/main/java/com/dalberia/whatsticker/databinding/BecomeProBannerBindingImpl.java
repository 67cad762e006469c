/*
 * Binds the banner layout, whose only dynamic part is the included text_circle_button binding. The
 * constructor registers that child as a contained binding, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to it. With no variables of its own,
 * executeBindings only clears the dirty mask and then runs the child's pending bindings.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

public class BecomeProBannerBindingImpl extends BecomeProBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in the bindings array; slot 1's include places the text_circle_button binding
        // in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"text_circle_button"},
            new int[] {2},
            new int[] {R.layout.text_circle_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.bannerTextView, 4);
        sViewsWithIds.put(R.id.imageView4, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    private long mDirtyFlags = -1L;
    public BecomeProBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 matches the slot count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BecomeProBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.dalberia.whatsticker.databinding.TextCircleButtonBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Space) bindings[3]
            );
        // Makes the child report its changes to this binding through local field 0, which reaches
        // onFieldChange.
        setContainedBinding(this.becameProBannerUpgradeButton);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything invalid; the child is invalidated as well so its own
                // views are rebound.
                mDirtyFlags = 0x2L;
        }
        becameProBannerUpgradeButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a caller waiting on this binding also waits
        // for the child.
        if (becameProBannerUpgradeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so any LiveData it observes follows the same lifecycle.
        becameProBannerUpgradeButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included button binding; a change there only sets bit 0x1,
                // and executeBindings then rebinds the child.
                return onChangeBecameProBannerUpgradeButton((com.dalberia.whatsticker.databinding.TextCircleButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBecameProBannerUpgradeButton(com.dalberia.whatsticker.databinding.TextCircleButtonBinding BecameProBannerUpgradeButton, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings right after clearing this mask, since the banner has
        // no expressions of its own.
        executeBindingsOn(becameProBannerUpgradeButton);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
