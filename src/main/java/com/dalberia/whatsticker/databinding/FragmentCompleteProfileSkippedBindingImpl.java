/*
 * Concrete binding for the profile-skipped screen. The constructor maps 14 views: a root, an inner
 * ConstraintLayout that holds five verification-item includes, and seven views found by id. Each
 * include is a contained binding with its own dirty bit, 0x1 to 0x10, and 0x20 marks a full
 * refresh. On a full refresh, executeBindings writes one bullet string into each include.
 * Invalidation, pending checks, lifecycle owner and execution are each passed on to all five
 * includes.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;

public class FragmentCompleteProfileSkippedBindingImpl extends FragmentCompleteProfileSkippedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the inner layout, 2 to 6 the includes and 7 to 13 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The includes sit in view 1, not the root. By the constructor casts, slots 2 to 6 are
        // include2, include2a, include2b, include2c and include2e.
        sIncludes.setIncludes(1, 
            new String[] {"request_verification_item", "request_verification_item", "request_verification_item", "request_verification_item", "request_verification_item"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.request_verification_item, R.layout.request_verification_item, R.layout.request_verification_item, R.layout.request_verification_item, R.layout.request_verification_item});
        // Each id maps to the slot index cast for it in the private constructor; for example, the
        // continue button is slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secondaryTopBar, 7);
        sViewsWithIds.put(R.id.textView73, 8);
        sViewsWithIds.put(R.id.imageView37, 9);
        sViewsWithIds.put(R.id.space4, 10);
        sViewsWithIds.put(R.id.imageView38, 11);
        sViewsWithIds.put(R.id.fragmentCompleteProfileSkippedContinueButton, 12);
        sViewsWithIds.put(R.id.textView42, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentCompleteProfileSkippedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCompleteProfileSkippedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, numbered in reverse of the cast order: include2e is slot 0 and
        // include2 is slot 4, as onFieldChange shows.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) bindings[2]
            , (com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) bindings[3]
            , (com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) bindings[4]
            , (com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) bindings[5]
            , (com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) bindings[6]
            , (com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar) bindings[7]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Each include is marked as contained by this binding, so this binding drives its rebinds.
        setContainedBinding(this.include2);
        setContainedBinding(this.include2a);
        setContainedBinding(this.include2b);
        setContainedBinding(this.include2c);
        setContainedBinding(this.include2e);
        // The inner layout at slot 1 is kept alongside the root, though nothing here sets values
        // on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full refresh. Plain assignment clears include bits 0x1 to 0x10,
                // since every include is invalidated directly below.
                mDirtyFlags = 0x20L;
        }
        include2.invalidateAll();
        include2a.invalidateAll();
        include2b.invalidateAll();
        include2c.invalidateAll();
        include2e.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns at the first source of pending work: own flags first, then the includes in
            // field order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        if (include2a.hasPendingBindings()) {
            return true;
        }
        if (include2b.hasPendingBindings()) {
            return true;
        }
        if (include2c.hasPendingBindings()) {
            return true;
        }
        if (include2e.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include, so their observations follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
        include2a.setLifecycleOwner(lifecycleOwner);
        include2b.setLifecycleOwner(lifecycleOwner);
        include2c.setLifecycleOwner(lifecycleOwner);
        include2e.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to include2e, 1 to include2c, 2 to include2b, 3 to include2a and 4 to
        // include2; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude2e((com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) object, fieldId);
            case 1 :
                return onChangeInclude2c((com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) object, fieldId);
            case 2 :
                return onChangeInclude2b((com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) object, fieldId);
            case 3 :
                return onChangeInclude2a((com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) object, fieldId);
            case 4 :
                return onChangeInclude2((com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2e(com.dalberia.whatsticker.databinding.RequestVerificationItemBinding Include2e, int fieldId) {
        // Each handler reacts only to BR._all and sets its include's own bit. For example, a
        // change to include2b sets 0x4 and reports it handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2c(com.dalberia.whatsticker.databinding.RequestVerificationItemBinding Include2c, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2b(com.dalberia.whatsticker.databinding.RequestVerificationItemBinding Include2b, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2a(com.dalberia.whatsticker.databinding.RequestVerificationItemBinding Include2a, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2(com.dalberia.whatsticker.databinding.RequestVerificationItemBinding Include2, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive mid-pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh rewrites the bullet texts: bullet1 to include2 through bullet5 to
        // include2e. After construction the flags are 0x20, so all five are set. A later flag
        // value of only 0x4 skips this block.
        if ((dirtyFlags & 0x20L) != 0) {
            this.include2.setStringText(getRoot().getResources().getString(R.string.completeprofileskipbullet1));
            this.include2a.setStringText(getRoot().getResources().getString(R.string.completeprofileskipbullet2));
            this.include2b.setStringText(getRoot().getResources().getString(R.string.completeprofileskipbullet3));
            this.include2c.setStringText(getRoot().getResources().getString(R.string.completeprofileskipbullet4));
            this.include2e.setStringText(getRoot().getResources().getString(R.string.completeprofileskipbullet5));
        }
        // All five includes execute their own bindings on every pass, in a fixed order.
        executeBindingsOn(include2);
        executeBindingsOn(include2a);
        executeBindingsOn(include2b);
        executeBindingsOn(include2c);
        executeBindingsOn(include2e);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include2e
        flag 1 (0x2L): include2c
        flag 2 (0x4L): include2b
        flag 3 (0x8L): include2a
        flag 4 (0x10L): include2
        flag 5 (0x20L): null
    flag mapping end*/
}
