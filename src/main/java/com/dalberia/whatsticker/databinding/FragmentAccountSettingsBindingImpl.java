/*
 * Binds the account settings screen: a root constraint layout, a linear layout at slot 1 that
 * includes ten settings_item rows, and seven views found by id. Construction maps the view tree
 * into 19 slots, hands them to the superclass, registers every row as a contained binding, and
 * then invalidates everything. One long of dirty bits is shared across methods: bits 0–9 each mark
 * one row that changed as a whole, and bit 10 means everything. executeBindings takes and clears
 * these bits under a lock, writes each row's label and icon only when bit 10 is set, and then
 * flushes every row. invalidateAll, hasPendingBindings and setLifecycleOwner are each passed on to
 * all ten rows.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;

public class FragmentAccountSettingsBindingImpl extends FragmentAccountSettingsBinding {

    /**
     * Tells mapBindings which slots receive the included rows; there are no other includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 12–18, so mapBindings can put these views in fixed array
     * positions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 19 slots: 0 is the root, 1 is the linear layout, 2–11 are the ten
        // rows, and 12–18 are the id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Every row is a child of the view in slot 1. The three arrays line up by position, so the
        // i-th entry gives the layout name, the target slot (2 up to 11) and the layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"settings_item", "settings_item", "settings_item", "settings_item", "settings_item", "settings_item", "settings_item", "settings_item", "settings_item", "settings_item"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.settings_item, R.layout.settings_item, R.layout.settings_item, R.layout.settings_item, R.layout.settings_item, R.layout.settings_item, R.layout.settings_item, R.layout.settings_item, R.layout.settings_item, R.layout.settings_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentAccountSettingTopBar, 12);
        sViewsWithIds.put(R.id.fragmentAccountSettingsBecomeProUser, 13);
        sViewsWithIds.put(R.id.divider4, 14);
        sViewsWithIds.put(R.id.fragmentAccountSettingsAppVersion, 15);
        sViewsWithIds.put(R.id.fragmentAccountSettingsDisconnectFromAccountView, 16);
        sViewsWithIds.put(R.id.divider5, 17);
        sViewsWithIds.put(R.id.textView7, 18);
    }
    /**
     * These two views have no field in the superclass, so they are kept here so that their tags
     * can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 19-element array using sIncludes and
        // sViewsWithIds. The private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observed local fields, one per row. It matches ids 0–9 in
        // onFieldChange and dirty bits 0–9.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (com.dalberia.whatsticker.databinding.SettingsItemBinding) bindings[5]
            , (com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.dalberia.whatsticker.ui.custom_views.UpgradeToProBanner) bindings[13]
            , (com.dalberia.whatsticker.databinding.SettingsItemBinding) bindings[2]
            , (com.dalberia.whatsticker.databinding.SettingsItemBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.dalberia.whatsticker.databinding.SettingsItemBinding) bindings[4]
            , (com.dalberia.whatsticker.databinding.SettingsItemBinding) bindings[10]
            , (com.dalberia.whatsticker.databinding.SettingsItemBinding) bindings[3]
            , (com.dalberia.whatsticker.databinding.SettingsItemBinding) bindings[8]
            , (com.dalberia.whatsticker.databinding.SettingsItemBinding) bindings[7]
            , (com.dalberia.whatsticker.databinding.SettingsItemBinding) bindings[6]
            , (com.dalberia.whatsticker.databinding.SettingsItemBinding) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        // Attaches each row to this binding, so a rebind requested by a row goes through this
        // binding and the row is flushed from executeBindings.
        setContainedBinding(this.fragmentAccountNotificationsSettings);
        setContainedBinding(this.fragmentAccountSettingsBecomeVerified);
        setContainedBinding(this.fragmentAccountSettingsDeleteAccount);
        setContainedBinding(this.fragmentAccountSettingsEditProfile);
        setContainedBinding(this.fragmentAccountSettingsFaq);
        setContainedBinding(this.fragmentAccountSettingsInviteFriend);
        setContainedBinding(this.fragmentAccountSettingsPrivacy);
        setContainedBinding(this.fragmentAccountSettingsRequestSupport);
        setContainedBinding(this.fragmentAccountSettingsShareProfile);
        setContainedBinding(this.fragmentAccountSettingsTermsAndConds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Sets bit 10, so the first pass writes the label and icon into all ten rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit rather than ORing it in, so any row bits are dropped. Bit 10
                // already covers every row.
                mDirtyFlags = 0x400L;
        }
        // Each row is invalidated as well, so its own bindings are also run again in full on the
        // next flush.
        fragmentAccountSettingsBecomeVerified.invalidateAll();
        fragmentAccountSettingsInviteFriend.invalidateAll();
        fragmentAccountSettingsEditProfile.invalidateAll();
        fragmentAccountNotificationsSettings.invalidateAll();
        fragmentAccountSettingsShareProfile.invalidateAll();
        fragmentAccountSettingsRequestSupport.invalidateAll();
        fragmentAccountSettingsPrivacy.invalidateAll();
        fragmentAccountSettingsTermsAndConds.invalidateAll();
        fragmentAccountSettingsFaq.invalidateAll();
        fragmentAccountSettingsDeleteAccount.invalidateAll();
        // Schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding has any dirty bit set or any row reports pending work.
        // The checks stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentAccountSettingsBecomeVerified.hasPendingBindings()) {
            return true;
        }
        if (fragmentAccountSettingsInviteFriend.hasPendingBindings()) {
            return true;
        }
        if (fragmentAccountSettingsEditProfile.hasPendingBindings()) {
            return true;
        }
        if (fragmentAccountNotificationsSettings.hasPendingBindings()) {
            return true;
        }
        if (fragmentAccountSettingsShareProfile.hasPendingBindings()) {
            return true;
        }
        if (fragmentAccountSettingsRequestSupport.hasPendingBindings()) {
            return true;
        }
        if (fragmentAccountSettingsPrivacy.hasPendingBindings()) {
            return true;
        }
        if (fragmentAccountSettingsTermsAndConds.hasPendingBindings()) {
            return true;
        }
        if (fragmentAccountSettingsFaq.hasPendingBindings()) {
            return true;
        }
        if (fragmentAccountSettingsDeleteAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables of its own. Both arguments are ignored and the method
        // returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each row, so every row that observes lifecycle-aware data uses
        // the same owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        fragmentAccountSettingsBecomeVerified.setLifecycleOwner(lifecycleOwner);
        fragmentAccountSettingsInviteFriend.setLifecycleOwner(lifecycleOwner);
        fragmentAccountSettingsEditProfile.setLifecycleOwner(lifecycleOwner);
        fragmentAccountNotificationsSettings.setLifecycleOwner(lifecycleOwner);
        fragmentAccountSettingsShareProfile.setLifecycleOwner(lifecycleOwner);
        fragmentAccountSettingsRequestSupport.setLifecycleOwner(lifecycleOwner);
        fragmentAccountSettingsPrivacy.setLifecycleOwner(lifecycleOwner);
        fragmentAccountSettingsTermsAndConds.setLifecycleOwner(lifecycleOwner);
        fragmentAccountSettingsFaq.setLifecycleOwner(lifecycleOwner);
        fragmentAccountSettingsDeleteAccount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case value is the row's local field id from the constructor. For example, a
        // whole-object change from the invite-friend row arrives as id 1 and sets 0x2. Any id
        // outside 0–9 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentAccountSettingsDeleteAccount((com.dalberia.whatsticker.databinding.SettingsItemBinding) object, fieldId);
            case 1 :
                return onChangeFragmentAccountSettingsInviteFriend((com.dalberia.whatsticker.databinding.SettingsItemBinding) object, fieldId);
            case 2 :
                return onChangeFragmentAccountSettingsShareProfile((com.dalberia.whatsticker.databinding.SettingsItemBinding) object, fieldId);
            case 3 :
                return onChangeFragmentAccountSettingsFaq((com.dalberia.whatsticker.databinding.SettingsItemBinding) object, fieldId);
            case 4 :
                return onChangeFragmentAccountSettingsRequestSupport((com.dalberia.whatsticker.databinding.SettingsItemBinding) object, fieldId);
            case 5 :
                return onChangeFragmentAccountSettingsTermsAndConds((com.dalberia.whatsticker.databinding.SettingsItemBinding) object, fieldId);
            case 6 :
                return onChangeFragmentAccountNotificationsSettings((com.dalberia.whatsticker.databinding.SettingsItemBinding) object, fieldId);
            case 7 :
                return onChangeFragmentAccountSettingsPrivacy((com.dalberia.whatsticker.databinding.SettingsItemBinding) object, fieldId);
            case 8 :
                return onChangeFragmentAccountSettingsBecomeVerified((com.dalberia.whatsticker.databinding.SettingsItemBinding) object, fieldId);
            case 9 :
                return onChangeFragmentAccountSettingsEditProfile((com.dalberia.whatsticker.databinding.SettingsItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) is recorded: it sets bit 0 and returns true so a rebind
     * follows. Any other field id returns false and marks nothing.
     */
    private boolean onChangeFragmentAccountSettingsDeleteAccount(com.dalberia.whatsticker.databinding.SettingsItemBinding FragmentAccountSettingsDeleteAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the delete-account row, but this row owns bit 1 (0x2).
     */
    private boolean onChangeFragmentAccountSettingsInviteFriend(com.dalberia.whatsticker.databinding.SettingsItemBinding FragmentAccountSettingsInviteFriend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentAccountSettingsShareProfile(com.dalberia.whatsticker.databinding.SettingsItemBinding FragmentAccountSettingsShareProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentAccountSettingsFaq(com.dalberia.whatsticker.databinding.SettingsItemBinding FragmentAccountSettingsFaq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentAccountSettingsRequestSupport(com.dalberia.whatsticker.databinding.SettingsItemBinding FragmentAccountSettingsRequestSupport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentAccountSettingsTermsAndConds(com.dalberia.whatsticker.databinding.SettingsItemBinding FragmentAccountSettingsTermsAndConds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This row owns bit 6 (0x40). Only BR._all sets it.
     */
    private boolean onChangeFragmentAccountNotificationsSettings(com.dalberia.whatsticker.databinding.SettingsItemBinding FragmentAccountNotificationsSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentAccountSettingsPrivacy(com.dalberia.whatsticker.databinding.SettingsItemBinding FragmentAccountSettingsPrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentAccountSettingsBecomeVerified(com.dalberia.whatsticker.databinding.SettingsItemBinding FragmentAccountSettingsBecomeVerified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the highest row bit, 9 (0x200). Bit 10 is reserved for invalidateAll.
     */
    private boolean onChangeFragmentAccountSettingsEditProfile(com.dalberia.whatsticker.databinding.SettingsItemBinding FragmentAccountSettingsEditProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in a single locked step. A change that arrives while the
        // views are being written sets new bits for the next pass, and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation rewrites labels and icons. Row bits 0–9 alone skip this block
        // and reach only the executeBindingsOn calls below.
        if ((dirtyFlags & 0x400L) != 0) {
                // Each row gets a string from the root's resources and a drawable loaded through
                // AppCompatResources with the root's context.
                fragmentAccountNotificationsSettings.setTextString(getRoot().getResources().getString(R.string.notifications_settings));
                fragmentAccountNotificationsSettings.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.notification_icon));
                fragmentAccountSettingsBecomeVerified.setTextString(getRoot().getResources().getString(R.string.become_verified));
                fragmentAccountSettingsBecomeVerified.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.verified_icon));
                fragmentAccountSettingsDeleteAccount.setTextString(getRoot().getResources().getString(R.string.delete_account));
                fragmentAccountSettingsDeleteAccount.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.delete_user_icon));
                fragmentAccountSettingsEditProfile.setTextString(getRoot().getResources().getString(R.string.edit_profile));
                fragmentAccountSettingsEditProfile.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.mail_box_icon));
                fragmentAccountSettingsFaq.setTextString(getRoot().getResources().getString(R.string.faq));
                fragmentAccountSettingsFaq.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.faq_icon));
                fragmentAccountSettingsInviteFriend.setTextString(getRoot().getResources().getString(R.string.invite_a_friend));
                fragmentAccountSettingsInviteFriend.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.add_user_icon));
                fragmentAccountSettingsPrivacy.setTextString(getRoot().getResources().getString(R.string.privacy));
                fragmentAccountSettingsPrivacy.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.privacy_icon));
                fragmentAccountSettingsRequestSupport.setTextString(getRoot().getResources().getString(R.string.request_support));
                fragmentAccountSettingsRequestSupport.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.request_support_icon));
                fragmentAccountSettingsShareProfile.setTextString(getRoot().getResources().getString(R.string.share_profile));
                fragmentAccountSettingsShareProfile.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.share_icon));
                fragmentAccountSettingsTermsAndConds.setTextString(getRoot().getResources().getString(R.string.terms_and_conds));
                fragmentAccountSettingsTermsAndConds.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.terms_and_conds_icon));
        }
        // Runs each row's own pending bindings within this same pass, whatever the flags were.
        // This keeps row views in step with the labels set above.
        executeBindingsOn(fragmentAccountSettingsBecomeVerified);
        executeBindingsOn(fragmentAccountSettingsInviteFriend);
        executeBindingsOn(fragmentAccountSettingsEditProfile);
        executeBindingsOn(fragmentAccountNotificationsSettings);
        executeBindingsOn(fragmentAccountSettingsShareProfile);
        executeBindingsOn(fragmentAccountSettingsRequestSupport);
        executeBindingsOn(fragmentAccountSettingsPrivacy);
        executeBindingsOn(fragmentAccountSettingsTermsAndConds);
        executeBindingsOn(fragmentAccountSettingsFaq);
        executeBindingsOn(fragmentAccountSettingsDeleteAccount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentAccountSettingsDeleteAccount
        flag 1 (0x2L): fragmentAccountSettingsInviteFriend
        flag 2 (0x4L): fragmentAccountSettingsShareProfile
        flag 3 (0x8L): fragmentAccountSettingsFaq
        flag 4 (0x10L): fragmentAccountSettingsRequestSupport
        flag 5 (0x20L): fragmentAccountSettingsTermsAndConds
        flag 6 (0x40L): fragmentAccountNotificationsSettings
        flag 7 (0x80L): fragmentAccountSettingsPrivacy
        flag 8 (0x100L): fragmentAccountSettingsBecomeVerified
        flag 9 (0x200L): fragmentAccountSettingsEditProfile
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
