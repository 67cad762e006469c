/*
 * Pushes the profile-details variables into the layout by forwarding a MainViewModel to the
 * included fragment_profile body binding, which is then executed in the same pass. Setters and
 * child notifications record pending work as bits in mDirtyFlags and call requestRebind.
 * executeBindings snapshots and clears those bits under the lock and then acts on them. The body
 * binding is registered as contained local field 0, so its notifications reach onFieldChange.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all extend to the body binding as well.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A creator's profile page: the top bar and the fragment_profile body, which gets the same viewModel.
 */
public class FragmentProfileDetailsBindingImpl extends FragmentProfileDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the ConstraintLayout root, 1 is the fragment_profile binding included
        // under root 0, and 2 is the top bar found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_profile"},
            new int[] {1},
            new int[] {com.dalberia.whatsticker.R.layout.fragment_profile});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.fragmentProfileDetailsTopBar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array from the include and id tables, and the private
        // constructor casts each slot to its declared type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one tracked field, the body binding at local id 0.
        super(bindingComponent, root, 1
            , (com.dalberia.whatsticker.databinding.FragmentProfileBinding) bindings[1]
            , (com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar) bindings[2]
            );
        // Registering the body binding as contained sends its change callbacks back through
        // onFieldChange with local field id 0.
        setContainedBinding(this.fragmentProfileDetailsBodyFragment);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first bind by replacing the all-ones starting value of mDirtyFlags with
        // the 0x8 flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xa mask, so the next executeBindings pushes the viewModel
                // even if setViewModel was never called.
                mDirtyFlags = 0x8L;
        }
        // The child binding is invalidated as well, so the whole included subtree rebinds and not
        // only this level.
        fragmentProfileDetailsBodyFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent still reports pending work when its own flags are clear but the body binding
        // has dirty flags.
        if (fragmentProfileDetailsBodyFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 44 routes to setViewModel and id 6 to setCreator; any other id returns false, telling
        // the caller that the variable is not part of this layout.
        if (44 == variableId) {
            setViewModel((com.dalberia.whatsticker.core.viewmodel.MainViewModel) variable);
        }
        else if (6 == variableId) {
            setCreator((com.dalberia.whatsticker.core.models.cloud.Creator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalberia.whatsticker.core.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2 for the viewModel; the OR keeps any bits set by other calls that are
            // still waiting for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.viewModel);
        super.requestRebind();
    }
    public void setCreator(@Nullable com.dalberia.whatsticker.core.models.cloud.Creator Creator) {
        this.mCreator = Creator;
        synchronized(this) {
            // Sets bit 0x4 for the creator. This bit is outside the 0xa mask, so with flags of 0x4
            // alone the next pass skips the viewModel push and only re-executes the body binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.creator);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The body binding receives the same owner, so any LiveData it observes follows the same
        // lifecycle as this binding.
        fragmentProfileDetailsBodyFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentProfileDetailsBodyFragment((com.dalberia.whatsticker.databinding.FragmentProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentProfileDetailsBodyFragment(com.dalberia.whatsticker.databinding.FragmentProfileBinding FragmentProfileDetailsBodyFragment, int fieldId) {
        // Only the catch-all BR._all notification sets bit 0x1; any other field id returns false
        // and schedules nothing here.
        if (fieldId == com.dalberia.whatsticker.BR._all) {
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
        // Snapshot and clear under the same lock the setters use, so a bit set after this point
        // survives until the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.viewmodel.MainViewModel viewModel = mViewModel;
        com.dalberia.whatsticker.core.models.cloud.Creator creator = mCreator;
        // 0xa is 0x8 (full invalidate) combined with 0x2 (viewModel). For example, after
        // setViewModel the flags are 0x2, and 0x2 & 0xa = 0x2, so the body receives the new
        // MainViewModel, even a null one.
        if ((dirtyFlags & 0xaL) != 0) {
            this.fragmentProfileDetailsBodyFragment.setViewModel(viewModel);
        }
        // Runs the body's pending bindings straight after its viewModel is set, so the body
        // renders with the new value in this same pass.
        executeBindingsOn(fragmentProfileDetailsBodyFragment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentProfileDetailsBodyFragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): creator
        flag 3 (0x8L): null
    flag mapping end*/
}
