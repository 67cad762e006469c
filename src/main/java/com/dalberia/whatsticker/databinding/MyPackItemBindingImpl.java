/*
 * Binds a PackListItemInterface to the pack row and sets the included button to "+" with green
 * color. The name comes from packListItem.getInnerPack().getName(). Three dirty bits drive
 * executeBindings: 0x1 when the included binding reports a change of all its fields, 0x2 from
 * setPackListItem and 0x4 from invalidateAll. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into the included binding, and every pass ends by running that
 * binding's pending bindings.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One of the user's own packs: its image, its name and an add button.
 */
public class MyPackItemBindingImpl extends MyPackItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Index 0 names the root layout that includes text_circle_button; its binding lands at
        // bindings[2].
        sIncludes.setIncludes(0, 
            new String[] {"text_circle_button"},
            new int[] {2},
            new int[] {com.dalberia.whatsticker.R.layout.text_circle_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView30 has an id and no expression, so it is placed at bindings[3].
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.imageView30, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public MyPackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the name TextView, the included button binding and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyPackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dalberia.whatsticker.databinding.TextCircleButtonBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Makes this binding the container of the included one, so a rebind request from the
        // button is routed through this row.
        setContainedBinding(this.addStickerToPackView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass writes the button text, the button color and the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, which replaces the all-ones start value. The included
                // binding is invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        addStickerToPackView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this row, even when this
        // row's own flags are 0.
        if (addStickerToPackView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id 26 maps to setPackListItem; other ids return false.
        if (26 == variableId) {
            setPackListItem((com.dalberia.whatsticker.core.interfaces.PackListItemInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPackListItem(@Nullable com.dalberia.whatsticker.core.interfaces.PackListItemInterface PackListItem) {
        this.mPackListItem = PackListItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.packListItem);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as the row.
        addStickerToPackView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddStickerToPackView((com.dalberia.whatsticker.databinding.TextCircleButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddStickerToPackView(com.dalberia.whatsticker.databinding.TextCircleButtonBinding AddStickerToPackView, int fieldId) {
        // Only a change reported for BR._all sets bit 0x1. A change of a single property returns
        // false and sets nothing.
        if (fieldId == com.dalberia.whatsticker.BR._all) {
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
        com.dalberia.whatsticker.core.interfaces.PackListItemInterface packListItem = mPackListItem;
        com.dalberia.whatsticker.core.models.cloud.Pack packListItemInnerPack = null;
        java.lang.String packListItemInnerPackName = null;

        // Example: after setPackListItem only, the flags are 0x2 and 0x2 & 0x6 = 0x2, so the name
        // is recomputed. A null item or a null inner pack leaves the name null. Bit 0x1 alone
        // fails this test.
        if ((dirtyFlags & 0x6L) != 0) {
                if (packListItem != null) {
                    // read packListItem.innerPack
                    packListItemInnerPack = packListItem.getInnerPack();
                }
                if (packListItemInnerPack != null) {
                    // read packListItem.innerPack.name
                    packListItemInnerPackName = packListItemInnerPack.getName();
                }
        }
        // These values are constants, so they are written only on a full invalidation (0x4) and
        // not on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addStickerToPackView.setButtonText("+");
            this.addStickerToPackView.setGreenColor(true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, packListItemInnerPackName);
        }
        // Runs the included binding's pending work last, after this pass has set its variables.
        // This happens on every pass, whatever the flags were.
        executeBindingsOn(addStickerToPackView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addStickerToPackView
        flag 1 (0x2L): packListItem
        flag 2 (0x4L): null
    flag mapping end*/
}
