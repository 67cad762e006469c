/*
 * Binds the ai_modal_single_slide layout, whose only dynamic part is the outlined title text.
 * setTextOutline stores the string, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later copies and clears the bits under the lock. If bit 0x1 or the 0x2 full-refresh bit was set,
 * it writes the string into the title view. Nothing observable is tracked, so onFieldChange never
 * reports a change.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class AiModalSingleSlideBindingImpl extends AiModalSingleSlideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These fill slots 2 to 6 of the seven-slot bindings array. Slot 0 is the root and slot 1
        // the title view; both are found through tags that the constructor clears.
        sViewsWithIds.put(R.id.aiAvatarModalCloseButton, 2);
        sViewsWithIds.put(R.id.textView79, 3);
        sViewsWithIds.put(R.id.imageView33, 4);
        sViewsWithIds.put(R.id.aiAvatarModalStartButton, 5);
        sViewsWithIds.put(R.id.textView80, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AiModalSingleSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AiModalSingleSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this layout observes no LiveData or observables.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.dalberia.whatsticker.ui.custom_views.PaywallTitleOutline) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.aiModalSingleSlideTextOutlineTitleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass writes the title with whatever
                // mTextOutline holds at that moment.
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
        // 38 is the id setTextOutline passes to notifyPropertyChanged. Any other id returns false.
        if (38 == variableId) {
            setTextOutline((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextOutline(@Nullable java.lang.String TextOutline) {
        this.mTextOutline = TextOutline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no slots are ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textOutline = mTextOutline;

        // Runs when the text changed (0x1) or a full refresh was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aiModalSingleSlideTextOutlineTitleView, textOutline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textOutline
        flag 1 (0x2L): null
    flag mapping end*/
}
