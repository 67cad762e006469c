/*
 * Implements the first profile step binding: it gives the included header its image and title
 * once, and keeps the header's invalidation, pending state and lifecycle in step with its own. The
 * constructor maps the tree into an 8-slot array, registers the header as a contained binding, and
 * invalidates everything. executeBindings applies the drawable and the string only when flag 0x2
 * is set, then always runs the header's own bindings.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;

public class FragmentCompleteProfileFirstStepBindingImpl extends FragmentCompleteProfileFirstStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at slot 1, the inner LinearLayout, and its binding is
        // placed in slot 2, which is why include13 is read from bindings[2].
        sIncludes.setIncludes(1, 
            new String[] {"complete_profile_step_header_with_sticker"},
            new int[] {2},
            new int[] {R.layout.complete_profile_step_header_with_sticker});
        // Slots 3 to 7 hold the views with ids; slot 0 is the ScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentCompleteProfileNameTitle, 3);
        sViewsWithIds.put(R.id.completeProfileNameTextInput, 4);
        sViewsWithIds.put(R.id.divider8, 5);
        sViewsWithIds.put(R.id.fragmentCompleteProfileUsernameTitle, 6);
        sViewsWithIds.put(R.id.completeProfileUsernameTextInput, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCompleteProfileFirstStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCompleteProfileFirstStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included header, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.dalberia.whatsticker.databinding.CompleteProfileStepHeaderWithStickerBinding) bindings[2]
            );
        // Makes the header a child of this binding, so a rebind the header requests goes through
        // this one.
        setContainedBinding(this.include13);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root and the inner LinearLayout have no ids, so they are kept in private fields and
        // their lookup tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the flag that triggers the image and title assignment;
                // flag 0 is left for header changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well, so its views are rebound on the next pass.
        include13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs it.
        if (include13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header observes the same lifecycle as this binding.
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
        // Only a whole-object change (BR._all) of the header sets flag 0 (0x1) and returns true;
        // any other field id returns false. executeBindings has no branch on 0x1, so that flag
        // only marks a bind as pending.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so flags set during the bind stay for a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Runs only when 0x2 is set. After invalidateAll (flags 0x2) the header gets the
                // complete_profile_step_1 drawable and the completeprofileusernametitle string;
                // after a header-only change (flags 0x1) this block is skipped.
                include13.setImg(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.complete_profile_step_1));
                include13.setText(this.getRoot().getResources().getString(R.string.completeprofileusernametitle));
        }
        // Runs the header's pending bindings on every pass, even when the block above was skipped.
        executeBindingsOn(include13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include13
        flag 1 (0x2L): null
    flag mapping end*/
}
