/*
 * Implements the navigation item binding. It uses a dirty mask for the two images and a click
 * listener on the root layout that forwards to the view model. setBaseNavigationItem marks bit
 * 0x1, so the next pass resolves the item's background and selected resource ids into drawables
 * through the root's Context. setViewModel marks bit 0x2, which no branch of executeBindings
 * tests, because the view model is read only when a click arrives. The click listener is created
 * once in the constructor and attached only on a full refresh (bit 0x4). Each click reads the
 * current item and view model and calls changeBaseTab when both are set.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the Listener interface so the shared OnClickListener object can call back into
 * _internalCallbackOnClick.
 */
public class BaseNavigationBarItemBindingImpl extends BaseNavigationBarItemBinding implements com.dalberia.whatsticker.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so both tables are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener created with this binding and source id 1; it is the only click callback in this
     * class.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public BaseNavigationBarItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 background image, 2 foreground image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BaseNavigationBarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedItemBackground.setTag(null);
        this.selectedItemForeground.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        // listeners
        mCallback19 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback19 is assigned, so the first full pass installs a listener that is
        // not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it is part of mask 0x5 for the images and also
                // gates installing the click listener.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; images and listener update on the next pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 from setViewModel, reports pending work even though the
            // pass will change no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes numeric variable ids 2 and 44 to setters; any other id returns false, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setBaseNavigationItem((com.dalberia.whatsticker.core.models.BaseNavigationItem) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.dalberia.whatsticker.core.viewmodel.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseNavigationItem(@Nullable com.dalberia.whatsticker.core.models.BaseNavigationItem BaseNavigationItem) {
        this.mBaseNavigationItem = BaseNavigationItem;
        synchronized(this) {
            // Bit 0x1 is tested by mask 0x5, so a new item reloads both images.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalberia.whatsticker.core.viewmodel.NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings: setting only the view model gives
            // mask 0x2 and the pass updates nothing.
            mDirtyFlags |= 0x2L;
        }
        // Same id 44 as in setVariable, so property observers are notified.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so a setter that runs during the pass
            // marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.models.BaseNavigationItem baseNavigationItem = mBaseNavigationItem;
        com.dalberia.whatsticker.core.viewmodel.NavigationViewModel viewModel = mViewModel;
        int baseNavigationItemBackground = 0;
        int baseNavigationItemSelected = 0;
        android.graphics.drawable.Drawable baseNavigationItemBackgroundDrawable = null;
        android.graphics.drawable.Drawable baseNavigationItemSelectedDrawable = null;

        // 0x5 is the item bit 0x1 plus 0x4; the two resource ids are read from the item and
        // resolved with Context.getDrawable.
        if ((dirtyFlags & 0x5L) != 0) {


            if (baseNavigationItem != null) {
                // read baseNavigationItem.background
                baseNavigationItemBackground = baseNavigationItem.getBackground();
                // read baseNavigationItem.selected
                baseNavigationItemSelected = baseNavigationItem.getSelected();
            }


                // read getDrawable(baseNavigationItem.background)
                baseNavigationItemBackgroundDrawable = getRoot().getContext().getDrawable(baseNavigationItemBackground);
                // read getDrawable(baseNavigationItem.selected)
                baseNavigationItemSelectedDrawable = getRoot().getContext().getDrawable(baseNavigationItemSelected);
        }
        // Only the full-refresh bit installs the listener, so it is set at construction and after
        // invalidateAll, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback19);
        }
        // Both images change together because both come from the same item.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectedItemBackground, baseNavigationItemBackgroundDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectedItemForeground, baseNavigationItemSelectedDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the click uses whichever item and view model were set
        // last, even if no rebind has run since.
        com.dalberia.whatsticker.core.models.BaseNavigationItem baseNavigationItem = mBaseNavigationItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dalberia.whatsticker.core.viewmodel.NavigationViewModel viewModel = mViewModel;
        // baseNavigationItem != null
        boolean baseNavigationItemJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only one callback, with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        baseNavigationItemJavaLangObjectNull = (baseNavigationItem) != (null);
        // If either the view model or the item is null, the click is ignored.
        if (viewModelJavaLangObjectNull && baseNavigationItemJavaLangObjectNull) {




            // Forwards the item's mode and the clicked view to the view model, which owns the tab
            // change.
            viewModel.changeBaseTab(baseNavigationItem.getMode(), callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseNavigationItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
