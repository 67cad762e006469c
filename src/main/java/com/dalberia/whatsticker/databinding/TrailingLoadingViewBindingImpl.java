/*
 * Shows or hides a ProgressBar inside a FrameLayout based on one Boolean. setShowingLoading stores
 * the value, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it maps the
 * value to VISIBLE or GONE and applies that to the ProgressBar.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The trailing row of a list: a spinner shown while showingLoading is true.
 */
public class TrailingLoadingViewBindingImpl extends TrailingLoadingViewBinding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public TrailingLoadingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the FrameLayout root and 1 for the ProgressBar; no view is looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TrailingLoadingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the spinner starts GONE when no value has been set yet.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 32 is handled, by setShowingLoading; the cast throws for a non-Boolean value,
        // and any other id returns false.
        if (32 == variableId) {
            setShowingLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowingLoading(@Nullable java.lang.Boolean ShowingLoading) {
        this.mShowingLoading = ShowingLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.showingLoading);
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
        java.lang.Boolean showingLoading = mShowingLoading;
        // Starts at 0, but it is only read under the same mask that assigns it below.
        int showingLoadingViewVISIBLEViewGONE = 0;

        // safeUnbox turns null into false, so null and false both give GONE, which also removes
        // the spinner's space from the layout; only true gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ViewDataBinding.safeUnbox(showingLoading) ? View.VISIBLE : View.GONE
                showingLoadingViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showingLoading)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setShowingLoading(true) leaves flags at 0x1, and 0x1 & 0x3 is nonzero, so
            // VISIBLE is applied; a later setShowingLoading(null) applies GONE.
            this.mboundView1.setVisibility(showingLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showingLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
