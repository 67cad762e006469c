/*
 * Maps a label and a nullable flag onto a CardView root and its text view, keeping one bit per
 * value plus a full-refresh bit. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock. It resolves and applies both colors
 * when the flag or full-refresh bit is set, and sets the label when its own or the full-refresh
 * bit is set. The constructor receives the text view from slot 1, tags the root and invalidates
 * everything for the first pass.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

/**
 * Puts buttonText into textView11. greenColor true gives an accent card with white text; false
 * or null gives a white card with accent text.
 */
public class TextCircleButtonBindingImpl extends TextCircleButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public TextCircleButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the card root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextCircleButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.textView11.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's binding tag after it has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both masks, 0x6 and 0x5, so the first pass sets the colors
                // and the label.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 8 go to the two setters; any other id returns false.
        if (3 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setGreenColor((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.buttonText);
        super.requestRebind();
    }
    public void setGreenColor(@Nullable java.lang.Boolean GreenColor) {
        this.mGreenColor = GreenColor;
        synchronized(this) {
            // Bits accumulate under the lock until executeBindings reads and clears them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.greenColor);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonText = mButtonText;
        java.lang.Boolean greenColor = mGreenColor;
        int greenColorCardColor = 0;
        int greenColorTextColor = 0;

        // Example: setGreenColor(Boolean.TRUE) leaves the bits at 0x2, and 0x2 & 0x6 is 2, so both
        // colors are looked up. safeUnbox turns null into false, so no null reaches the ternaries.
        if ((dirtyFlags & 0x6L) != 0) {
                // read ViewDataBinding.safeUnbox(greenColor)
                boolean greenColorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(greenColor);
                // read greenColor ? @color/accent : @color/white
                greenColorCardColor = ((greenColorBoolean) ? (getColorFromResource(mboundView0, R.color.accent)) : (getColorFromResource(mboundView0, R.color.white)));
                // read greenColor ? @color/white : @color/accent
                greenColorTextColor = ((greenColorBoolean) ? (getColorFromResource(textView11, R.color.white)) : (getColorFromResource(textView11, R.color.accent)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same mask as the lookup, so the zero placeholders above are never written
            // to a view.
            this.mboundView0.setCardBackgroundColor(greenColorCardColor);
            this.textView11.setTextColor(greenColorTextColor);
        }
        // Example: after only setButtonText the bits are 0x1. 0x1 & 0x6 is 0, so the colors stay
        // as they are, while 0x1 & 0x5 is 1, so only the label changes.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, buttonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonText
        flag 1 (0x2L): greenColor
        flag 2 (0x4L): null
    flag mapping end*/
}
