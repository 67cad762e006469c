/*
 * Binds a settings modal whose root ConstraintLayout holds five included sub-item bindings and
 * several plain views, and switches which of them are shown based on the isMySticker value. The
 * static tables tell mapBindings where each view lands in a 17-slot array, and the private
 * constructor casts those slots into the parent's fields. Setters and child-change callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, applies the visibility, text and icon updates for the bits that are set, and
 * then runs each child's pending bindings. invalidateAll is passed on to the children, so a full
 * refresh reaches all five sub-items.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

public class StickerSettingsModalBindingImpl extends StickerSettingsModalBinding  {

    /**
     * Slot 0, the root, includes five copies of the same sub-item layout, stored at binding slots
     * 3 to 7. The 17 is the total slot count and must match the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 16 so mapBindings can place those views by id. Slots 0 to 2 are
     * not listed here; their views (root, textView21 and stickerSettingsModalReportAbuse) have
     * their tags cleared in the constructor once they are mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView22, 8);
        sViewsWithIds.put(R.id.stickerSettingsModalCloseButton, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.stickerSettingsModalShareSticker, 11);
        sViewsWithIds.put(R.id.imageView13, 12);
        sViewsWithIds.put(R.id.textView23, 13);
        sViewsWithIds.put(R.id.stickerSettingsModalBackSticker, 14);
        sViewsWithIds.put(R.id.imageViewc1, 15);
        sViewsWithIds.put(R.id.textView3c1, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the view tree into the 17-entry array before delegating, because the parent constructor
     * takes the finished views and Java requires the this(...) call to come first.
     */
    public StickerSettingsModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the number of local fields, one per included sub-item, matching the five cases in
     * onFieldChange. Slot numbers follow the static tables: for example, slot 9 is the view with
     * id stickerSettingsModalCloseButton and slot 6 holds one of the included sub-items. The order
     * of the casts must match the parent constructor's parameters.
     */
    private StickerSettingsModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[6]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[3]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[4]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[5]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each included sub-item binding as contained in this one, so the library treats
        // this binding as its parent when it rebinds.
        setContainedBinding(this.stickerSettingsModalDeleteSticker);
        setContainedBinding(this.stickerSettingsModalDuplicateSticker);
        setContainedBinding(this.stickerSettingsModalEditSticker);
        setContainedBinding(this.stickerSettingsModalEditTags);
        setContainedBinding(this.stickerSettingsModalOpenPackSticker);
        this.stickerSettingsModalReportAbuse.setTag(null);
        this.textView21.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only the invalidate-all bit
        // 0x80 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Setting the flags to exactly 0x80 is enough for a full refresh, because executeBindings
     * tests 0x80 both in the 0xc0 visibility mask and in the icon-and-label block. The children
     * are invalidated so that the executeBindingsOn calls at the end of the pass redo their views
     * as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        stickerSettingsModalDuplicateSticker.invalidateAll();
        stickerSettingsModalEditSticker.invalidateAll();
        stickerSettingsModalEditTags.invalidateAll();
        stickerSettingsModalDeleteSticker.invalidateAll();
        stickerSettingsModalOpenPackSticker.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of the five sub-items still has work. The
     * binding's own flags are read under the same lock that every writer uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stickerSettingsModalDuplicateSticker.hasPendingBindings()) {
            return true;
        }
        if (stickerSettingsModalEditSticker.hasPendingBindings()) {
            return true;
        }
        if (stickerSettingsModalEditTags.hasPendingBindings()) {
            return true;
        }
        if (stickerSettingsModalDeleteSticker.hasPendingBindings()) {
            return true;
        }
        if (stickerSettingsModalOpenPackSticker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a variable id to its setter: 34 sets the sticker and 16 sets isMySticker. Any other id
     * returns false so the caller knows the value was not taken. A value of the wrong type makes
     * the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setSticker((com.dalberia.whatsticker.core.models.cloud.Sticker) variable);
        }
        else if (16 == variableId) {
            setIsMySticker((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSticker(@Nullable com.dalberia.whatsticker.core.models.cloud.Sticker Sticker) {
        this.mSticker = Sticker;
    }
    /**
     * Stores the flag and sets bit 0x40 so the next pass recomputes visibility and the title. It
     * then notifies observers of property 16 and requests a rebind. A null value unboxes to false
     * in executeBindings.
     */
    @Override
    public void setIsMySticker(@Nullable java.lang.Boolean IsMySticker) {
        this.mIsMySticker = IsMySticker;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to each sub-item so that their observers follow this
     * binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stickerSettingsModalDuplicateSticker.setLifecycleOwner(lifecycleOwner);
        stickerSettingsModalEditSticker.setLifecycleOwner(lifecycleOwner);
        stickerSettingsModalEditTags.setLifecycleOwner(lifecycleOwner);
        stickerSettingsModalDeleteSticker.setLifecycleOwner(lifecycleOwner);
        stickerSettingsModalOpenPackSticker.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 4 are the five sub-item bindings, in the order shown in the flag map.
     * Any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStickerSettingsModalOpenPackSticker((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 1 :
                return onChangeStickerSettingsModalEditTags((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 2 :
                return onChangeStickerSettingsModalEditSticker((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 3 :
                return onChangeStickerSettingsModalDuplicateSticker((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 4 :
                return onChangeStickerSettingsModalDeleteSticker((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * This and the four handlers below set a dirty bit only when the whole child changes (the _all
     * field id): 0x1 for open-pack, 0x2 for edit-tags, 0x4 for edit-sticker, 0x8 for duplicate and
     * 0x10 for delete. Any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeStickerSettingsModalOpenPackSticker(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding StickerSettingsModalOpenPackSticker, int fieldId) {
        if (fieldId == com.dalberia.whatsticker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickerSettingsModalEditTags(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding StickerSettingsModalEditTags, int fieldId) {
        if (fieldId == com.dalberia.whatsticker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickerSettingsModalEditSticker(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding StickerSettingsModalEditSticker, int fieldId) {
        if (fieldId == com.dalberia.whatsticker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickerSettingsModalDuplicateSticker(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding StickerSettingsModalDuplicateSticker, int fieldId) {
        if (fieldId == com.dalberia.whatsticker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickerSettingsModalDeleteSticker(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding StickerSettingsModalDeleteSticker, int fieldId) {
        if (fieldId == com.dalberia.whatsticker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMySticker = mIsMySticker;
        boolean safeUnboxIsMySticker = false;
        int isMyStickerViewGONEViewVISIBLE = 0;
        int isMyStickerViewVISIBLEViewGONE = 0;
        java.lang.String isMyStickerStickerSettingsShareSticker = null;

        // Mask 0xc0 combines isMySticker (0x40) and invalidate-all (0x80), so either a new flag or
        // a full refresh recomputes the three derived values. With isMySticker true, the edit,
        // tags, duplicate and delete items get VISIBLE, open-pack and report-abuse get GONE, and
        // the title uses sticker_settings. With false or null, the visibilities are reversed and
        // the title uses share_sticker.
        if ((dirtyFlags & 0xc0L) != 0) {
            // read safeUnbox(isMySticker)
            safeUnboxIsMySticker = androidx.databinding.ViewDataBinding.safeUnbox(isMySticker);
            if((dirtyFlags & 0xc0L) != 0) {
                if(safeUnboxIsMySticker) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // read isMySticker ? View.GONE : View.VISIBLE
            isMyStickerViewGONEViewVISIBLE = ((safeUnboxIsMySticker) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isMySticker ? View.VISIBLE : View.GONE
            isMyStickerViewVISIBLEViewGONE = ((safeUnboxIsMySticker) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isMySticker ? @string/sticker_settings : @string/share_sticker
            isMyStickerStickerSettingsShareSticker = (safeUnboxIsMySticker) ? (this.textView21.getResources().getString(R.string.sticker_settings)) : (this.textView21.getResources().getString(R.string.share_sticker));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.stickerSettingsModalDeleteSticker.getRoot().setVisibility(isMyStickerViewVISIBLEViewGONE);
            this.stickerSettingsModalDuplicateSticker.getRoot().setVisibility(isMyStickerViewVISIBLEViewGONE);
            this.stickerSettingsModalEditSticker.getRoot().setVisibility(isMyStickerViewVISIBLEViewGONE);
            this.stickerSettingsModalEditTags.getRoot().setVisibility(isMyStickerViewVISIBLEViewGONE);
            this.stickerSettingsModalOpenPackSticker.getRoot().setVisibility(isMyStickerViewGONEViewVISIBLE);
            this.stickerSettingsModalReportAbuse.setVisibility(isMyStickerViewGONEViewVISIBLE);
            // The title is set through TextViewBindingAdapter, which leaves the view untouched
            // when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, isMyStickerStickerSettingsShareSticker);
        }
        // The sub-items' icons and labels never change, so they are set only when the
        // invalidate-all bit is present: on the first pass and after invalidateAll, but not on
        // each isMySticker change.
        if ((dirtyFlags & 0x80L) != 0) {

                this.stickerSettingsModalDeleteSticker.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bin_icon));
                this.stickerSettingsModalDeleteSticker.setTextString(getRoot().getResources().getString(R.string.delete_sticker));
                this.stickerSettingsModalDuplicateSticker.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.duplicate_icon));
                this.stickerSettingsModalDuplicateSticker.setTextString(getRoot().getResources().getString(R.string.duplicate_sticker));
                this.stickerSettingsModalEditSticker.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.edit_sticker_icon));
                this.stickerSettingsModalEditSticker.setTextString(getRoot().getResources().getString(R.string.edit_sticker));
                this.stickerSettingsModalEditTags.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.tag_icon));
                this.stickerSettingsModalEditTags.setTextString(getRoot().getResources().getString(R.string.edit_tags));
                this.stickerSettingsModalOpenPackSticker.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.animated_sticker_icon));
                this.stickerSettingsModalOpenPackSticker.setTextString(getRoot().getResources().getString(R.string.go_to_pack));
        }
        // Runs each sub-item's pending bindings after the values above have been handed to it, so
        // they are applied in this same pass.
        executeBindingsOn(stickerSettingsModalDuplicateSticker);
        executeBindingsOn(stickerSettingsModalEditSticker);
        executeBindingsOn(stickerSettingsModalEditTags);
        executeBindingsOn(stickerSettingsModalDeleteSticker);
        executeBindingsOn(stickerSettingsModalOpenPackSticker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sticker_settings_modal_openPackSticker
        flag 1 (0x2L): sticker_settings_modal_editTags
        flag 2 (0x4L): sticker_settings_modal_editSticker
        flag 3 (0x8L): sticker_settings_modal_duplicateSticker
        flag 4 (0x10L): sticker_settings_modal_deleteSticker
        flag 6 (0x40L): isMySticker
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
