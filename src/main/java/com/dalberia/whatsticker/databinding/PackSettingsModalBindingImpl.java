/*
 * Drives the pack settings modal from its two variables, using bits in mDirtyFlags to record what
 * must be redrawn. The constructor asks mapBindings to gather the layout's 25 views into an array
 * and hands them to the parent class in a fixed order. Setters, changes from the seven included
 * rows, and invalidateAll only set bits and request a rebind. executeBindings later takes the bits
 * and applies visibility and text derived from pack.public, pack.pinned and isMyPack. It then runs
 * the included row bindings, so parent and rows update in one pass.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class PackSettingsModalBindingImpl extends PackSettingsModalBinding {

    /**
     * Describes which slots of the 25-slot view array hold included sub-item layouts, and under
     * which parent slot each is placed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry no binding tag, so mapBindings can file
     * them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 25 must equal the count passed to mapBindings, or slot indexes would fall
        // outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Under the root (slot 0), slots 8, 9 and 10 become the rename, edit-tags and
        // order-stickers rows, matching the casts in the private constructor.
        sIncludes.setIncludes(0,
            new String[] {"base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item"},
            new int[] {8, 9, 10},
            new int[] {R.layout.base_navigation_bar_creation_sub_item,
                R.layout.base_navigation_bar_creation_sub_item,
                R.layout.base_navigation_bar_creation_sub_item});
        // Under linearLayout2 (slot 2), slots 5, 6 and 7 become the pin, switch-to-private and
        // switch-to-public rows.
        sIncludes.setIncludes(2,
            new String[] {"base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item"},
            new int[] {5, 6, 7},
            new int[] {R.layout.base_navigation_bar_creation_sub_item,
                R.layout.base_navigation_bar_creation_sub_item,
                R.layout.base_navigation_bar_creation_sub_item});
        // Under linearLayout3 (slot 3), slot 11 becomes the delete row.
        sIncludes.setIncludes(3,
            new String[] {"base_navigation_bar_creation_sub_item"},
            new int[] {11},
            new int[] {R.layout.base_navigation_bar_creation_sub_item});
        // These id-located views take slots 12 to 24. Slots 1 to 4 (textView21a, linearLayout2,
        // linearLayout3, report abuse) are found by their binding tags instead. That is why the
        // constructor later clears exactly those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView22a, 12);
        sViewsWithIds.put(R.id.packSettingsModalCloseButton, 13);
        sViewsWithIds.put(R.id.packSettingsSharingLayoutPack, 14);
        sViewsWithIds.put(R.id.packSettingsModalSharePack, 15);
        sViewsWithIds.put(R.id.imageView13, 16);
        sViewsWithIds.put(R.id.textView23, 17);
        sViewsWithIds.put(R.id.packSettingsModalCopyCodePack, 18);
        sViewsWithIds.put(R.id.imageView13a, 19);
        sViewsWithIds.put(R.id.textView23a, 20);
        sViewsWithIds.put(R.id.textView24, 21);
        sViewsWithIds.put(R.id.imageViewc, 22);
        sViewsWithIds.put(R.id.textView3c, 23);
        sViewsWithIds.put(R.id.packSettingsModalBack, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills an Object[25], using the include and id
     * tables above.
     */
    public PackSettingsModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 observed fields to the parent class, one per included row. onFieldChange dispatches
     * on ids 0 to 6.
     */
    private PackSettingsModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[11]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[9]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[10]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[5]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[6]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the binding tags used only to locate these views, so the tags are free for other
        // uses.
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each included row binding to this one, so a rebind requested by a row is carried
        // out through this binding's pass.
        setContainedBinding(this.packSettingsModalDeletePack);
        setContainedBinding(this.packSettingsModalEditTagsPack);
        setContainedBinding(this.packSettingsModalOrderStickersPack);
        setContainedBinding(this.packSettingsModalRenamePack);
        this.packSettingsModalReportAbuse.setTag(null);
        setContainedBinding(this.packSettingsModalSwitchPackPinValue);
        setContainedBinding(this.packSettingsModalSwitchPackPrivate);
        setContainedBinding(this.packSettingsModalSwitchPackPublic);
        this.textView21a.setTag(null);
        // Stores this binding on the root view, so a later bind() on the same view can find it.
        setRootTag(root);
        // Forces the first full pass, which sets every icon and label along with the
        // variable-driven state.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x200, dropping the all-ones start value. Both variable masks
     * include this bit: 0x200 & 0x280 and 0x200 & 0x300 are nonzero. So one bit runs every block
     * of executeBindings, including the constant icon and text block. Each included row is
     * invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        packSettingsModalSwitchPackPinValue.invalidateAll();
        packSettingsModalSwitchPackPrivate.invalidateAll();
        packSettingsModalSwitchPackPublic.invalidateAll();
        packSettingsModalRenamePack.invalidateAll();
        packSettingsModalEditTagsPack.invalidateAll();
        packSettingsModalOrderStickersPack.invalidateAll();
        packSettingsModalDeletePack.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if any of the seven included rows
     * has unapplied bindings. The rows are checked only after the own flags come back zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (packSettingsModalSwitchPackPinValue.hasPendingBindings()) {
            return true;
        }
        if (packSettingsModalSwitchPackPrivate.hasPendingBindings()) {
            return true;
        }
        if (packSettingsModalSwitchPackPublic.hasPendingBindings()) {
            return true;
        }
        if (packSettingsModalRenamePack.hasPendingBindings()) {
            return true;
        }
        if (packSettingsModalEditTagsPack.hasPendingBindings()) {
            return true;
        }
        if (packSettingsModalOrderStickersPack.hasPendingBindings()) {
            return true;
        }
        if (packSettingsModalDeletePack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry used by variable-id based callers. Id 25 goes to setPack and 15 goes to
     * setIsMyPack, the same ids those setters pass to notifyPropertyChanged. Any other id leaves
     * state untouched and returns false. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setPack((com.dalberia.whatsticker.core.models.cloud.Pack) variable);
        }
        else if (15 == variableId) {
            setIsMyPack((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field before setting bit 0x80, so the pass triggered by requestRebind reads the
     * new Pack. Only the pack-dependent block and the constant block share the 0x280 mask, so
     * owner visibility is not recomputed.
     */
    @Override
    public void setPack(@Nullable com.dalberia.whatsticker.core.models.cloud.Pack Pack) {
        this.mPack = Pack;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x100 selects only the 0x300 block, which recomputes owner-only visibility and the title
     * text.
     */
    @Override
    public void setIsMyPack(@Nullable java.lang.Boolean isMyPack) {
        this.mIsMyPack = isMyPack;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to every included row, so their observers follow the modal's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        packSettingsModalSwitchPackPinValue.setLifecycleOwner(lifecycleOwner);
        packSettingsModalSwitchPackPrivate.setLifecycleOwner(lifecycleOwner);
        packSettingsModalSwitchPackPublic.setLifecycleOwner(lifecycleOwner);
        packSettingsModalRenamePack.setLifecycleOwner(lifecycleOwner);
        packSettingsModalEditTagsPack.setLifecycleOwner(lifecycleOwner);
        packSettingsModalOrderStickersPack.setLifecycleOwner(lifecycleOwner);
        packSettingsModalDeletePack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 6 each map to one included row and set bits 0x1 through 0x40. A true
     * return means this binding now has a change to process. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePackSettingsModalSwitchPackPrivate((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 1 :
                return onChangePackSettingsModalSwitchPackPublic((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 2 :
                return onChangePackSettingsModalOrderStickersPack((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 3 :
                return onChangePackSettingsModalRenamePack((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 4 :
                return onChangePackSettingsModalSwitchPackPinValue((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 5 :
                return onChangePackSettingsModalDeletePack((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 6 :
                return onChangePackSettingsModalEditTagsPack((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the row as changed. Other field ids return false and set no bit.
     */
    private boolean onChangePackSettingsModalSwitchPackPrivate(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding PackSettingsModalSwitchPackPrivate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePackSettingsModalSwitchPackPublic(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding PackSettingsModalSwitchPackPublic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePackSettingsModalOrderStickersPack(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding PackSettingsModalOrderStickersPack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePackSettingsModalRenamePack(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding PackSettingsModalRenamePack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePackSettingsModalSwitchPackPinValue(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding PackSettingsModalSwitchPackPinValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePackSettingsModalDeletePack(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding PackSettingsModalDeletePack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePackSettingsModalEditTagsPack(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding PackSettingsModalEditTagsPack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during this pass sets bits
     * for the next pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works from one consistent pair of values.
        com.dalberia.whatsticker.core.models.cloud.Pack pack = mPack;
        java.lang.Boolean isMyPack = mIsMyPack;
        int packIsPublicBooleanTrueViewVISIBLEViewGONE = 0;
        int packIsPublicBooleanTrueViewGONEViewVISIBLE = 0;
        java.lang.String isMyPackBooleanTrueViewtextViewgetResourcesGetStringR_stringPackOptions = null;
        int isMyPackBooleanTrueViewGONEViewVISIBLE = 0;
        boolean packIsPinned = false;
        java.lang.String packIsPinnedUnpinPackPinPackString = null;
        boolean isMyPackBooleanTrue = false;
        boolean packIsPublic = false;
        int isMyPackBooleanTrueViewVISIBLEViewGONE = 0;

        // 0x280 is the pack bit 0x80 or the full-invalidate bit 0x200. With a null pack, both
        // booleans stay false, so the text is pin_pack, the switch-to-private row is GONE and the
        // switch-to-public row is VISIBLE. With a public, pinned pack, the result is unpin_pack,
        // private VISIBLE and public GONE. Exactly one of the two switch rows is ever visible.
        if ((dirtyFlags & 0x280L) != 0) {

                if (pack != null) {
                    // read pack.public
                    packIsPublic = pack.getPublic();
                    // read pack.pinned
                    packIsPinned = pack.getPinned();
                }
            if((dirtyFlags & 0x280L) != 0) {
                if(packIsPublic) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x280L) != 0) {
                if(packIsPinned) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read pack.public ? View.VISIBLE : View.GONE
                packIsPublicBooleanTrueViewVISIBLEViewGONE = ((packIsPublic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read pack.pinned ? R.string.unpin_pack : R.string.pin_pack
                packIsPinnedUnpinPackPinPackString = getRoot().getResources().getString((packIsPinned) ? (R.string.unpin_pack) : (R.string.pin_pack));
            if((dirtyFlags & 0x280L) != 0) {
                if(!packIsPublic) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read pack.public ? View.GONE : View.VISIBLE
                packIsPublicBooleanTrueViewGONEViewVISIBLE = ((packIsPublic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x300 is the isMyPack bit 0x100 or 0x200. Null counts as false. Then the owner rows get
        // GONE, report abuse gets VISIBLE, and textView21a gets the share_pack string instead of
        // pack_settings.
        if ((dirtyFlags & 0x300L) != 0) {

                if (isMyPack != null) {
                    // read isMyPack.booleanValue()
                    isMyPackBooleanTrue = isMyPack.booleanValue();
                }
            if((dirtyFlags & 0x300L) != 0) {
                if(isMyPackBooleanTrue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x300L) != 0) {
                if(isMyPackBooleanTrue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x300L) != 0) {
                if(isMyPackBooleanTrue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read isMyPack.booleanValue() ? View.VISIBLE : View.GONE
                isMyPackBooleanTrueViewVISIBLEViewGONE = ((isMyPackBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isMyPack.booleanValue() ? View.GONE : View.VISIBLE
                isMyPackBooleanTrueViewGONEViewVISIBLE = ((isMyPackBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isMyPack.booleanValue() ? textView21a.getResources().getString(R.string.pack_settings) : textView21a.getResources().getString(R.string.share_pack)
                isMyPackBooleanTrueViewtextViewgetResourcesGetStringR_stringPackOptions = ((isMyPackBooleanTrue) ? (textView21a.getResources().getString(R.string.pack_settings)) : (textView21a.getResources().getString(R.string.share_pack)));
        }

        // Owner-only items (linearLayout2 and the delete, edit-tags, reorder and rename rows)
        // share one visibility value. Report abuse gets the opposite, so exactly one of the two
        // groups is shown.
        if ((dirtyFlags & 0x300L) != 0) {

            this.linearLayout2.setVisibility(isMyPackBooleanTrueViewVISIBLEViewGONE);
            this.packSettingsModalDeletePack.getRoot().setVisibility(isMyPackBooleanTrueViewVISIBLEViewGONE);
            this.packSettingsModalEditTagsPack.getRoot().setVisibility(isMyPackBooleanTrueViewVISIBLEViewGONE);
            this.packSettingsModalOrderStickersPack.getRoot().setVisibility(isMyPackBooleanTrueViewVISIBLEViewGONE);
            this.packSettingsModalRenamePack.getRoot().setVisibility(isMyPackBooleanTrueViewVISIBLEViewGONE);
            this.packSettingsModalReportAbuse.setVisibility(isMyPackBooleanTrueViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21a, isMyPackBooleanTrueViewtextViewgetResourcesGetStringR_stringPackOptions);
        }
        // Runs only when 0x200 is set, that is after invalidateAll. The fixed icons and labels are
        // written once, not on each variable change. The pin row gets only its icon here because
        // its text depends on the pack.
        if ((dirtyFlags & 0x200L) != 0) {

            this.packSettingsModalDeletePack.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.bin_icon));
            this.packSettingsModalDeletePack.setTextString(this.getRoot().getResources().getString(R.string.delete_pack));
            this.packSettingsModalEditTagsPack.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.tag_icon));
            this.packSettingsModalEditTagsPack.setTextString(this.getRoot().getResources().getString(R.string.edit_tags));
            this.packSettingsModalOrderStickersPack.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.order_stickers_icon));
            this.packSettingsModalOrderStickersPack.setTextString(this.getRoot().getResources().getString(R.string.reorder_stickers_title));
            this.packSettingsModalRenamePack.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.text_icon));
            this.packSettingsModalRenamePack.setTextString(this.getRoot().getResources().getString(R.string.rename_pack));
            this.packSettingsModalSwitchPackPinValue.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.pin_icon));
            this.packSettingsModalSwitchPackPrivate.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.lock_icon));
            this.packSettingsModalSwitchPackPrivate.setTextString(this.getRoot().getResources().getString(R.string.switch_to_private_pack));
            this.packSettingsModalSwitchPackPublic.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.unlock_icon));
            this.packSettingsModalSwitchPackPublic.setTextString(this.getRoot().getResources().getString(R.string.switch_to_public_pack));
        }
        // Applies the pack-derived values computed above: the pin label and the two mutually
        // exclusive switch rows.
        if ((dirtyFlags & 0x280L) != 0) {

            this.packSettingsModalSwitchPackPinValue.setTextString(packIsPinnedUnpinPackPinPackString);
            this.packSettingsModalSwitchPackPrivate.getRoot().setVisibility(packIsPublicBooleanTrueViewVISIBLEViewGONE);
            this.packSettingsModalSwitchPackPublic.getRoot().setVisibility(packIsPublicBooleanTrueViewGONEViewVISIBLE);
        }
        // Runs the included rows after their icon, text and visibility were set above, so they
        // show the new values in this same pass.
        executeBindingsOn(packSettingsModalSwitchPackPinValue);
        executeBindingsOn(packSettingsModalSwitchPackPrivate);
        executeBindingsOn(packSettingsModalSwitchPackPublic);
        executeBindingsOn(packSettingsModalRenamePack);
        executeBindingsOn(packSettingsModalEditTagsPack);
        executeBindingsOn(packSettingsModalOrderStickersPack);
        executeBindingsOn(packSettingsModalDeletePack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
