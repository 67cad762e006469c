/*
 * Connects the second profile-completion screen's views to code: a root ConstraintLayout, a bio
 * title text, a bio text input and an included header binding. The constructor maps the views into
 * a four-slot array and hands the typed ones to the base class. It then registers the header as a
 * contained binding and marks everything dirty. On a full refresh, executeBindings pushes a fixed
 * step image and title string into the header, and on every pass it runs the header's own pending
 * work. All dirty-flag reads and writes synchronize on this.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;

public class FragmentCompleteProfileSecondStepBindingImpl extends FragmentCompleteProfileSecondStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included header, 2 the title text and 3 the text input;
        // the header is included inside view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"complete_profile_step_header_with_sticker"},
            new int[] {1},
            new int[] {R.layout.complete_profile_step_header_with_sticker});
        // These views are found by id, and each index must match the cast used for it in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentCompleteProfileBioTitle, 2);
        sViewsWithIds.put(R.id.completeProfileBioTextInput, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCompleteProfileSecondStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCompleteProfileSecondStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which the header uses as field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.dalberia.whatsticker.databinding.CompleteProfileStepHeaderWithStickerBinding) bindings[1]
            );
        // Marks the header as contained by this binding, so its rebinds are driven from here.
        setContainedBinding(this.include13);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings fills the header's image and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops the header-changed bit 0x1, because the header is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        include13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; the header is asked only if they are
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the id and value are ignored and the call always
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude13((com.dalberia.whatsticker.databinding.CompleteProfileStepHeaderWithStickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude13(com.dalberia.whatsticker.databinding.CompleteProfileStepHeaderWithStickerBinding Include13, int fieldId) {
        // Only a whole-binding change (BR._all) of the header sets bit 0x1 and counts as handled;
        // any other field id returns false.
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared together, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit 0x2 sets the header's image and title. A header change alone
        // (0x1) skips this block and just re-executes the header.
        if ((dirtyFlags & 0x2L) != 0) {
            this.include13.setImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.complete_profile_step_2));
            this.include13.setText(getRoot().getResources().getString(R.string.completeprofilebiotitle));
        }
        // The header's bindings run on every pass, whichever bits were set.
        executeBindingsOn(include13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include13
        flag 1 (0x2L): null
    flag mapping end*/
}
