/*
 * Concrete binding for decorate_border_sticker_view. mapBindings fills a five-slot array from the
 * inflated tree, the constructor passes the typed entries to the parent, and a dirty bitmask
 * records whether a binding pass is due. executeBindings only clears the mask and runs the
 * included color-button binding, which also receives invalidation, pending checks and the
 * lifecycle owner.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DecorateBorderStickerViewBindingImpl extends DecorateBorderStickerViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 the LinearLayout holding the include, 2 the included binding,
        // 3 the SeekBar and 4 the preview image.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"colors_button_layout"},
            new int[] {2},
            new int[] {com.dalberia.whatsticker.R.layout.colors_button_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateBorderStickerViewSeekbarView, 3);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateBorderStickerPreviewImageView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DecorateBorderStickerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DecorateBorderStickerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so slot 1 comes last as
        // linearLayout3.
        super(bindingComponent, root, 1
            , (com.dalberia.whatsticker.databinding.ColorsButtonLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Links the child so its rebind requests go through this binding.
        setContainedBinding(this.decorateBorderStickerColorInclude);
        this.linearLayout3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which has no source, to mark this binding dirty; the child is
                // invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        decorateBorderStickerColorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (decorateBorderStickerColorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        decorateBorderStickerColorInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the included binding, is observed; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDecorateBorderStickerColorInclude((com.dalberia.whatsticker.databinding.ColorsButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDecorateBorderStickerColorInclude(com.dalberia.whatsticker.databinding.ColorsButtonLayoutBinding ColorInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets flag 0x1 and returns true, so the base class schedules a
                        // rebind.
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
            // Cleared before the child runs, so changes raised during its pass mark the mask
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(decorateBorderStickerColorInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): decorateBorderStickerColorInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
