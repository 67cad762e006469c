/*
 * Implements the intro screen binding: it sets the text of two included bindings once and forwards
 * invalidation, pending checks and lifecycle to both. The constructor maps the tree into an 8-slot
 * array, registers both includes as contained bindings, and invalidates everything. Each include
 * has a flag bit for whole-object changes, and a third bit (0x4) drives the one-time text
 * assignment in executeBindings, which then runs both children's bindings.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;

public class FragmentCompleteProfileIntroBindingImpl extends FragmentCompleteProfileIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit directly in the root at slot 0. The step counter binding goes into
        // slot 1 and the outlined text binding into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"step_counter_view", "textview_with_outline"},
            new int[] {1, 2},
            new int[] {R.layout.step_counter_view, R.layout.textview_with_outline});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 hold the views with ids, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.imageView36, 3);
        sViewsWithIds.put(R.id.completeProfileIntroSkipButtonView, 4);
        sViewsWithIds.put(R.id.textView71, 5);
        sViewsWithIds.put(R.id.completeProfileIntroNextButtonView, 6);
        sViewsWithIds.put(R.id.completeProfileIntroNextTextView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCompleteProfileIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCompleteProfileIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives field 0 to include12 and field 1 to
        // appNameSplashTextView, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dalberia.whatsticker.databinding.TextviewWithOutlineBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.dalberia.whatsticker.databinding.StepCounterViewBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Registers both includes as children, so a rebind either one requests goes through this
        // binding.
        setContainedBinding(this.appNameSplashTextView);
        setContainedBinding(this.include12);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id, so it is kept privately and its lookup tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4), the bit that triggers the text assignment; bits 0 and 1
                // are left for changes in the includes.
                mDirtyFlags = 0x4L;
        }
        // Invalidates both children as well, so their views are rebound on the next pass.
        include12.invalidateAll();
        appNameSplashTextView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either child has any, since executeBindings runs
        // both children.
        if (include12.hasPendingBindings()) {
            return true;
        }
        if (appNameSplashTextView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner to both children so they observe the same lifecycle.
        include12.setLifecycleOwner(lifecycleOwner);
        appNameSplashTextView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field slot given in the constructor; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude12((com.dalberia.whatsticker.databinding.StepCounterViewBinding) object, fieldId);
            case 1 :
                return onChangeAppNameSplashTextView((com.dalberia.whatsticker.databinding.TextviewWithOutlineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude12(com.dalberia.whatsticker.databinding.StepCounterViewBinding Include12, int fieldId) {
        // A whole-object change of the step counter sets 0x1; other field ids return false and
        // leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppNameSplashTextView(com.dalberia.whatsticker.databinding.TextviewWithOutlineBinding AppNameSplashTextView, int fieldId) {
        // A whole-object change of the outlined text sets 0x2. Neither 0x1 nor 0x2 has a branch in
        // executeBindings, so they only mark a bind as pending.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so flags set during the bind stay for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Runs only when 0x4 is set, which happens after invalidateAll. For example, flags
                // 0x4 set completeProfileIntroTitle and completeProfileIntroSteps, while flags 0x1
                // alone skip this block.
                appNameSplashTextView.setText(this.getRoot().getResources().getString(R.string.completeProfileIntroTitle));
                include12.setText(this.getRoot().getResources().getString(R.string.completeProfileIntroSteps));
        }
        // The children's bindings run on every pass, whether or not the text block ran.
        executeBindingsOn(include12);
        executeBindingsOn(appNameSplashTextView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include12
        flag 1 (0x2L): appNameSplashTextView
        flag 2 (0x4L): null
    flag mapping end*/
}
