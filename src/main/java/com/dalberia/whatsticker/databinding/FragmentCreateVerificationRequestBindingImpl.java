/*
 * Binds the verification-request form layout by mapping its view tree into sixteen slots and
 * passing the inputs, submit card, top bar, labels and three embedded link-row bindings to the
 * base class. The three rows are also registered as contained bindings. A single long of dirty
 * bits, guarded by synchronizing on this, records what must be redrawn: invalidateAll and the
 * row-change callbacks set bits, and executeBindings reads and clears them. Row icons and labels
 * are loaded from resources only in a pass where bit 0x8 is set, while each row's own bindings run
 * in every pass.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.BR;

public class FragmentCreateVerificationRequestBindingImpl extends FragmentCreateVerificationRequestBinding  {

    /**
     * Describes the layouts pulled in by include and sizes the table for all 16 slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that need a reference but have no binding expression to their slot numbers,
     * which fill slots 5 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The three arrays run in parallel: the n-th layout name, target slot and layout resource
        // describe one row inside the container at slot 1. Here that gives three copies of the
        // link row at slots 2, 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"social_link_item", "social_link_item", "social_link_item"},
            new int[] {2, 3, 4},
            new int[] {com.dalberia.whatsticker.R.layout.social_link_item,
                com.dalberia.whatsticker.R.layout.social_link_item,
                com.dalberia.whatsticker.R.layout.social_link_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.fragmentCreateVerificationRequestTopBar, 5);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.textView, 6);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.textView54, 7);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.fragmentCreateVerificationRequestNameInput, 8);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.textView55, 9);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.fragmentCreateVerificationRequestAgeInput, 10);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.textView56, 11);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.fragmentCreateVerificationRequestEmailInput, 12);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.textView13, 13);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.fragmentCreateVerificationRequestSubmitButton, 14);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.textView57, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The LinearLayout at slot 1 that holds the three link rows; apart from clearing its tag in
     * the constructor it is not read here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and returns a 16-entry array indexed by the slot numbers
     * declared in the static tables, and the private constructor unpacks that array.
     */
    public FragmentCreateVerificationRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCreateVerificationRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per link row, matching ids 0 to 2 in
        // onFieldChange. Each slot is cast to the type the base constructor expects, so a layout
        // edit that changes a view's class fails here with a ClassCastException.
        super(bindingComponent, root, 3
            , (com.dalberia.whatsticker.databinding.SocialLinkItemBinding) bindings[2]
            , (com.dalberia.whatsticker.databinding.SocialLinkItemBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar) bindings[5]
            , (com.dalberia.whatsticker.databinding.SocialLinkItemBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        // Marks each row as owned by this binding, so a rebind requested by a row goes through
        // this binding and the row's bindings are run from executeBindings below.
        setContainedBinding(this.fragmentCreateVerificationFbLink);
        setContainedBinding(this.fragmentCreateVerificationInstagramLink);
        setContainedBinding(this.fragmentCreateVerificationTiktokLink);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Mapping relies on view tags, so the tags are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because invalidateAll calls into the three row fields, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending row bits 0x1 to 0x4 are dropped.
                // Nothing is lost, because executeBindings runs the rows regardless. Bit 0x8 is
                // what makes the next pass reload icons and texts.
                mDirtyFlags = 0x8L;
        }
        // The rows keep their own dirty state apart from these bits, so each one is invalidated
        // separately.
        fragmentCreateVerificationFbLink.invalidateAll();
        fragmentCreateVerificationInstagramLink.invalidateAll();
        fragmentCreateVerificationTiktokLink.invalidateAll();
        // Schedules executeBindings to run later rather than calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has any bit set or any row still has work. The lock is released
        // before the rows are asked.
        if (fragmentCreateVerificationFbLink.hasPendingBindings()) {
            return true;
        }
        if (fragmentCreateVerificationInstagramLink.hasPendingBindings()) {
            return true;
        }
        if (fragmentCreateVerificationTiktokLink.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are ignored and true is returned for
     * each call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The rows get the same lifecycle owner so anything they observe follows the host's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentCreateVerificationFbLink.setLifecycleOwner(lifecycleOwner);
        fragmentCreateVerificationInstagramLink.setLifecycleOwner(lifecycleOwner);
        fragmentCreateVerificationTiktokLink.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order: 0 is fragmentCreateVerificationTiktokLink, 1
        // is fragmentCreateVerificationInstagramLink and 2 is fragmentCreateVerificationFbLink.
        // Any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentCreateVerificationTiktokLink((com.dalberia.whatsticker.databinding.SocialLinkItemBinding) object, fieldId);
            case 1 :
                return onChangeFragmentCreateVerificationInstagramLink((com.dalberia.whatsticker.databinding.SocialLinkItemBinding) object, fieldId);
            case 2 :
                return onChangeFragmentCreateVerificationFbLink((com.dalberia.whatsticker.databinding.SocialLinkItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentCreateVerificationTiktokLink(com.dalberia.whatsticker.databinding.SocialLinkItemBinding FragmentCreateVerificationTiktokLink, int fieldId) {
        // Only a whole-object change reported as BR._all sets bit 0x1 and returns true. A change
        // to a single property of the row returns false and sets nothing. The two handlers below
        // follow the same pattern with 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentCreateVerificationInstagramLink(com.dalberia.whatsticker.databinding.SocialLinkItemBinding FragmentCreateVerificationInstagramLink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentCreateVerificationFbLink(com.dalberia.whatsticker.databinding.SocialLinkItemBinding FragmentCreateVerificationFbLink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x8 comes from invalidateAll or from the all-ones starting value, so icons and
        // labels are set on the first pass and after each full invalidation. For example, a pass
        // triggered only by a row change that set 0x2 skips this block.
        if ((dirtyFlags & 0x8L) != 0) {

            this.fragmentCreateVerificationFbLink.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.facebook));
            this.fragmentCreateVerificationFbLink.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.facebook_link));
            this.fragmentCreateVerificationInstagramLink.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.instagram));
            this.fragmentCreateVerificationInstagramLink.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.instagram_link));
            this.fragmentCreateVerificationTiktokLink.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.tiktok));
            this.fragmentCreateVerificationTiktokLink.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.tiktok_link));
        }
        // Each row runs its own pending bindings on every pass, whether or not any bit was set
        // above.
        executeBindingsOn(fragmentCreateVerificationFbLink);
        executeBindingsOn(fragmentCreateVerificationInstagramLink);
        executeBindingsOn(fragmentCreateVerificationTiktokLink);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentCreateVerificationTiktokLink
        flag 1 (0x2L): fragmentCreateVerificationInstagramLink
        flag 2 (0x4L): fragmentCreateVerificationFbLink
        flag 3 (0x8L): null
    flag mapping end*/
}
