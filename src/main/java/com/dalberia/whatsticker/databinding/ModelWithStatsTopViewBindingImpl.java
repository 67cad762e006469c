/*
 * Shows a ModelWithStats's download count and like count in two TextViews under a LinearLayout
 * root. setModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears
 * those bits under a lock, reads both counts only when the model is not null, and then writes
 * them. No property of the model is observed, so changes inside the model object reach the views
 * only after setModel or invalidateAll runs again.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The download and like counts of model.
 */
public class ModelWithStatsTopViewBindingImpl extends ModelWithStatsTopViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id of its own, so mapBindings finds all three views by their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ModelWithStatsTopViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: index 0 is the LinearLayout, 1 the download count TextView and 2 the like count
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModelWithStatsTopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, so the views get the
        // current model, null at first, without waiting for setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which passes the 0x3 mask in executeBindings.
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
        // Only the id 22 maps to setModel; other ids return false.
        if (22 == variableId) {
            setModel((com.dalberia.whatsticker.core.interfaces.ModelWithStats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalberia.whatsticker.core.interfaces.ModelWithStats Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.model);
        // Schedules the binding pass instead of running it now.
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
        // Copied into a local so that one pass uses one model throughout.
        com.dalberia.whatsticker.core.interfaces.ModelWithStats model = mModel;
        java.lang.String modelDownloadCount = null;
        java.lang.String modelLikeCount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both strings stay null, and null is what the TextViews
                // receive.
                if (model != null) {
                    // read model.downloadCount
                    modelDownloadCount = model.getDownloadCount();
                    // read model.likeCount
                    modelLikeCount = model.getLikeCount();
                }
        }
        // Example: flags of 0x1 after setModel give 0x1 & 0x3 = 1, so both texts are written.
        // Flags of 0 skip both.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDownloadCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelLikeCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
