/*
 * Binds the bottom menu's two bindable values to its two included item bindings and sends clicks
 * on those items to the view model. Each setter and each observed change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes the flags under the lock and
 * refreshes only the views whose bits are set, before running the included bindings. Three
 * observed slots feed onFieldChange: slot 0 is the reset item, slot 1 the view model's
 * canResetRemover LiveData, and slot 2 the auto item.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

public class RemoveVideoBackgroundBottomMenuBindingImpl extends RemoveVideoBackgroundBottomMenuBinding implements com.dalberia.whatsticker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 7 bound views, and slot 1, the main layout, includes the same item layout
        // twice, filling slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"remove_background_bottom_item", "remove_background_bottom_item"},
            new int[] {2, 3},
            new int[] {com.dalberia.whatsticker.R.layout.remove_background_bottom_item,
                com.dalberia.whatsticker.R.layout.remove_background_bottom_item});
        // Views with ids but no expressions are mapped to slots 4 to 6 so that mapBindings can
        // place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.removeVideoBackgroundBottomMenuParent, 4);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.space3a, 5);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.removeVideoBackgroundBottomCurrentProgressView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RemoveVideoBackgroundBottomMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 7-entry array indexed by the slots
        // set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RemoveVideoBackgroundBottomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots handled in onFieldChange, and each cast below
        // takes the slot from the static block, for example slot 2 for the auto item and slot 3
        // for the reset item.
        super(bindingComponent, root, 3
            , (com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) bindings[2]
            , (com.dalberia.whatsticker.ui.custom_views.sticker_creation.CurrentProgressView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) bindings[3]
            , (android.widget.Space) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the main layout are cleared once those views are held in fields.
        this.rootLayout.setTag(null);
        // Registers each included binding as a child so this binding can track and run their
        // bindings with its own.
        setContainedBinding(this.removeVideoBackgroundBottomAutoView);
        this.removeVideoBackgroundBottomMainLayout.setTag(null);
        setContainedBinding(this.removeVideoBackgroundBottomResetView);
        // Stores this binding on the root view so later lookups of that view's binding return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners exist, because the full-refresh pass it requests attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and assigning it instead of ORing loses nothing,
                // since the masks 0x28, 0x32 and 0x20 in executeBindings all include 0x20.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, because their views take the values set here.
        removeVideoBackgroundBottomAutoView.invalidateAll();
        removeVideoBackgroundBottomResetView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, and pending work in either included
            // binding also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (removeVideoBackgroundBottomAutoView.hasPendingBindings()) {
            return true;
        }
        if (removeVideoBackgroundBottomResetView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 and 44 are the same ids the two setters pass to notifyPropertyChanged, and any other
        // id leaves the binding untouched and returns false.
        if (43 == variableId) {
            setUserIsNotPro((Boolean) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveVideoBackgroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserIsNotPro(@Nullable Boolean UserIsNotPro) {
        // Stores the value and sets bit 0x8, which mask 0x28 in executeBindings picks up; the
        // rebind is only requested, so the views change on the next pass.
        this.mUserIsNotPro = UserIsNotPro;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveVideoBackgroundViewModel ViewModel) {
        // Sets bit 0x10, which lies inside mask 0x32, so the next pass reads canResetRemover from
        // the new view model and moves the LiveData observer to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings so their LiveData observation follows the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        removeVideoBackgroundBottomAutoView.setLifecycleOwner(lifecycleOwner);
        removeVideoBackgroundBottomResetView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations: 0 is the reset item, 1 is canResetRemover through
        // updateLiveDataRegistration, and 2 is the auto item, while an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeRemoveVideoBackgroundBottomResetView((com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCanResetRemover((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRemoveVideoBackgroundBottomAutoView((com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemoveVideoBackgroundBottomResetView(com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding RemoveVideoBackgroundBottomResetView, int fieldId) {
        // Only fieldId 0 marks this binding dirty, and other property ids from the included reset
        // binding return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanResetRemover(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanResetRemover, int fieldId) {
        // A change to the LiveData arrives with fieldId 0 and sets bit 0x2, which lies in mask
        // 0x32 and refreshes the reset item's alpha.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoveVideoBackgroundBottomAutoView(com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding RemoveVideoBackgroundBottomAutoView, int fieldId) {
        // Sets bit 0x4, which no mask in executeBindings selects, but a pass run for it still
        // executes the included bindings at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during this pass sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanResetRemover = null;
        // Both variables are read once into locals so the whole pass works from one snapshot.
        java.lang.Boolean userIsNotProValue = mUserIsNotPro;
        com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveVideoBackgroundViewModel viewModel = mViewModel;
        boolean userIsNotPro = false;
        boolean viewModelCanResetRemoverGetValue = false;
        java.lang.Boolean viewModelCanResetRemoverJavaLangBooleanFalse = null;

        // Mask 0x28 covers bits 0x20 and 0x8, and a null mUserIsNotPro unboxes to false, so the
        // negated value is true. For example, setUserIsNotPro(true) sets 0x8, 0x8 & 0x28 = 0x8,
        // and the reset item gets setIsPro(false).
        if ((dirtyFlags & 0x28L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(userIsNotPro)
                userIsNotPro = androidx.databinding.ViewDataBinding.safeUnbox(userIsNotProValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(userIsNotPro)
                userIsNotPro = !userIsNotPro;
        }
        // Mask 0x32 covers 0x20, 0x10 (a new view model) and 0x2 (a LiveData change), so with
        // flags 0x10 alone, 0x10 & 0x28 is 0 and only this branch runs.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canResetRemover
                    viewModelCanResetRemover = viewModel.getCanResetRemover();
                }
                // Runs even when the view model is null, keeping slot 1 on the LiveData the
                // current view model holds, and a null LiveData or null value unboxes to false
                // below.
                updateLiveDataRegistration(1, viewModelCanResetRemover);


                if (viewModelCanResetRemover != null) {
                    // read viewModel.canResetRemover.getValue()
                    viewModelCanResetRemoverJavaLangBooleanFalse = viewModelCanResetRemover.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canResetRemover.getValue())
                viewModelCanResetRemoverGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanResetRemoverJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The reset item's alpha variable follows canResetRemover and is false when no view
            // model is set.
            this.removeVideoBackgroundBottomResetView.setAlpha(viewModelCanResetRemoverGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.removeVideoBackgroundBottomResetView.setIsPro(userIsNotPro);
        }
        // Only a full refresh sets the click listeners, icons and labels, which depend on no
        // variable, and the auto item's alpha gets a fixed true.
        if ((dirtyFlags & 0x20L) != 0) {

            this.removeVideoBackgroundBottomAutoView.getRoot().setOnClickListener(mCallback1);
            this.removeVideoBackgroundBottomAutoView.setAlpha(true);
            this.removeVideoBackgroundBottomAutoView.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.auto_icon));
            this.removeVideoBackgroundBottomAutoView.setLabelTitle(getRoot().getResources().getString(R.string.auto));
            this.removeVideoBackgroundBottomResetView.getRoot().setOnClickListener(mCallback2);
            this.removeVideoBackgroundBottomResetView.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.replay_icon));
            this.removeVideoBackgroundBottomResetView.setLabelTitle(getRoot().getResources().getString(R.string.reset));
        }
        // The included bindings run after their variables are set above, so they show this pass's
        // values.
        executeBindingsOn(removeVideoBackgroundBottomAutoView);
        executeBindingsOn(removeVideoBackgroundBottomResetView);
    }
    // callback impls: 1 is the auto item, 2 is the reset item
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so with none set the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveVideoBackgroundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Hands the AUTO mode and the clicked view to the view model.
                    viewModel.setCurrentModeOnClick(com.dalberia.whatsticker.core.viewmodel.sticker_creation.BackgroundVideoRemoveMode.AUTO, callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveVideoBackgroundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Works like the auto item but passes the RESET mode.
                    viewModel.setCurrentModeOnClick(com.dalberia.whatsticker.core.viewmodel.sticker_creation.BackgroundVideoRemoveMode.RESET, callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
