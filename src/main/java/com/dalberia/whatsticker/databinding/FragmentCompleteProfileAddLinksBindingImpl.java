/*
 * Binds the add-links step of profile completion. Its only dynamic part is the included step
 * header, which receives a fixed step image and title. The only flag that triggers work is a full
 * invalidation, which sets 0x2 and makes the next executeBindings push those constants into the
 * header. Every pass ends by flushing the header's own pending bindings. Changes reported by the
 * header set 0x1, and that bit triggers nothing here beyond the flush.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class FragmentCompleteProfileAddLinksBindingImpl extends FragmentCompleteProfileAddLinksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: the root at 0, the included header at 1, and the recycler
        // view at 2, which is found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"complete_profile_step_header_with_sticker"},
            new int[] {1},
            new int[] {R.layout.complete_profile_step_header_with_sticker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentEditProfileRecyclerView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCompleteProfileAddLinksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCompleteProfileAddLinksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field is include13, which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dalberia.whatsticker.databinding.CompleteProfileStepHeaderWithStickerBinding) bindings[1]
            );
        setContainedBinding(this.include13);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, the bit that executeBindings tests before writing
                // the header's image and title.
                mDirtyFlags = 0x2L;
        }
        // The invalidation is propagated so the included header also refreshes on its next pass.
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
        // Pending work inside the header counts as pending here, because executeBindings always
        // flushes it.
        if (include13.hasPendingBindings()) {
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
        // Forwards the owner so the header's observations follow the same lifecycle.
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
        // Only fieldId 0 marks this binding dirty. Any other fieldId returns false and changes
        // nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the header gets
        // complete_profile_step_3 and the social title once. Later passes flagged only by 0x1 skip
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.include13.setImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.complete_profile_step_3));
            this.include13.setText(getRoot().getResources().getString(R.string.completeprofilesocialtitle));
        }
        // Runs unconditionally, so header changes are applied even when no bit of this binding was
        // set.
        executeBindingsOn(include13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include13
        flag 1 (0x2L): null
    flag mapping end*/
}
