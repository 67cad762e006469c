/*
 * Puts two strings into two TextViews inside a ConstraintLayout, each with its own dirty bit: 0x1
 * for titleText, 0x2 for insertedText, and 0x4 for a full refresh from invalidateAll.
 * executeBindings takes and clears the bits under the lock. It then rewrites each TextView only
 * when its own bit or the full-refresh bit is set, so updating one string leaves the other view
 * untouched.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One editable profile field: titleText as its label and insertedText as its current value.
 */
public class UserInfoTextViewBindingImpl extends UserInfoTextViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public UserInfoTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the title TextView and 2 the value TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserInfoTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is 0x4 here, because 0x2 belongs to insertedText in this
                // binding.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 goes to setTitleText and id 14 to setInsertedText; any other id returns false.
        if (40 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setInsertedText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.titleText);
        super.requestRebind();
    }
    public void setInsertedText(@Nullable java.lang.String InsertedText) {
        this.mInsertedText = InsertedText;
        synchronized(this) {
            // Sets only this string's own bit, so the next pass rewrites only the second TextView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.insertedText);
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
        java.lang.String titleText = mTitleText;
        java.lang.String insertedText = mInsertedText;
        // 0x5 is titleText's bit plus the full-refresh bit. Example: after setInsertedText alone
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the title is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleText);
        }
        // 0x6 is insertedText's bit plus the full-refresh bit, so 0x2 & 0x6 is 2 and the value is
        // written. After invalidateAll, 0x4 matches both masks and both views are written.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, insertedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): insertedText
        flag 2 (0x4L): null
    flag mapping end*/
}
