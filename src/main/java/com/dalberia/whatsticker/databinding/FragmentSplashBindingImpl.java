/*
 * Concrete splash binding. It maps the inflated tree into a nine-slot array, passes the typed
 * slots to the base constructor, and keeps the included outline-text binding in step with this
 * one. Pending work is tracked in mDirtyFlags. invalidateAll sets bit 0x2, and a change reported
 * by the included binding sets 0x1. executeBindings takes and clears those bits under the same
 * lock, writes the app name into the included view only when 0x2 was set, and then flushes the
 * included binding. setVariable stores nothing and returns true for any id.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;

public class FragmentSplashBindingImpl extends FragmentSplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 0 is the root, 1 holds the included binding, and 2 to 8 hold the views
        // listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares one include inside the view at index 0, using layout textview_with_outline,
        // whose binding mapBindings places in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"textview_with_outline"},
            new int[] {1},
            new int[] {R.layout.textview_with_outline});
        // Maps each view id to its slot index, so mapBindings knows where to store each view it
        // finds while walking the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView21, 2);
        sViewsWithIds.put(R.id.imageView18, 3);
        sViewsWithIds.put(R.id.fragmentSplashLoadingView, 4);
        sViewsWithIds.put(R.id.fragmentSplashOnBoardingViewPager, 5);
        sViewsWithIds.put(R.id.fragmentSplashDotsIndicatorView, 6);
        sViewsWithIds.put(R.id.fragmentSplashNextButtonView, 7);
        sViewsWithIds.put(R.id.fragmentSplashNextTextView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves observable slot 0, which onFieldChange routes to the included
        // binding.
        super(bindingComponent, root, 1
            , (com.dalberia.whatsticker.databinding.TextviewWithOutlineBinding) bindings[1]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Registers the include as a child binding, so its changes and rebinds run under this
        // binding.
        setContainedBinding(this.appNameSplashTextView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag data binding used to locate this view while mapping, now that the slot
        // has been resolved.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the app name is written without
        // any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR; 0x2 alone already forces the only write that
                // executeBindings performs.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so its own expressions are reevaluated on the
        // same pass.
        appNameSplashTextView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use; also pending when the included binding
            // still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appNameSplashTextView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so any observers there follow the same
        // lifecycle.
        appNameSplashTextView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, holding the included binding.
                return onChangeAppNameSplashTextView((com.dalberia.whatsticker.databinding.TextviewWithOutlineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppNameSplashTextView(com.dalberia.whatsticker.databinding.TextviewWithOutlineBinding AppNameSplashTextView, int fieldId) {
        // Only the catch-all id marks this binding dirty; any other property id is ignored and
        // returns false.
        if (fieldId == BR._all) {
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
            // Snapshot and clear under the lock, so a change made after the snapshot sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: right after invalidateAll the flags are 0x2, so the app_name string is
            // written; with only 0x1 set, the text is skipped and only the included binding is
            // flushed.
            this.appNameSplashTextView.setText(mboundView0.getResources().getString(R.string.app_name));
        }
        // Runs whatever the included binding has pending, including the text just set.
        executeBindingsOn(appNameSplashTextView);
    }
    /* flag mapping
        flag 0 (0x1L): appNameSplashTextView
        flag 1 (0x2L): null
    flag mapping end*/
}
