/*
 * Puts the edited creator's picture into an image view and keeps it current. setViewModel stores
 * the view model and marks flag 0x2. executeBindings then reads the view model's editingProfile
 * LiveData, registers it in observable slot 0, and passes its current value to
 * Creator.setCreatorImage. When that LiveData changes, onFieldChange sets flag 0x1 and the next
 * pass repeats the same steps.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the image of the profile being edited (viewModel.editingProfile).
 */
public class EditProfileImageItemBindingImpl extends EditProfileImageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView19 goes to slot 2. Slot 0 is the root, and slot 1 is the view carrying a
        // binding expression, which mapBindings finds by its tag rather than by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.imageView19, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditProfileImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EditProfileImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, used for the editingProfile LiveData, as onFieldChange and
        // updateLiveDataRegistration show.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.fragmentEditProfileImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind flag. It lies inside the 0x7 mask, so the first pass
                // runs even if no view model has been set yet, and then passes null to
                // setCreatorImage.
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
        // Only id 44 is accepted. Any other id returns false and changes nothing, and a value for
        // 44 that is not an EditProfileViewModel fails at the cast.
        if (44 == variableId) {
            setViewModel((com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets 0x2, so the next pass re-reads editingProfile from the new
     * model and moves the slot-0 registration to it.
     */
    public void setViewModel(@Nullable com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditingProfile((androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.cloud.Creator>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditingProfile(androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.cloud.Creator> ViewModelEditingProfile, int fieldId) {
        // Only the whole-value change id counts; any other field id returns false, so no rebind is
        // requested.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel viewModel = mViewModel;
        com.dalberia.whatsticker.core.models.cloud.Creator viewModelEditingProfileValue = null;
        androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.cloud.Creator> viewModelEditingProfile = null;

        // 0x7 covers all three flags, so any change leads to the same work. Example: after
        // setViewModel the flags are 0x2, and 0x2 & 0x7 is 2, so the image is reapplied.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editingProfile
                    viewModelEditingProfile = viewModel.getEditingProfile();
                }
                // Called even when viewModelEditingProfile is null, which drops any earlier
                // registration in slot 0, so an old view model's LiveData no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, viewModelEditingProfile);

                if (viewModelEditingProfile != null) {
                    // read viewModel.editingProfile.getValue()
                    viewModelEditingProfileValue = viewModelEditingProfile.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The third argument is always false here. A missing view model or an empty LiveData
            // reaches setCreatorImage as a null Creator.
            com.dalberia.whatsticker.core.models.cloud.Creator.setCreatorImage(this.fragmentEditProfileImageView, viewModelEditingProfileValue, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelEditingProfile
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
