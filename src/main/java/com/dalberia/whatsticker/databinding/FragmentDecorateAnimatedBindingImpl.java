/*
 * Fills the four view slots of the animated decorating layout and passes them to the base
 * constructor. Slot 0 is the root parent ConstraintLayout, and slots 1 to 3 are the views listed
 * by id. No fields are observed and the layout has no view expressions, so the dirty bits only
 * mark that a pass is pending, and executeBindings just clears them. The view model can be set
 * directly or through setVariable, and is only stored.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDecorateAnimatedBindingImpl extends FragmentDecorateAnimatedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.fragmentDecorateAnimatedDecorationLayout, 1);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.fragmentDecorateAnimatedOriginalView, 2);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAnimatedStickerBottomMenu, 3);
    }

    public FragmentDecorateAnimatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 4-entry array: the root at slot 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDecorateAnimatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange below never has anything to handle.
        super(bindingComponent, root, 0
            , (com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerBottomMenu) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.fragmentDecorateAnimatedParentLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit used here; it makes hasPendingBindings report true until the next
                // pass clears it.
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
        // Only variable id 44 is routed to setViewModel; every other id returns false so the
        // caller knows it was not consumed.
        if (44 == variableId) {
            setViewModel((com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel ViewModel) {
        // Only stores the reference, with no bit set and no rebind requested, because
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the entire pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
