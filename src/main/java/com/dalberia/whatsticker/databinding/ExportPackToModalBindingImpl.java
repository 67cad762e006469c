/*
 * Fills the export_pack_to_modal views and gives each nested add and share button a fixed icon and
 * label from resources. Construction maps the inflated tree into a 16-slot array through sIncludes
 * and sViewsWithIds. invalidateAll then sets the constant flag and schedules a rebind.
 * executeBindings later reads and clears mDirtyFlags under the object lock and pushes work down to
 * every nested binding. Dirty bits 0–4 mark a whole-binding change reported by one of the five
 * share bindings; bit 5 marks that the constant values must be applied.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;

public class ExportPackToModalBindingImpl extends ExportPackToModalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"social_add_button_item"},
            new int[] {5},
            new int[] {com.dalberia.whatsticker.R.layout.social_add_button_item});
        sIncludes.setIncludes(2, 
            new String[] {"social_add_button_item"},
            new int[] {6},
            new int[] {com.dalberia.whatsticker.R.layout.social_add_button_item});
        sIncludes.setIncludes(3, 
            new String[] {"social_add_button_item"},
            new int[] {7},
            new int[] {com.dalberia.whatsticker.R.layout.social_add_button_item});
        sIncludes.setIncludes(4, 
            new String[] {"share_to_social_button_item", "share_to_social_button_item", "share_to_social_button_item", "share_to_social_button_item", "share_to_social_button_item"},
            new int[] {8, 9, 10, 11, 12},
            new int[] {com.dalberia.whatsticker.R.layout.share_to_social_button_item, com.dalberia.whatsticker.R.layout.share_to_social_button_item, com.dalberia.whatsticker.R.layout.share_to_social_button_item, com.dalberia.whatsticker.R.layout.share_to_social_button_item, com.dalberia.whatsticker.R.layout.share_to_social_button_item});
        // Views looked up by their own id go into slots 13 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView26, 13);
        sViewsWithIds.put(R.id.horizontalScrollView, 14);
        sViewsWithIds.put(R.id.textView27, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The add-button bindings inside the three cards are not exposed by ExportPackToModalBinding,
     * so only this class sets their icon and text.
     */
    @Nullable
    private final com.dalberia.whatsticker.databinding.SocialAddButtonItemBinding mboundView1;
    @Nullable
    private final com.dalberia.whatsticker.databinding.SocialAddButtonItemBinding mboundView2;
    @Nullable
    private final com.dalberia.whatsticker.databinding.SocialAddButtonItemBinding mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * mapBindings walks root once and returns the 16-slot array that the private constructor
     * unpacks.
     */
    public ExportPackToModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ExportPackToModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. Slot 8 is copy code, 9 Twitter, 10 WhatsApp, 11
        // Instagram and 12 Messages. The cards come from slots 3, 2 and 1 for Messages, Telegram
        // and WhatsApp. The 5 is the number of local fields handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding) bindings[8]
            , (com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding) bindings[11]
            , (com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding) bindings[12]
            , (com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding) bindings[9]
            , (com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Registers each included binding as a child of this one, so a rebind it requests is
        // routed through this binding.
        setContainedBinding(this.ExportPackToModalCopyCode);
        setContainedBinding(this.ExportPackToModalInstagram);
        setContainedBinding(this.ExportPackToModalMessages);
        setContainedBinding(this.ExportPackToModalTwitter);
        setContainedBinding(this.ExportPackToModalWhatsapp);
        // Clears the tags by which mapBindings placed these views in the array.
        this.exportPackToModalAddToMessages.setTag(null);
        this.exportPackToModalAddToTelegram.setTag(null);
        this.exportPackToModalAddToWhatsapp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is the add button inside the WhatsApp card (slot 1), which is why executeBindings
        // gives mboundView1 the WhatsApp add icon. Slots 6 and 7 pair with the Telegram and
        // Messages cards the same way.
        this.mboundView1 = (com.dalberia.whatsticker.databinding.SocialAddButtonItemBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.dalberia.whatsticker.databinding.SocialAddButtonItemBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.dalberia.whatsticker.databinding.SocialAddButtonItemBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be found from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 5 alone, so the next pass reapplies every constant icon
     * and label. Each nested binding is invalidated too, and requestRebind schedules the pass
     * rather than running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        ExportPackToModalCopyCode.invalidateAll();
        ExportPackToModalTwitter.invalidateAll();
        ExportPackToModalWhatsapp.invalidateAll();
        ExportPackToModalInstagram.invalidateAll();
        ExportPackToModalMessages.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (ExportPackToModalCopyCode.hasPendingBindings()) {
            return true;
        }
        if (ExportPackToModalTwitter.hasPendingBindings()) {
            return true;
        }
        if (ExportPackToModalWhatsapp.hasPendingBindings()) {
            return true;
        }
        if (ExportPackToModalInstagram.hasPendingBindings()) {
            return true;
        }
        if (ExportPackToModalMessages.hasPendingBindings()) {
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
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        ExportPackToModalCopyCode.setLifecycleOwner(lifecycleOwner);
        ExportPackToModalTwitter.setLifecycleOwner(lifecycleOwner);
        ExportPackToModalWhatsapp.setLifecycleOwner(lifecycleOwner);
        ExportPackToModalInstagram.setLifecycleOwner(lifecycleOwner);
        ExportPackToModalMessages.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExportPackToModalMessages((com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding) object, fieldId);
            case 1 :
                return onChangeExportPackToModalWhatsapp((com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding) object, fieldId);
            case 2 :
                return onChangeExportPackToModalTwitter((com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding) object, fieldId);
            case 3 :
                return onChangeExportPackToModalCopyCode((com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding) object, fieldId);
            case 4 :
                return onChangeExportPackToModalInstagram((com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExportPackToModalMessages(com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding ExportPackToModalMessages, int fieldId) {
        // Only a whole-binding change (BR._all) sets this bit; a single-property change returns
        // false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportPackToModalWhatsapp(com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding ExportPackToModalWhatsapp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportPackToModalTwitter(com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding ExportPackToModalTwitter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportPackToModalCopyCode(com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding ExportPackToModalCopyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportPackToModalInstagram(com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBinding ExportPackToModalInstagram, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while bindings
        // run sets fresh bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 5 is set by the initial all-ones value and by invalidateAll, so these resource
        // lookups run on the first bind and after an explicit invalidate, not on a child's change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ExportPackToModalCopyCode.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.copy_code_icon));
            this.ExportPackToModalCopyCode.setTextString(getRoot().getResources().getString(R.string.copy_code));
            this.ExportPackToModalInstagram.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.instagram_social_icon));
            this.ExportPackToModalInstagram.setTextString(getRoot().getResources().getString(R.string.instagram));
            this.ExportPackToModalMessages.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.messages_social_icon));
            this.ExportPackToModalMessages.setTextString(getRoot().getResources().getString(R.string.messages));
            this.ExportPackToModalTwitter.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.twitter_social_icon));
            this.ExportPackToModalTwitter.setTextString(getRoot().getResources().getString(R.string.twitter));
            this.ExportPackToModalWhatsapp.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.whatsapp_social_icon));
            this.ExportPackToModalWhatsapp.setTextString(getRoot().getResources().getString(R.string.whatsapp));
            this.mboundView1.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.whatsapp_social_add_icon));
            this.mboundView1.setTextString(getRoot().getResources().getString(R.string.whatsapp));
            this.mboundView2.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.telegram_social_add_icon));
            this.mboundView2.setTextString(getRoot().getResources().getString(R.string.telegram));
            this.mboundView3.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.messages_social_add_icon));
            this.mboundView3.setTextString(getRoot().getResources().getString(R.string.messages));
        }
        // Nested bindings are executed on every pass, whatever the flags hold, so their own
        // pending work is applied along with this one.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(ExportPackToModalCopyCode);
        executeBindingsOn(ExportPackToModalTwitter);
        executeBindingsOn(ExportPackToModalWhatsapp);
        executeBindingsOn(ExportPackToModalInstagram);
        executeBindingsOn(ExportPackToModalMessages);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ExportPackToModalMessages
        flag 1 (0x2L): ExportPackToModalWhatsapp
        flag 2 (0x4L): ExportPackToModalTwitter
        flag 3 (0x8L): ExportPackToModalCopyCode
        flag 4 (0x10L): ExportPackToModalInstagram
        flag 5 (0x20L): null
    flag mapping end*/
}
