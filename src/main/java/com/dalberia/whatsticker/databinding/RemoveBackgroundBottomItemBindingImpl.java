/*
 * Drives one bottom-menu item from five variables: the image, the label text, a label colour
 * chosen by selected, the root's opacity chosen by alpha, and the visibility of a pro indicator
 * chosen by isPro. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then tests each view update against a mask made of its variable's bit plus the
 * 0x20 invalidate bit, so only views whose inputs changed are touched. invalidateAll in the
 * constructor sets 0x20 so that the first pass writes every view.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

/**
 * A bottom-menu button: image and labelTitle, faded when alpha is false, the label coloured when
 * selected. The pro indicator shows only when isPro is false (a user who is not pro).
 */
public class RemoveBackgroundBottomItemBindingImpl extends RemoveBackgroundBottomItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id map, mapBindings finds all four views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.dalberia.whatsticker.ui.custom_views.sticker_creation.ProIndicatorView mboundView3;

    public RemoveBackgroundBottomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root, the image, the label and the pro indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RemoveBackgroundBottomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass holds no view fields, and no observable objects are watched, so the local
        // field count is 0.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalberia.whatsticker.ui.custom_views.sticker_creation.ProIndicatorView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit, and it appears in every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Each of the five accepted ids maps to exactly one setter; any other id returns false. Id
        // 1 is cast to Boolean and unboxed into setAlpha's primitive parameter.
        if (1 == variableId) {
            setAlpha((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setImage((android.graphics.drawable.Drawable) variable);
        }
        else if (20 == variableId) {
            setLabelTitle((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setIsPro((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlpha(boolean Alpha) {
        this.mAlpha = Alpha;
        synchronized(this) {
            // The bits follow setter order: alpha 0x1, image 0x2, labelTitle 0x4, selected 0x8,
            // isPro 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.alpha);
        super.requestRebind();
    }
    public void setImage(@Nullable android.graphics.drawable.Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.image);
        super.requestRebind();
    }
    public void setLabelTitle(@Nullable java.lang.String LabelTitle) {
        this.mLabelTitle = LabelTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.labelTitle);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.selected);
        super.requestRebind();
    }
    public void setIsPro(@Nullable java.lang.Boolean IsPro) {
        this.mIsPro = IsPro;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.isPro);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so setter calls made during this
            // pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean alpha = mAlpha;
        android.graphics.drawable.Drawable image = mImage;
        java.lang.String labelTitle = mLabelTitle;
        java.lang.Boolean selected = mSelected;
        java.lang.Boolean isPro = mIsPro;
        int isProViewVISIBLEViewGONE = 0;
        int selectedLabelColor = 0;
        float alphaAlpha = 0.0f;

        // 0x30 covers isPro or invalidate. The indicator is VISIBLE only when isPro is exactly
        // false; both null and true give GONE.
        if ((dirtyFlags & 0x30L) != 0) {
                // read isPro != null && !isPro ? View.VISIBLE : View.GONE
                isProViewVISIBLEViewGONE = ((isPro != null && !isPro) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a null selected into false, which selects accent_darker. Colours are
        // resolved through mboundView2, the label they are applied to.
        if ((dirtyFlags & 0x28L) != 0) {
                // read selected == true ? @color/secondaryAccentColor : @color/accent_darker
                boolean selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                selectedLabelColor = ((selectedBoolean) ? (getColorFromResource(this.mboundView2, R.color.secondaryAccentColor)) : (getColorFromResource(this.mboundView2, R.color.accent_darker)));
        }
        // Alpha true gives full opacity (1.0f); false gives 0.55f on the whole root.
        if ((dirtyFlags & 0x21L) != 0) {
                // read alpha ? 1.0f : 0.55f
                alphaAlpha = (alpha) ? (1.0f) : (0.55f);
        }
        // For example, after a single setLabelTitle call dirtyFlags is 0x4, so only the 0x24 test
        // below passes and only the label text is rewritten.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, image);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView0.setAlpha(alphaAlpha);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // This applies the visibility computed from isPro above, under the same 0x30 mask.
            this.mboundView3.setVisibility(isProViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, labelTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // This applies the colour computed above whenever selected changed or a full
            // invalidate is pending.
            this.mboundView2.setTextColor(selectedLabelColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alpha
        flag 1 (0x2L): image
        flag 2 (0x4L): labelTitle
        flag 3 (0x8L): selected
        flag 4 (0x10L): isPro
        flag 5 (0x20L): null
    flag mapping end*/
}
