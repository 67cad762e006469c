/*
 * Concrete data binding for fragment_trim_video. mapBindings walks the view tree once into an
 * 11-slot array, using the id table for slots 2 through 10, and the constructor casts each slot
 * into the fields of the superclass. The layout binds no variables: executeBindings only clears
 * the dirty flag. hasPendingBindings reports whether that flag is still set, and access to it goes
 * through synchronization on the instance.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

public class FragmentTrimVideoBindingImpl extends FragmentTrimVideoBinding  {

    /**
     * Null because no included layout is resolved through this table; the include slot is turned
     * into its own binding by hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here,
        // so mapBindings fills them from the views' tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.player_view_lib, 3);
        sViewsWithIds.put(R.id.image_play_pause2, 4);
        sViewsWithIds.put(R.id.trimVideoFragmentCurrentProgressView, 5);
        sViewsWithIds.put(R.id.txt_start_duration2, 6);
        sViewsWithIds.put(R.id.txt_end_duration2, 7);
        sViewsWithIds.put(R.id.txt_current_duration2, 8);
        sViewsWithIds.put(R.id.textView63, 9);
        sViewsWithIds.put(R.id.progressView2, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTrimVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one more than the highest slot index (10) used by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTrimVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (bindings[2] != null) ? ActViewVideoControllerBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalberia.whatsticker.ui.custom_views.sticker_creation.CurrentProgressView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout, kept here because the superclass exposes no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that the mapping step read on slots 0 and 1, once they are no longer
        // needed.
        this.mboundView0.setTag(null);
        this.trimVideoFragmentBottomMenu.setTag(null);
        // Marks the root with this binding so that later lookups on the same view return it.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so the value 1 marks that a full rebind is pending.
                mDirtyFlags = 0x1l;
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
     * variableSet stays true for every id passed in, since nothing is assigned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
