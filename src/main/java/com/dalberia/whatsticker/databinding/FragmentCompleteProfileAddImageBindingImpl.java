/*
 * Wires the add-image step of profile completion to an EditProfileViewModel. It observes the view
 * model's editingProfile LiveData and works out whether the edited Creator has an image. From that
 * it shows or hides the picture and the placeholder and picks the prompt text, and it also feeds
 * fixed artwork and a title into the included step header. Setters and change callbacks only OR
 * bits into mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * snapshots and clears those bits, applies only the work they mark, and finally flushes the
 * included header's own bindings.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class FragmentCompleteProfileAddImageBindingImpl extends FragmentCompleteProfileAddImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has six binding slots: the root at 0, the views with expressions at 1–3, the
        // included header at 4 and cardView3 at 5. This entry tells mapBindings that slot 4 is the
        // header layout included directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"complete_profile_step_header_with_sticker"},
            new int[] {4},
            new int[] {R.layout.complete_profile_step_header_with_sticker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView3, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCompleteProfileAddImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 6-slot array using the include and
        // id tables above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCompleteProfileAddImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the editingProfile LiveData and 1 is
        // include13. These match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.dalberia.whatsticker.databinding.CompleteProfileStepHeaderWithStickerBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, leaving their tag free for
        // other use.
        this.fragmentEditProfileImageView.setTag(null);
        // Makes include13 a contained child of this binding, so it is treated as part of this
        // layout's binding tree.
        setContainedBinding(this.include13);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noImagePlaceholder.setTag(null);
        this.textView75.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the views show a
        // consistent state before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them. Because 0x8
                // falls within the 0xd mask, the next pass re-reads the profile and also reapplies
                // the header image and title, which only 0x8 triggers.
                mDirtyFlags = 0x8L;
        }
        // The invalidation is propagated so the included header also refreshes everything on its
        // next pass.
        include13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, because executeBindings
        // always flushes it.
        if (include13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the variable id this binding routes to setViewModel. Any other id leaves
        // variableSet false, telling the caller the variable does not belong to this layout.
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
            // Bit 0x4 marks the view model as replaced. It is part of the 0xd mask, so
            // editingProfile is fetched again from the new instance.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the bindable viewModel property with the same id 44 that
        // setVariable accepts.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header observes its LiveData under the same lifecycle
        // as this layout.
        include13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditingProfile((androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.cloud.Creator>) object, fieldId);
            case 1 :
                return onChangeInclude13((com.dalberia.whatsticker.databinding.CompleteProfileStepHeaderWithStickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditingProfile(androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.cloud.Creator> ViewModelEditingProfile, int fieldId) {
        // Only fieldId 0 counts as a change, and it sets 0x1 so the next pass re-reads the
        // LiveData value. Any other fieldId returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude13(com.dalberia.whatsticker.databinding.CompleteProfileStepHeaderWithStickerBinding Include13, int fieldId) {
        // Bit 0x2 is not tested in executeBindings. The header's own changes are applied by the
        // executeBindingsOn(include13) call at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change flagged while this pass
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel viewModel = mViewModel;
        com.dalberia.whatsticker.core.models.cloud.Creator viewModelEditingProfileValue = null;
        androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.core.models.cloud.Creator> viewModelEditingProfile = null;
        boolean viewModelEditingProfileValueThumbnailNotNull = false;
        boolean viewModelEditingProfileValueHasImageToUpload = false;
        boolean viewModelEditingProfileHasImage = true;
        int viewModelEditingProfileHasImageViewVISIBLEViewGONE = 0;
        int viewModelEditingProfileHasImageViewGONEViewVISIBLE = 0;
        java.lang.String viewModelEditingProfileHasImageTapHereToChangeImageChooseImage = null;

        // 0xd is 0x1 | 0x4 | 0x8. The profile is therefore re-read when the LiveData emitted, the
        // view model was swapped, or everything was invalidated. A change only inside include13
        // (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.editingProfile
                    viewModelEditingProfile = viewModel.getEditingProfile();
                }
                // Observes the current LiveData as local field 0. Its later emissions come back
                // through onFieldChange case 0 and set bit 0x1.
                updateLiveDataRegistration(0, viewModelEditingProfile);

                if (viewModelEditingProfile != null) {
                    // read viewModel.editingProfile.getValue()
                    viewModelEditingProfileValue = viewModelEditingProfile.getValue();
                }

            // read viewModel.editingProfile.getValue().getThumbnail() != null
            viewModelEditingProfileValueThumbnailNotNull = (viewModelEditingProfileValue != null ? viewModelEditingProfileValue.getThumbnail() : null) != null;
            // Bits 0x200 and 0x100 record which branch of the thumbnail test was taken. Only 0x100
            // is read afterwards, to decide whether hasImageToUpload must be queried.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEditingProfileValueThumbnailNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // hasImageToUpload is queried only when there is no thumbnail, which mirrors the
        // short-circuit of thumbnail != null || hasImageToUpload. With a null profile it stays
        // false.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModelEditingProfileValue != null) {
                    // read viewModel.editingProfile.getValue().hasImageToUpload()
                    viewModelEditingProfileValueHasImageToUpload = viewModelEditingProfileValue.hasImageToUpload();
                }
        }

        // Example: a profile with a null thumbnail but hasImageToUpload() true gives hasImage
        // true, so the picture is VISIBLE, the placeholder is GONE and the text is
        // tap_here_to_change_image. A null view model or null profile gives false and the opposite
        // state, with choose_image.
        if ((dirtyFlags & 0xdL) != 0) {

            // read viewModel.editingProfile.getValue().getThumbnail() != null || viewModel.editingProfile.getValue().hasImageToUpload()
            viewModelEditingProfileHasImage = viewModelEditingProfileValueThumbnailNotNull ? true : viewModelEditingProfileValueHasImageToUpload;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEditingProfileHasImage) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

            viewModelEditingProfileHasImageViewVISIBLEViewGONE = ((viewModelEditingProfileHasImage) ? (View.VISIBLE) : (View.GONE));
            viewModelEditingProfileHasImageViewGONEViewVISIBLE = ((viewModelEditingProfileHasImage) ? (View.GONE) : (View.VISIBLE));
            viewModelEditingProfileHasImageTapHereToChangeImageChooseImage = (viewModelEditingProfileHasImage) ? (textView75.getResources().getString(R.string.tap_here_to_change_image)) : (textView75.getResources().getString(R.string.choose_image));
        }
        // This block uses the same mask as the computation above, so the three views and the image
        // are always updated from one consistent value of hasImage.
        if ((dirtyFlags & 0xdL) != 0) {

            this.fragmentEditProfileImageView.setVisibility(viewModelEditingProfileHasImageViewVISIBLEViewGONE);
            // The Creator is passed even when it is null, for example before any view model has
            // been set.
            com.dalberia.whatsticker.core.models.cloud.Creator.setCreatorImage(this.fragmentEditProfileImageView, viewModelEditingProfileValue, false);
            this.noImagePlaceholder.setVisibility(viewModelEditingProfileHasImageViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView75, viewModelEditingProfileHasImageTapHereToChangeImageChooseImage);
        }
        // The header's image and title are constants, so they are set only on a full invalidation
        // (0x8), such as the one the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            this.include13.setImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.complete_profile_step_4));
            this.include13.setText(getRoot().getResources().getString(R.string.completeprofilepicturetitle));
        }
        // Runs on every pass, so pending changes inside the included header are applied together
        // with this layout's.
        executeBindingsOn(include13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
