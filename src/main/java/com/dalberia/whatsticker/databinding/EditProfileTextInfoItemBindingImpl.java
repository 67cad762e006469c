/*
 * Binds the edited creator's name, username and bio into three included user-info rows, each a
 * child binding. setViewModel and the editingProfile LiveData, watched in observable slot 0, set
 * dirty flags. executeBindings then reads the current Creator, pushes its three strings into the
 * children with setInsertedText, sets the row titles from string resources on the first pass, and
 * finally runs each child's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all pass through to the three children so they stay in step with this binding.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

/**
 * Shows the name, username and bio of the profile being edited (viewModel.editingProfile), one row each.
 */
public class EditProfileTextInfoItemBindingImpl extends EditProfileTextInfoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the root LinearLayout, which includes three user_info_text_view
        // layouts placed in slots 1, 2 and 3. There are no id-mapped views, so sViewsWithIds stays
        // null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"user_info_text_view", "user_info_text_view", "user_info_text_view"},
            new int[] {1, 2, 3},
            new int[] {com.dalberia.whatsticker.R.layout.user_info_text_view, com.dalberia.whatsticker.R.layout.user_info_text_view, com.dalberia.whatsticker.R.layout.user_info_text_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EditProfileTextInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditProfileTextInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: slot 0 for the editingProfile LiveData and slots 1 to 3 for the child
        // bindings, matching the cases in onFieldChange. The base constructor takes bio, name,
        // username in that order, so slot 3 becomes the bio row, slot 1 the name row and slot 2
        // the username row.
        super(bindingComponent, root, 4
            , (com.dalberia.whatsticker.databinding.UserInfoTextViewBinding) bindings[3]
            , (com.dalberia.whatsticker.databinding.UserInfoTextViewBinding) bindings[1]
            , (com.dalberia.whatsticker.databinding.UserInfoTextViewBinding) bindings[2]
            );
        // Marks each child as contained in this binding, so its rebinds are driven through this
        // parent rather than on their own.
        setContainedBinding(this.fragmentEditProfileBioEditView);
        setContainedBinding(this.fragmentEditProfileNameEditView);
        setContainedBinding(this.fragmentEditProfileUsernameEditView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial flag 0x20 is set here; it is the one bit that makes
                // executeBindings reload the three titles.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full rebind of this section also redraws
        // everything inside the rows.
        fragmentEditProfileNameEditView.invalidateAll();
        fragmentEditProfileUsernameEditView.invalidateAll();
        fragmentEditProfileBioEditView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the whole section.
        if (fragmentEditProfileNameEditView.hasPendingBindings()) {
            return true;
        }
        if (fragmentEditProfileUsernameEditView.hasPendingBindings()) {
            return true;
        }
        if (fragmentEditProfileBioEditView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 44 is accepted. Any other id returns false, and a value for 44 that is not an
        // EditProfileViewModel fails at the cast.
        if (44 == variableId) {
            setViewModel((com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 lies in the 0x31 mask, so the next pass reads editingProfile from the new
            // model and moves the slot-0 registration to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner, so any LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        fragmentEditProfileNameEditView.setLifecycleOwner(lifecycleOwner);
        fragmentEditProfileUsernameEditView.setLifecycleOwner(lifecycleOwner);
        fragmentEditProfileBioEditView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditingProfile((androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.cloud.Creator>) object, fieldId);
            case 1 :
                return onChangeFragmentEditProfileNameEditView((com.dalberia.whatsticker.databinding.UserInfoTextViewBinding) object, fieldId);
            case 2 :
                return onChangeFragmentEditProfileUsernameEditView((com.dalberia.whatsticker.databinding.UserInfoTextViewBinding) object, fieldId);
            case 3 :
                return onChangeFragmentEditProfileBioEditView((com.dalberia.whatsticker.databinding.UserInfoTextViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditingProfile(androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.cloud.Creator> ViewModelEditingProfile, int fieldId) {
        // Only the whole-value change id counts; other field ids return false and request nothing.
        if (fieldId == com.dalberia.whatsticker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child changes set bits 0x2, 0x4 and 0x8, which neither mask in executeBindings tests. They
     * only cause a pass to run, and that pass ends by executing the children anyway.
     */
    private boolean onChangeFragmentEditProfileNameEditView(com.dalberia.whatsticker.databinding.UserInfoTextViewBinding FragmentEditProfileNameEditView, int fieldId) {
        if (fieldId == com.dalberia.whatsticker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentEditProfileUsernameEditView(com.dalberia.whatsticker.databinding.UserInfoTextViewBinding FragmentEditProfileUsernameEditView, int fieldId) {
        if (fieldId == com.dalberia.whatsticker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentEditProfileBioEditView(com.dalberia.whatsticker.databinding.UserInfoTextViewBinding FragmentEditProfileBioEditView, int fieldId) {
        if (fieldId == com.dalberia.whatsticker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String viewModelEditingProfileDisplayableName = null;
        java.lang.String viewModelEditingProfileDisplayableUsername = null;
        java.lang.String viewModelEditingProfileDescription = null;

        // 0x31 combines the initial flag 0x20, the view-model flag 0x10 and the LiveData flag 0x1.
        // Example: a new Creator set on editingProfile sets 0x1, and 0x1 & 0x31 is nonzero, so the
        // three strings are re-read; 0x1 & 0x20 is zero, so the titles are left alone.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editingProfile
                    viewModelEditingProfile = viewModel.getEditingProfile();
                }
                // Runs even with a null LiveData, which clears slot 0 so a previous view model's
                // LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelEditingProfile);

                if (viewModelEditingProfile != null) {
                    // read viewModel.editingProfile.getValue()
                    viewModelEditingProfileValue = viewModelEditingProfile.getValue();
                }
                // With no view model or no current Creator, all three strings stay null and reach
                // the rows as null.
                if (viewModelEditingProfileValue != null) {
                    viewModelEditingProfileDisplayableName = viewModelEditingProfileValue.displayableName();
                    viewModelEditingProfileDisplayableUsername = viewModelEditingProfileValue.displayableUsername();
                    viewModelEditingProfileDescription = viewModelEditingProfileValue.getDescription();
                }
        }
        // Example: right after construction followed by setViewModel the flags are 0x30, so both
        // this block and the next one run.
        if ((dirtyFlags & 0x20L) != 0) {
            this.fragmentEditProfileNameEditView.setTitleText(getRoot().getResources().getString(R.string.name));
            this.fragmentEditProfileUsernameEditView.setTitleText(getRoot().getResources().getString(R.string.username));
            this.fragmentEditProfileBioEditView.setTitleText(getRoot().getResources().getString(R.string.bio));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.fragmentEditProfileNameEditView.setInsertedText(viewModelEditingProfileDisplayableName);
            this.fragmentEditProfileUsernameEditView.setInsertedText(viewModelEditingProfileDisplayableUsername);
            this.fragmentEditProfileBioEditView.setInsertedText(viewModelEditingProfileDescription);
        }
        // The children execute last, so they apply the titles and texts set above in this same
        // pass.
        executeBindingsOn(fragmentEditProfileNameEditView);
        executeBindingsOn(fragmentEditProfileUsernameEditView);
        executeBindingsOn(fragmentEditProfileBioEditView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelEditingProfile
        flag 1 (0x2L): fragmentEditProfileNameEditView
        flag 2 (0x4L): fragmentEditProfileUsernameEditView
        flag 3 (0x8L): fragmentEditProfileBioEditView
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
