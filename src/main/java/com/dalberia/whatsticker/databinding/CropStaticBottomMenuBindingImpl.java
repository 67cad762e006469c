/*
 * Fills the crop menu holder from the inflated view tree and keeps the nested flip and rotate
 * bindings in step with it. The constructor maps views into an array of 11 slots, links both
 * nested bindings to this one and invalidates everything. The first executeBindings then gives
 * each nested item its icon, label and alpha. After that, invalidation, pending checks and
 * lifecycle owner changes are forwarded to both nested bindings, and every pass ends by running
 * their own bindings.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class CropStaticBottomMenuBindingImpl extends CropStaticBottomMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2, constraintLayout3, includes remove_background_bottom_item twice, and the two
        // nested bindings land in slots 4 and 5 of the 11-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2
            , new String[] {"remove_background_bottom_item", "remove_background_bottom_item"}
            , new int[] {4, 5}
            , new int[] {R.layout.remove_background_bottom_item, R.layout.remove_background_bottom_item});
        // Views found by id go to slots 3 and 6 to 10, and slot 3 holds the wheel's root view
        // rather than a binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editBottomBarCropMenuViewRotationAngleWheel, 3);
        sViewsWithIds.put(R.id.cropBottomMenuResetView, 6);
        sViewsWithIds.put(R.id.editBottomBarCropMenuAngleTextView, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.space2, 9);
        sViewsWithIds.put(R.id.cropStaticMenuCurrentProgressView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CropStaticBottomMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CropStaticBottomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves fields 0 and 1 for the flip and rotate bindings. The
        // wheel is bound only when slot 3 is filled, and otherwise null is passed. It is not made
        // a contained binding, so the forwarding in invalidateAll, hasPendingBindings and
        // setLifecycleOwner skips it.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) bindings[4]
            , (com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) bindings[5]
            , (com.dalberia.whatsticker.ui.custom_views.sticker_creation.CurrentProgressView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , bindings[3] != null ? com.dalberia.whatsticker.databinding.RotationAngleWheelBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Space) bindings[9]
            );
        this.constraintLayout3.setTag(null);
        this.cropBottomMenuRotationWheelLayout.setTag(null);
        // Links each nested binding to this one as its containing binding.
        setContainedBinding(this.cropStaticBottomMenuFlipView);
        setContainedBinding(this.cropStaticBottomMenuRotateView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x4 and schedules the first pass, which sets the icons and labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that reapplies the static icons and labels; the nested
                // bindings are invalidated too so their own views refresh in the same cycle.
                mDirtyFlags = 0x4L;
        }
        cropStaticBottomMenuFlipView.invalidateAll();
        cropStaticBottomMenuRotateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, even when this binding's
        // own flags are 0.
        if (cropStaticBottomMenuFlipView.hasPendingBindings()) {
            return true;
        }
        if (cropStaticBottomMenuRotateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is kept by this binding, so the value is dropped and true is returned
            // for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed on to both nested bindings, so any lifecycle-aware observation
        // inside them follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        cropStaticBottomMenuFlipView.setLifecycleOwner(lifecycleOwner);
        cropStaticBottomMenuRotateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the flip binding and field 1 the rotate binding, and each marks only its own
        // bit, 0x1 or 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeCropStaticBottomMenuFlipView((com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) object, fieldId);
            case 1 :
                return onChangeCropStaticBottomMenuRotateView((com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCropStaticBottomMenuFlipView(com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding CropStaticBottomMenuFlipView, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id from the nested binding returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCropStaticBottomMenuRotateView(com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding CropStaticBottomMenuRotateView, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 bit from invalidateAll reaches these setters. For example, after
        // invalidateAll dirtyFlags is 0x4 and all six setters run, while after a flip change it is
        // 0x1 and only the two executeBindingsOn calls below run.
        if ((dirtyFlags & 0x4L) != 0) {

            // Drawables and strings are resolved from the root view's context on every full pass.
            this.cropStaticBottomMenuFlipView.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.flip_icon));
            this.cropStaticBottomMenuFlipView.setLabelTitle(getRoot().getResources().getString(R.string.flip));
            this.cropStaticBottomMenuFlipView.setAlpha(true);
            this.cropStaticBottomMenuRotateView.setAlpha(true);
            this.cropStaticBottomMenuRotateView.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rotate_icon));
            this.cropStaticBottomMenuRotateView.setLabelTitle(getRoot().getResources().getString(R.string.rotate));
        }
        // The nested bindings run after the setters above, so the icons, labels and alpha just set
        // reach their views in this same pass.
        executeBindingsOn(cropStaticBottomMenuFlipView);
        executeBindingsOn(cropStaticBottomMenuRotateView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cropStaticBottomMenuFlipView
        flag 1 (0x2L): cropStaticBottomMenuRotateView
        flag 2 (0x4L): null
    flag mapping end*/
}
