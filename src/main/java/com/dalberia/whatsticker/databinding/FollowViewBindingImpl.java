/*
 * Concrete binding for follow_view that turns the two bindable values into view state:
 * useGreenColor chooses the card background and text colours, and text is copied into the text
 * view. Each setter records its change as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the object lock and updates only the
 * views whose inputs changed. Bit 0x1 marks useGreenColor, 0x2 marks text, and 0x4, set by
 * invalidateAll, stands for everything.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.R;

public class FollowViewBindingImpl extends FollowViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FollowViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of 3 views, indexed the way the private
        // constructor reads them: 0 is the parent layout, 1 is the card and 2 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FollowViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags that mapBindings used to find these views.
        this.followViewCardView.setTag(null);
        this.followViewParent.setTag(null);
        this.textView11.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies both colours and the text
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the colour mask 0x5 and the text mask 0x6 in executeBindings,
                // so both update branches run.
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
        // 41 and 37 are the same ids that setUseGreenColor and setText pass to
        // notifyPropertyChanged. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (41 == variableId) {
            setUseGreenColor((Boolean) variable);
        }
        else if (37 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUseGreenColor(@Nullable Boolean UseGreenColor) {
        this.mUseGreenColor = UseGreenColor;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute both colours and leave the text
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings refresh only the text view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are tracked, so field changes never
        // trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setter that runs while binding
            // is in progress leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean useGreenColor = mUseGreenColor;
        java.lang.String text = mText;

        int followViewCardViewAndroidColorTransparentFollowViewCardViewAndroidColorAccent = 0;
        int textView11AndroidColorAccentDark_2TextView11AndroidColorWhite = 0;
        boolean useGreenColorNull = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // useGreenColorNull is true only when the Boolean is null; TRUE and FALSE both
                // take the non-null branch. For example, setUseGreenColor(false) gives an accent
                // card with white text, the same as true, while null gives a transparent card with
                // accent_dark_2 text.
                if (useGreenColor == null) {
                    // read useGreenColor == null
                    useGreenColorNull = (useGreenColor) == (null);
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(useGreenColorNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read useGreenColor == null ? @color/transparent : @color/accent
                followViewCardViewAndroidColorTransparentFollowViewCardViewAndroidColorAccent = ((useGreenColorNull) ? (getColorFromResource(followViewCardView, R.color.transparent)) : (getColorFromResource(followViewCardView, R.color.accent)));
                // read useGreenColor == null ? @color/accent_dark_2 : @color/white
                textView11AndroidColorAccentDark_2TextView11AndroidColorWhite = ((useGreenColorNull) ? (getColorFromResource(textView11, R.color.accent_dark_2)) : (getColorFromResource(textView11, R.color.white)));
        }
        // The card background and text colour are always applied together, whenever useGreenColor
        // changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            this.followViewCardView.setCardBackgroundColor(followViewCardViewAndroidColorTransparentFollowViewCardViewAndroidColorAccent);
            this.textView11.setTextColor(textView11AndroidColorAccentDark_2TextView11AndroidColorWhite);
        }
        // Mask 0x6 means the text changed or everything was invalidated.
        // TextViewBindingAdapter.setText skips the update when the view already shows equal text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
