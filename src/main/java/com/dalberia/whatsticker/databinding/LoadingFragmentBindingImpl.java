/*
 * Drives the loading overlay from a GlobalUiManager. executeBindings reads the manager's loading
 * LiveData and its current LoadingModel. It shows the ProgressBar only while that model's loading
 * flag is true, and puts the displayable progress into the TextView. The LiveData is registered as
 * local field 0, so a change notification reaches onFieldChange, sets dirty bit 0x1 and schedules
 * a rebind; replacing the manager sets bit 0x2. Any dirty bit re-reads the whole chain and
 * refreshes the LiveData registration.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loading overlay: the spinner follows viewmodel.loading.loading and the text shows its displayable progress.
 */
public class LoadingFragmentBindingImpl extends LoadingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: the ProgressBar and TextView have no ids and are located by their
        // binding indices 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LoadingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the ConstraintLayout root, the ProgressBar and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the loading LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass reads everything even with no
                // viewmodel set; in that case the spinner is hidden and the text is null.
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
        // Id 45 routes to setViewmodel; any other id returns false.
        if (45 == variableId) {
            setViewmodel((com.dalberia.whatsticker.core.utility.GlobalUiManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dalberia.whatsticker.core.utility.GlobalUiManager Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets bit 0x2 for a new manager; the next pass re-reads the manager's loading
            // LiveData and registers on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoading((androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.LoadingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoading(androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.LoadingModel> ViewmodelLoading, int fieldId) {
        // A notification carrying BR._all sets 0x1, so the next pass re-reads the current
        // LoadingModel; other field ids are ignored.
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
        // Snapshot and clear under the lock, so a notification that arrives after this point keeps
        // its bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.utility.GlobalUiManager viewmodel = mViewmodel;
        // These defaults apply whenever a link in the chain is null: with no manager, no LiveData
        // or no current value, progress stays null and loading stays false.
        com.dalberia.whatsticker.core.models.LoadingModel viewmodelLoadingValue = null;
        androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.LoadingModel> viewmodelLoading = null;
        java.lang.String viewmodelLoadingDisplayableProgress = null;
        boolean viewmodelLoadingLoading = false;
        int viewmodelLoadingLoadingViewVISIBLEViewGONE = 0;

        // 0x7 covers all three bits, so any change re-runs the full chain; for example, a new
        // LoadingModel notification sets 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.loading
                    viewmodelLoading = viewmodel.getLoading();
                }
                // Called even when viewmodelLoading is null, so the registration in slot 0 is
                // replaced or cleared instead of staying on an earlier LiveData.
                updateLiveDataRegistration(0, viewmodelLoading);

                if (viewmodelLoading != null) {
                    // read viewmodel.loading.getValue()
                    viewmodelLoadingValue = viewmodelLoading.getValue();
                }
                if (viewmodelLoadingValue != null) {
                    viewmodelLoadingDisplayableProgress = viewmodelLoadingValue.getDisplayableProgress();
                    viewmodelLoadingLoading = viewmodelLoadingValue.getLoading();
                }
                // read viewmodel.loading.getValue().loading ? View.VISIBLE : View.GONE
                viewmodelLoadingLoadingViewVISIBLEViewGONE = ((viewmodelLoadingLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(viewmodelLoadingLoadingViewVISIBLEViewGONE);
            // The text is set in the same branch as the visibility, so the spinner and the text
            // always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelLoadingDisplayableProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodelLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
