/*
 * Binds a small menu item's views to six values: image, label text, a hide flag, a selected flag,
 * an alpha flag and a tint colour. The views are an image view, a text label, a root linear layout
 * and an inner linear layout. Most setters store their value, OR their own bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and pushes only the
 * changed values into the views. mDirtyFlags is shared by the setters and executeBindings, and it
 * is read or written only inside synchronized blocks on this.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class DecorateStickerBottomItemBindingImpl extends DecorateStickerBottomItemBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public DecorateStickerBottomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views, indices 0 to 3, which the private constructor
        // casts to the two layouts, the image view and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DecorateStickerBottomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1 and 2 go to the superclass as the image and text views, while 0 and 3 are the
        // linear layouts held here. The zero is the count of observed fields, in line with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textView18.setTag(null);
        // The root is marked with this binding only after every view has been captured and its tag
        // cleared.
        setRootTag(root);
        // Sets the all-invalid bit so that the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-invalid bit. Every mask tested in executeBindings includes it,
                // for example 0x41 for the image and 0x60 for the alpha, so setting it alone
                // refreshes everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one stored value has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match the ones the setters pass to notifyPropertyChanged. An unknown id returns
        // false, so the caller can tell that this binding has no such variable.
        boolean variableSet = true;
        if (12 == variableId) {
            setImage((android.graphics.drawable.Drawable) variable);
        }
        else if (20 == variableId) {
            setLabelTitle((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setHideProIndicator((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setColorTint((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAlpha((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable android.graphics.drawable.Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x1 marks the image, and executeBindings applies it under mask 0x41. The other
            // setters use bits 0x2, 0x4, 0x10 and 0x20 in the same way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setLabelTitle(@Nullable java.lang.String LabelTitle) {
        this.mLabelTitle = LabelTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setHideProIndicator(@Nullable java.lang.Boolean HideProIndicator) {
        this.mHideProIndicator = HideProIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setColorTint(int ColorTint) {
        this.mColorTint = ColorTint;
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setAlpha(boolean Alpha) {
        this.mAlpha = Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock. A setter that runs during this pass
        // therefore sets a fresh bit and triggers another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable image = mImage;
        java.lang.String labelTitle = mLabelTitle;
        java.lang.Boolean hideProIndicator = mHideProIndicator;
        int proIndicatorVisibility = 0;
        java.lang.Boolean selected = mSelected;
        int selectedAlphaColorPrimary = 0;
        boolean alpha = mAlpha;
        float alphaAlpha = 0.0f;

        // Runs when the hide flag (0x4) changed or everything is invalid (0x40). If
        // hideProIndicator is null, proIndicatorVisibility stays 0, which is View.VISIBLE, so the
        // inner layout is shown.
        if ((dirtyFlags & 0x44L) != 0) {
                if (hideProIndicator != null) {
                    // read hideProIndicator == true ? View.GONE : View.VISIBLE
                    boolean hideProIndicator_boolean = hideProIndicator == true ? true : false;
                    if((dirtyFlags & 0x44L) != 0) {
                        if(hideProIndicator_boolean) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read hideProIndicator == true ? View.GONE : View.VISIBLE
                    proIndicatorVisibility = ((hideProIndicator == true) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // safeUnbox turns a null selected into false, which picks accent_darker. With selected
        // TRUE, the colour is secondaryAccentColor, resolved through textView18's resources.
        if ((dirtyFlags & 0x50L) != 0) {
                    // read selected == true ? R.color.secondaryAccentColor : R.color.accent_darker
                    boolean selected_boolean = ViewDataBinding.safeUnbox(selected);
                    if((dirtyFlags & 0x50L) != 0) {
                        if(selected_boolean) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read selected == true ? R.color.secondaryAccentColor : R.color.accent_darker
                    selectedAlphaColorPrimary = ((selected_boolean) ? (getColorFromResource(textView18, R.color.secondaryAccentColor)) : (getColorFromResource(textView18, R.color.accent_darker)));
        }
        // alpha true gives full opacity 1.0, and false dims the item to 0.55.
        if ((dirtyFlags & 0x60L) != 0) {
                if((dirtyFlags & 0x60L) != 0) {
                    if(alpha) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // read alpha ? 1.0f : 0.55f
            alphaAlpha = (alpha) ? (1.0f) : (0.55f);
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView4, image);
        }
        // The alpha goes on the root layout, so the image, the label and the inner layout fade
        // together. On builds below API 11 the alpha is skipped.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(alphaAlpha);
            }
        }
        // Visibility is applied to the inner layout mboundView3, not to the image view.
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(proIndicatorVisibility);
        }
        // The label and its colour use separate bits (0x2 and 0x10), so a selection change
        // recolours the text without resetting it.
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, labelTitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            this.textView18.setTextColor(selectedAlphaColorPrimary);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }
}
