/*
 * Implements the sub-item binding with a dirty bit mask. Setters record a change, and
 * executeBindings later applies only the affected views. Each setter stores its value, ORs in its
 * bit under the lock, notifies listeners with the id that setVariable also accepts, and requests a
 * rebind. executeBindings takes and clears the mask in one locked step. It then sets the icon, the
 * text and, from the requirePro flag, linearLayout10's visibility. The constructor locates six
 * views, including two found only by id, and ends with invalidateAll so the first pass binds
 * everything.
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
 * Concrete subclass that supplies the setters and the binding pass for the abstract sub-item
 * binding.
 */
public class BaseNavigationBarCreationSubItemBindingImpl extends BaseNavigationBarCreationSubItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by their resource id; this table tells
        // mapBindings which array slot each id fills.
        sViewsWithIds = new SparseIntArray();
        // The tappable container goes into slot 4, which the private constructor passes on as
        // baseNavigationBarCreationSubItemTappableView.
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.base_navigation_bar_creation_sub_item_tappable_view, 4);
        // The pro indicator goes into slot 5.
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.proIndicatorView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BaseNavigationBarCreationSubItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 linearLayout10, 2 imageView, 3 textView3, and 4 and 5 from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BaseNavigationBarCreationSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalberia.whatsticker.ui.custom_views.sticker_creation.ProIndicatorView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views located through binding markers (slots 0 to 3) have their tags cleared;
        // slots 4 and 5 were found by id.
        this.imageView.setTag(null);
        this.linearLayout10.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Forces a first full pass, so the views match the current values even if no setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is part of every mask tested in executeBindings
                // (0xc, 0xa, 0x9). Assigning it also replaces the all-ones initial value of
                // mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        // Only schedules executeBindings, so changes made in a row are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes numeric variable ids to setters; an unknown id returns false and its value is
     * dropped, and a value of the wrong type throws ClassCastException.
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
        else if (28 == variableId) {
            setRequirePro((Boolean) variable);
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
            // ORing keeps other pending bits; bit 0x1 is tested by the text branch, mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        // Same id 39 as in setVariable, so property observers learn of the change.
        notifyPropertyChanged(39);
        // Deferred, so two quick calls leave only the last string on the label.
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
    public void setRequirePro(@Nullable Boolean RequirePro) {
        this.mRequirePro = RequirePro;
        synchronized(this) {
            // Bit 0x4 is tested by the visibility branch, mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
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
            // Taking and clearing the mask in one locked step means a setter that runs during the
            // pass marks work for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textString = mTextString;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        java.lang.Boolean requirePro = mRequirePro;
        int requireProVisibilityViewGONEViewVISIBLE = 0;
        boolean requireProBoolean = false;

        // 0xc is the requirePro bit 0x4 plus 0x8. For example, setRequirePro(true) gives mask 0x4,
        // safeUnbox yields true, and linearLayout10 becomes VISIBLE; with null or false it becomes
        // GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read requirePro
                    requireProBoolean = androidx.databinding.ViewDataBinding.safeUnbox(requirePro);
            if((dirtyFlags & 0xcL) != 0) {
                if(requireProBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read requirePro ? View.VISIBLE : View.GONE
                requireProVisibilityViewGONEViewVISIBLE = ((requireProBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa is the icon bit 0x2 plus 0x8; the drawable, null included, goes to imageView.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, iconDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // GONE rather than INVISIBLE, so the surrounding layout closes the gap when the item
            // does not require pro.
            this.linearLayout10.setVisibility(requireProVisibilityViewGONEViewVISIBLE);
        }
        // 0x9 is the text bit 0x1 plus 0x8; TextViewBindingAdapter.setText skips the update when
        // the text is unchanged.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, textString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textString
        flag 1 (0x2L): iconDrawable
        flag 2 (0x4L): requirePro
        flag 3 (0x8L): null
        flag 4 (0x10L): requirePro ? View.VISIBLE : View.GONE
        flag 5 (0x20L): requirePro ? View.VISIBLE : View.GONE
    flag mapping end*/
}
