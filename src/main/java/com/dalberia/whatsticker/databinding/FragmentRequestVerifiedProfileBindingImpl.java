/*
 * Fills in the request-verified-profile binding. The static tables map positions in a ten-slot
 * array to the root, five included layouts and four id-bearing views, and the constructor casts
 * those slots into the base class fields. A long of dirty bits, guarded by synchronizing on this,
 * records what needs rebinding. invalidateAll and onFieldChange set bits; executeBindings takes
 * and clears them, writes string resources into the includes and runs the includes' own pending
 * bindings. Lifecycle owner, invalidation and pending checks are passed down to all five includes.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;

public class FragmentRequestVerifiedProfileBindingImpl extends FragmentRequestVerifiedProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 to 5 are the included layouts, and 6 to 9 are the views
        // listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0 is the container holding the includes. The three arrays pair up by index, so slot
        // 1 is textview_with_outline and slots 2 to 5 are request_verification_item.
        sIncludes.setIncludes(0,
            new String[] {"textview_with_outline", "request_verification_item", "request_verification_item", "request_verification_item", "request_verification_item"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.dalberia.whatsticker.R.layout.textview_with_outline,
                com.dalberia.whatsticker.R.layout.request_verification_item,
                com.dalberia.whatsticker.R.layout.request_verification_item,
                com.dalberia.whatsticker.R.layout.request_verification_item,
                com.dalberia.whatsticker.R.layout.request_verification_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentRequestVerifiedProfileTopBar, 6);
        sViewsWithIds.put(R.id.imageView8, 7);
        sViewsWithIds.put(R.id.fragmentDeleteProfileRequestButton, 8);
        sViewsWithIds.put(R.id.textView18, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRequestVerifiedProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the array according to these tables before the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRequestVerifiedProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local fields the base class observes, one per included binding,
        // numbered as in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.dalberia.whatsticker.databinding.TextviewWithOutlineBinding) bindings[1]
            , (com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) bindings[2]
            , (com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) bindings[3]
            , (com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) bindings[4]
            , (com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Linking each include to this binding lets a rebind request from inside it be handled by
        // this one.
        setContainedBinding(this.include11);
        setContainedBinding(this.include2);
        setContainedBinding(this.include3);
        setContainedBinding(this.include4);
        setContainedBinding(this.include5);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag was needed only to map the views; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than ORing them. 0x20 alone drives everything this
                // binding writes itself, and the includes are invalidated separately below.
                mDirtyFlags = 0x20L;
        }
        include11.invalidateAll();
        include2.invalidateAll();
        include3.invalidateAll();
        include4.invalidateAll();
        include5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by an include change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include11.hasPendingBindings()) {
            return true;
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        if (include3.hasPendingBindings()) {
            return true;
        }
        if (include4.hasPendingBindings()) {
            return true;
        }
        if (include5.hasPendingBindings()) {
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
        // Passing the owner down lets the included layouts observe lifecycle-aware data with the
        // same owner.
        include11.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
        include3.setLifecycleOwner(lifecycleOwner);
        include4.setLifecycleOwner(lifecycleOwner);
        include5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows registration order, which differs from the include names: 1 is
        // include4 and 3 is include2, matching the flag mapping at the bottom. An unlisted id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude11((com.dalberia.whatsticker.databinding.TextviewWithOutlineBinding) object, fieldId);
            case 1 :
                return onChangeInclude4((com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) object, fieldId);
            case 2 :
                return onChangeInclude5((com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) object, fieldId);
            case 3 :
                return onChangeInclude2((com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) object, fieldId);
            case 4 :
                return onChangeInclude3((com.dalberia.whatsticker.databinding.RequestVerificationItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude11(com.dalberia.whatsticker.databinding.TextviewWithOutlineBinding Include11, int fieldId) {
        // Only a whole-object change counts. Other field ids leave the flags alone and return
        // false, telling the caller nothing changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude4(com.dalberia.whatsticker.databinding.RequestVerificationItemBinding Include4, int fieldId) {
        // For example, an include4 change with BR._all turns flags 0x0 into 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude5(com.dalberia.whatsticker.databinding.RequestVerificationItemBinding Include5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2(com.dalberia.whatsticker.databinding.RequestVerificationItemBinding Include2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude3(com.dalberia.whatsticker.databinding.RequestVerificationItemBinding Include3, int fieldId) {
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
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a change arriving during the
            // binding work sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x20 triggers the text writes. After the constructor's invalidateAll the flags are
        // 0x20, so the texts are written; a later include-only change such as 0x2 skips them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.include11.setText(getRoot().getResources().getString(R.string.get_viral_become_whatsticker_verified));
            this.include2.setStringText(getRoot().getResources().getString(R.string.request_viral_text_1));
            this.include3.setStringText(getRoot().getResources().getString(R.string.request_viral_text_2));
            this.include4.setStringText(getRoot().getResources().getString(R.string.request_viral_text_2));
            this.include5.setStringText(getRoot().getResources().getString(R.string.request_viral_text_2));
        }
        // The includes run their own pending work on every pass, whatever bits were taken above.
        executeBindingsOn(include11);
        executeBindingsOn(include2);
        executeBindingsOn(include3);
        executeBindingsOn(include4);
        executeBindingsOn(include5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include11
        flag 1 (0x2L): include4
        flag 2 (0x4L): include5
        flag 3 (0x8L): include2
        flag 4 (0x10L): include3
        flag 5 (0x20L): null
    flag mapping end*/
}
