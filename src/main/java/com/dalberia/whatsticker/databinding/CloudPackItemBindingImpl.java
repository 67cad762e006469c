/*
 * Keeps one list card in step with two variables, showPinned and packListItem, plus an included
 * round button binding. Each setter ORs its bit into mDirtyFlags and requests a rebind;
 * executeBindings takes and clears the flags under the lock, then writes only the views whose
 * masks match. The included button is observed field 0, so its changes, lifecycle owner,
 * invalidation and pending state are forwarded, and its own bindings run at the end of every pass.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the pack of packListItem: its name, its creator, an animated badge, and a pin badge
 * when showPinned is true and the pack is pinned.
 */
public class CloudPackItemBindingImpl extends CloudPackItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots; the root layout at index 0 includes text_circle_button, whose binding lands
        // in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"text_circle_button"},
            new int[] {5},
            new int[] {com.dalberia.whatsticker.R.layout.text_circle_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.cloudPackItemTappableCard, 6);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.linearLayout6, 7);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.cloudPackItemStickersRecyclerView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CloudPackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CloudPackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included button binding, tracked as local field 0.
        super(bindingComponent, root, 1
            , (com.dalberia.whatsticker.databinding.TextCircleButtonBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the included binding as a child so it rebinds with this one and reports
        // changes through onFieldChange.
        setContainedBinding(this.cloudPackItemAddButton);
        this.imageView22.setTag(null);
        this.imageView22a.setTag(null);
        this.textView33.setTag(null);
        this.textView34.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 stands for the one-time constants and falls inside both masks 0xe and
                // 0xc, so a full invalidation recomputes and writes every view.
                mDirtyFlags = 0x8L;
        }
        // The child gets its own full invalidation alongside this one.
        cloudPackItemAddButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included button counts as pending here too.
        if (cloudPackItemAddButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 31 or 26 returns false, telling the caller the variable does not
        // belong here.
        if (31 == variableId) {
            // The cast throws ClassCastException for a non-Boolean; null passes and is later
            // unboxed as false.
            setShowPinned((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setPackListItem((com.dalberia.whatsticker.core.interfaces.PackListItemInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowPinned(@Nullable java.lang.Boolean ShowPinned) {
        this.mShowPinned = ShowPinned;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xe but not 0xc, so a new showPinned redraws only the pin
            // badge.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.showPinned);
        super.requestRebind();
    }
    public void setPackListItem(@Nullable com.dalberia.whatsticker.core.interfaces.PackListItemInterface PackListItem) {
        this.mPackListItem = PackListItem;
        synchronized(this) {
            // Bit 0x4 falls inside both masks, so a new pack item rewrites the name, creator,
            // animated badge and pin badge.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.packListItem);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cloudPackItemAddButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCloudPackItemAddButton((com.dalberia.whatsticker.databinding.TextCircleButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCloudPackItemAddButton(com.dalberia.whatsticker.databinding.TextCircleButtonBinding CloudPackItemAddButton, int fieldId) {
        // Only a whole-binding change (BR._all) marks flag 0x1; other field ids return false.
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
        java.lang.Boolean showPinned = mShowPinned;
        com.dalberia.whatsticker.core.interfaces.PackListItemInterface packListItem = mPackListItem;
        // These defaults apply when packListItem or its inner pack is null: null texts and both
        // badges GONE.
        com.dalberia.whatsticker.core.models.cloud.Pack packListItemInnerPack = null;
        java.lang.String packListItemInnerPackName = null;
        java.lang.String packListItemInnerPackDisplayableCreatorName = null;
        boolean packListItemInnerPackAnimated = false;
        boolean packListItemInnerPackPinned = false;
        int imageView22aVisibility = 0;
        int imageView22Visibility = 0;

        // Values are read only when showPinned, packListItem or the constant flag changed; a pass
        // with just flag 0x1 matches no mask and writes no view here.
        if ((dirtyFlags & 0xeL) != 0) {
                if (packListItem != null) {
                    // read packListItem.innerPack
                    packListItemInnerPack = packListItem.getInnerPack();
                }
                if (packListItemInnerPack != null) {
                    packListItemInnerPackName = packListItemInnerPack.getName();
                    packListItemInnerPackDisplayableCreatorName = packListItemInnerPack.displayableCreatorName();
                    packListItemInnerPackAnimated = packListItemInnerPack.getAnimated();
                    packListItemInnerPackPinned = packListItemInnerPack.getPinned();
                }
                // read packListItem.innerPack.animated ? View.VISIBLE : View.GONE
                imageView22aVisibility = ((packListItemInnerPackAnimated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showPinned && packListItem.innerPack.pinned ? View.VISIBLE : View.GONE
                imageView22Visibility = ((androidx.databinding.ViewDataBinding.safeUnbox(showPinned) && packListItemInnerPackPinned) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation (flag 0x8) writes the included button's fixed text and
        // setGreenColor(true).
        if ((dirtyFlags & 0x8L) != 0) {
            this.cloudPackItemAddButton.setButtonText("+");
            this.cloudPackItemAddButton.setGreenColor(true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView33, packListItemInnerPackName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView34, packListItemInnerPackDisplayableCreatorName);
            this.imageView22a.setVisibility(imageView22aVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: showPinned true with a pinned pack gives VISIBLE; showPinned null unboxes
            // to false and gives GONE even for a pinned pack.
            this.imageView22.setVisibility(imageView22Visibility);
        }
        // Runs the button's pending bindings last, so the text and colour set above are applied in
        // the same pass.
        executeBindingsOn(cloudPackItemAddButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cloudPackItemAddButton
        flag 1 (0x2L): showPinned
        flag 2 (0x4L): packListItem
        flag 3 (0x8L): null
    flag mapping end*/
}
