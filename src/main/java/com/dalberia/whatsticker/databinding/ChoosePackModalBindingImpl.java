/*
 * Binds the choose-pack modal layout: a LinearLayout root that holds an included title-with-back
 * binding, a create-new-pack card, an image, a text and a pack RecyclerView. The constructor maps
 * the inflated tree into a six-slot array, passes the typed views to the parent class, registers
 * the include as a child and schedules a first pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass the call on to the include. executeBindings writes the localized
 * choose_pack string into the include's title on the first pass, then runs the include's own
 * pending bindings.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

public class ChoosePackModalBindingImpl extends ChoosePackModalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included title, and 2 to 5 the views listed under
        // sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The title layout is included inside slot 0, the root, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"modal_title_back"},
            new int[] {1},
            new int[] {com.dalberia.whatsticker.R.layout.modal_title_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.choosePackModalCreateNewPackView, 2);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.imageView5, 3);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.textView10, 4);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.choosePackModalPacksRecyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChoosePackModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChoosePackModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; its only slot, 0, is the title include,
        // which onFieldChange switches on.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dalberia.whatsticker.databinding.ModalTitleBackBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.choosePackModalTitleInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated layout used to locate this view, leaving the tag free for
        // other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first pass sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is kept; a pending 0x1 bit is overwritten.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so it redraws all of its own bindings in the same pass.
        choosePackModalTitleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings also runs
        // the include.
        if (choosePackModalTitleInclude.hasPendingBindings()) {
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
        choosePackModalTitleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title include; any other slot reports no change.
                return onChangeChoosePackModalTitleInclude((com.dalberia.whatsticker.databinding.ModalTitleBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChoosePackModalTitleInclude(com.dalberia.whatsticker.databinding.ModalTitleBackBinding ChoosePackModalTitleInclude, int fieldId) {
        // Only field id 0 marks this binding dirty, and returning true asks the parent to schedule
        // a rebind.
        if (fieldId == 0) {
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
            // Snapshot and clear under the lock, so flags raised while the pass runs stay set for
            // the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction, 0x2 is set only by invalidateAll, so the string is read from
        // resources on the first pass and after a full invalidation, not when only 0x1 is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.choosePackModalTitleInclude.setModalTitle(getRoot().getResources().getString(R.string.choose_pack));
        }
        // Runs the include's pending bindings, including the title set above, in this same pass.
        executeBindingsOn(choosePackModalTitleInclude);
    }
    // dirty flag: 0x1 title include changed, 0x2 initial binding of the modal title
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
