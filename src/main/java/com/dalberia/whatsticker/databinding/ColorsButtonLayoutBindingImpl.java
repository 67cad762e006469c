/*
 * Drives the colour row from a single int. setSelectedColor stores the value, sets flag 0x1 and
 * requests a rebind, while the constructor's invalidateAll sets flag 0x2. executeBindings applies
 * the tints under 0x2 alone, so once per full invalidation, and recompares every swatch with
 * selectedColor whenever either flag is set. The eight swatches are the views in slots 1 to 8; the
 * scroll root at 0 and the ids at 9 and 10 go to the parent.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

/**
 * A row of colour swatches and a picker button. Each swatch is tinted with its colour; the one
 * equal to selectedColor is drawn opaque, the others faded.
 */
public class ColorsButtonLayoutBindingImpl extends ColorsButtonLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 go to the swatch views, which have no id here, so the two ids take 9 and
        // 10.
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.colorsButtonLayoutParentLayout, 9);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.colorsButtonLayoutPickColorView, 10);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;

    public ColorsButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, eight swatches and two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ColorsButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet mask 0x3 covers it too, so a full invalidation both tints
                // and fades.
                mDirtyFlags = 0x2L;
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
        // Id 30 routes to setSelectedColor; the Integer is unboxed into the int setter.
        if (30 == variableId) {
            setSelectedColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each call rebinds, even when the colour is unchanged.
     */
    public void setSelectedColor(int SelectedColor) {
        this.mSelectedColor = SelectedColor;
        synchronized(this) {
            // Bit 0x1 hits only mask 0x3, so a new colour changes alphas but leaves the tints as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.selectedColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields: the row changes only through setSelectedColor or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setSelectedColor arriving during the
        // pass sets fresh flags for the next rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all eight comparisons use the same value.
        int selectedColor = mSelectedColor;
        // The first two swatches take their colours from colour resources, resolved through the
        // swatch view's context on each pass; the other six are fixed ARGB constants.
        int swatch0Color = getColorFromResource(this.mboundView1, R.color.addColorWhiteView);
        int swatch1Color = getColorFromResource(this.mboundView2, R.color.addColorBlackView);
        // Comparisons below are exact int equality, so a selectedColor that differs in any
        // channel, alpha included, fades every swatch.
        int swatch2Color = (int) 0xFFE53935L;
        int swatch3Color = (int) 0xFFFB8C00L;
        int swatch4Color = (int) 0xFFFDD835L;
        int swatch5Color = (int) 0xFF43A047L;
        int swatch6Color = (int) 0xFF1E88E5L;
        int swatch7Color = (int) 0xFF8E24AAL;

        // Tints are set only on a full invalidation and stay fixed afterwards.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setBackgroundTintList(android.content.res.ColorStateList.valueOf(swatch0Color));
            this.mboundView2.setBackgroundTintList(android.content.res.ColorStateList.valueOf(swatch1Color));
            this.mboundView3.setBackgroundTintList(android.content.res.ColorStateList.valueOf(swatch2Color));
            this.mboundView4.setBackgroundTintList(android.content.res.ColorStateList.valueOf(swatch3Color));
            this.mboundView5.setBackgroundTintList(android.content.res.ColorStateList.valueOf(swatch4Color));
            this.mboundView6.setBackgroundTintList(android.content.res.ColorStateList.valueOf(swatch5Color));
            this.mboundView7.setBackgroundTintList(android.content.res.ColorStateList.valueOf(swatch6Color));
            this.mboundView8.setBackgroundTintList(android.content.res.ColorStateList.valueOf(swatch7Color));
        }
        // Example: with selectedColor equal to swatch2Color, mboundView3 gets alpha 1.0 and the
        // other seven 0.4; with the default 0 every swatch gets 0.4 unless a resource colour is 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // read selectedColor == swatch colour ? 1.0f : 0.4f
            this.mboundView1.setAlpha((selectedColor == swatch0Color) ? (1.0f) : (0.4f));
            // read selectedColor == swatch colour ? 1.0f : 0.4f
            this.mboundView2.setAlpha((selectedColor == swatch1Color) ? (1.0f) : (0.4f));
            // read selectedColor == swatch colour ? 1.0f : 0.4f
            this.mboundView3.setAlpha((selectedColor == swatch2Color) ? (1.0f) : (0.4f));
            // read selectedColor == swatch colour ? 1.0f : 0.4f
            this.mboundView4.setAlpha((selectedColor == swatch3Color) ? (1.0f) : (0.4f));
            // read selectedColor == swatch colour ? 1.0f : 0.4f
            this.mboundView5.setAlpha((selectedColor == swatch4Color) ? (1.0f) : (0.4f));
            // read selectedColor == swatch colour ? 1.0f : 0.4f
            this.mboundView6.setAlpha((selectedColor == swatch5Color) ? (1.0f) : (0.4f));
            // read selectedColor == swatch colour ? 1.0f : 0.4f
            this.mboundView7.setAlpha((selectedColor == swatch6Color) ? (1.0f) : (0.4f));
            // read selectedColor == swatch colour ? 1.0f : 0.4f
            this.mboundView8.setAlpha((selectedColor == swatch7Color) ? (1.0f) : (0.4f));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedColor
        flag 1 (0x2L): null
    flag mapping end*/
}
