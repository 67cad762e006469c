/*
 * Implements the header item binding by recording each value change as a bit in a dirty mask. Only
 * the views that a set bit affects are refreshed when the library later runs executeBindings. Each
 * setter stores its value, ORs in its bit under the object's lock, notifies listeners with the id
 * that setVariable also uses, and requests a rebind. executeBindings snapshots and clears the mask
 * under the same lock. It then pushes text, icon and chevron visibility to each view whose own
 * bit, or the full-refresh bit 0x8, is set. The constructor maps the views out of the inflated
 * tree and ends with invalidateAll, so the first pass binds all three values.
 */
package com.dalberia.whatsticker.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete subclass that supplies the setters and the binding pass for the abstract header
 * binding.
 */
public class BaseNavigationBarCreationHearderItemBindingImpl extends BaseNavigationBarCreationHearderItemBinding {

    /**
     * No included layouts and no id-only views, so both lookup tables stay null.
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

    public BaseNavigationBarCreationHearderItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array by binding index; the private constructor reads slot 0
        // as the root layout, 1 as the icon, 2 as the text and 3 as the chevron.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BaseNavigationBarCreationHearderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding markers that mapBindings used to find these views, leaving the tags
        // free.
        this.baseNavigationBarCreationHeaderChevron.setTag(null);
        this.baseNavigationBarCreationHeaderIcon.setTag(null);
        this.baseNavigationBarCreationHeaderTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later retrieve it from the
        // view.
        setRootTag(root);
        // Forces a first full pass, so the views reflect the current values (null or false
        // included) even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Assigns the mask instead of ORing it, which also narrows the all-ones initial value of
     * mDirtyFlags to 0x8 during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: every mask tested in executeBindings (0xc, 0xa,
                // 0x9) contains it, so this one bit refreshes all three views.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes numeric variable ids to the matching setter and returns false for an unknown id,
     * whose value is then ignored; a value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setTextString((String) variable);
        }
        else if (11 == variableId) {
            setIconDrawable((Drawable) variable);
        }
        else if (4 == variableId) {
            setChevronVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextString(@Nullable String TextString) {
        this.mTextString = TextString;
        synchronized(this) {
            // ORing keeps bits that other setters have already marked but that are not yet
            // applied.
            mDirtyFlags |= 0x1L;
        }
        // Same id 39 as in setVariable, so property observers of this binding learn of the change.
        notifyPropertyChanged(39);
        // Rebinding is deferred, so calling setTextString twice before the pass applies only the
        // last string.
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            // Bit 0x2 is tested by the icon branch, mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setChevronVisible(@Nullable Boolean ChevronVisible) {
        this.mChevronVisible = ChevronVisible;
        synchronized(this) {
            // Bit 0x4 is tested by the chevron branch, mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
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
            // Snapshot and reset happen together under the lock, so a setter that runs during this
            // pass sets a bit for the next pass instead of having it cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textString = mTextString;
        java.lang.Boolean chevronVisible = mChevronVisible;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        int chevronVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean chevronVisibleBoolean = false;

        // 0xc is the chevron bit 0x4 plus the full-refresh bit 0x8. For example, after
        // setChevronVisible(null) the mask is 0x4, safeUnbox turns null into false, and the
        // chevron becomes INVISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read chevronVisible
                    chevronVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(chevronVisible);
            if((dirtyFlags & 0xcL) != 0) {
                if(chevronVisibleBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read chevronVisible ? View.VISIBLE : View.INVISIBLE
                chevronVisibleViewVISIBLEViewINVISIBLE = ((chevronVisibleBoolean) ? (0) : (android.view.View.INVISIBLE));
        }
        // The computed value is 0 (View.VISIBLE) for true and View.INVISIBLE for false, so a
        // hidden chevron still takes up its space in the layout.
        if ((dirtyFlags & 0xcL) != 0) {

            this.baseNavigationBarCreationHeaderChevron.setVisibility(chevronVisibleViewVISIBLEViewINVISIBLE);
        }
        // 0xa is the icon bit 0x2 plus 0x8; the drawable, null included, goes to the icon image.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.baseNavigationBarCreationHeaderIcon, iconDrawable);
        }
        // 0x9 is the text bit 0x1 plus 0x8; TextViewBindingAdapter.setText leaves the view
        // untouched when the new text equals the current text.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baseNavigationBarCreationHeaderTextView, textString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textString
        flag 1 (0x2L): iconDrawable
        flag 2 (0x4L): chevronVisible
        flag 3 (0x8L): null
        flag 4 (0x10L): chevronVisible ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): chevronVisible ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
