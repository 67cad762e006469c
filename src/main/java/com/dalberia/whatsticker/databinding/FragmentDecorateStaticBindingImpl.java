/*
 * Binds the static decorate screen. It maps the root, a LinearLayout decoration area and a
 * DecorateStickerBottomMenu, and accepts one variable, a DecorateStickerViewModel, through
 * setVariable or setViewModel. setViewModel stores the model in mViewModel, sets dirty bit 0x1,
 * notifies property listeners and requests a rebind, while invalidateAll sets bit 0x2. Both paths
 * lead to executeBindings, which takes and clears the flags under the instance lock.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDecorateStaticBindingImpl extends FragmentDecorateStaticBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The decoration layout takes slot 1 and the bottom menu slot 2.
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.fragmentDecorateStaticDecorationLayout, 1);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateStickerBottomMenu, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDecorateStaticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDecorateStaticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1. The index used for each view comes from sViewsWithIds,
        // not from its position in this argument list.
        super(bindingComponent, root, 0
            , (com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerBottomMenu) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is used here, and bit 0x1 is kept for setViewModel.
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
        // Only variableId 44 is accepted, and it is cast to DecorateStickerViewModel. Any other id
        // returns false.
        if (44 == variableId) {
            setViewModel((com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so the flags can reach 0x3 before a
            // pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding are told that the viewModel property changed.
        notifyPropertyChanged(com.dalberia.whatsticker.BR.viewModel);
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
            // A setViewModel that runs after this clear sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel viewModel = mViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
