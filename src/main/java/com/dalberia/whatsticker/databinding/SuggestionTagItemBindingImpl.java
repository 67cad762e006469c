/*
 * Binds a suggestion tag row by mapping its inflated views into six slots, holding one tag
 * variable and writing the tag's displayable name into textView39. setTag sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears the flags under the
 * lock and updates the text when either bit is set. No child bindings or observable fields are
 * tracked, so onFieldChange returns false for every input.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

public class SuggestionTagItemBindingImpl extends SuggestionTagItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places views by id into slots 2 to 5. The root at slot 0 and textView39 at slot 1 are
        // not listed here; their tags are cleared in the constructor after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout7, 2);
        sViewsWithIds.put(R.id.textView40, 3);
        sViewsWithIds.put(R.id.imageView16, 4);
        sViewsWithIds.put(R.id.divider11, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SuggestionTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SuggestionTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes nothing. The casts follow the
        // slot table above, with slot 1 going to textView39.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView39.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which the 0x3 mask in executeBindings treats the same as a tag change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 36 goes to setTag. Any other id returns false, and a value that is not a Tag makes the
     * cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setTag((com.dalberia.whatsticker.core.models.cloud.Tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the tag, which may be null, sets bit 0x1, notifies observers of property 36 and
     * requests a rebind.
     */
    @Override
    public void setTag(@Nullable com.dalberia.whatsticker.core.models.cloud.Tag Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.models.cloud.Tag tag = mTag;
        java.lang.String tagGetDisplayableName = null;

        // For example, after setTag the flags are 0x1, and 0x1 & 0x3 is not zero, so the name is
        // read. If the tag is null, the name stays null and null is passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tag != null) {
                    // read tag.getDisplayableName()
                    tagGetDisplayableName = tag.getDisplayableName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView39, tagGetDisplayableName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
