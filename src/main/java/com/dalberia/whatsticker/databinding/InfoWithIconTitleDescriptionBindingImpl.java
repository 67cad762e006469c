/*
 * Pushes a description, an icon and a header into three views and hides the header view when its
 * text is empty. Each setter stores its value and ORs a bit into mDirtyFlags: 0x1 for the
 * description, 0x2 the icon, 0x4 the header. It then notifies with the id that setVariable maps to
 * it and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * updates each view only when its own bit or the full-invalidate bit 0x8 is set.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InfoWithIconTitleDescriptionBindingImpl extends InfoWithIconTitleDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x8, so the first
     * pass writes every view.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InfoWithIconTitleDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0, then the image and the two text views in the order the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InfoWithIconTitleDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.imageView7.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves every value untouched and returns false.
        if (7 == variableId) {
            setDescriptionString((java.lang.String) variable);
        } else if (11 == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        } else if (9 == variableId) {
            setHeaderString((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDescriptionString(@Nullable java.lang.String DescriptionString) {
        this.mDescriptionString = DescriptionString;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setHeaderString(@Nullable java.lang.String HeaderString) {
        this.mHeaderString = HeaderString;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionString = mDescriptionString;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        java.lang.String headerString = mHeaderString;
        int headerStringEmptyViewGONEViewVISIBLE = 0;
        boolean headerStringEmpty = false;

        // 0xc is header or full invalidate, so visibility is recomputed only when the header could
        // have changed.
        if ((dirtyFlags & 0xcL) != 0) {
            // a null header counts as empty
            headerStringEmpty = (headerString != null ? headerString.length() : 0) == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (headerStringEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read headerString.empty ? View.GONE : View.VISIBLE
            headerStringEmptyViewGONEViewVISIBLE = ((headerStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xa is icon or full invalidate. For example, flags 0x4 from setHeaderString alone skip
        // the image here and the description at 0x9, touching only the header view.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView7, iconDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Text and visibility move together: a header of "" or null gives length 0, so the
            // view is GONE, while "Tips" has length 4 and stays VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, headerString);
            this.textView12.setVisibility(headerStringEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, descriptionString);
        }
    }
}
