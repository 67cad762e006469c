/*
 * Concrete binding for decorate_add_text_view. It maps the inflated tree once into an
 * index-addressed array, hands the typed entries to the abstract parent, and keeps a dirty bitmask
 * that decides when a binding pass is due. No variables are stored, so a pass only clears the mask
 * and runs the included color-button binding; invalidation, pending checks and the lifecycle owner
 * are also passed on to that child.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DecorateAddTextViewBindingImpl extends DecorateAddTextViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 is the root, 1 the layout that holds the include, 2 the included binding,
        // and 3 through 14 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The view in slot 1 contains the colors_button_layout include, and its binding is stored
        // in slot 2 instead of a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"colors_button_layout"},
            new int[] {2},
            new int[] {com.dalberia.whatsticker.R.layout.colors_button_layout});
        // Gives each view id its slot in the array that mapBindings fills; the constructor below
        // reads the same slots, so the two must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAddTextTopBar, 3);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAddTextTopBarBackButton, 4);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.actionBarMainTitleView2, 5);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAddTextTopBarDoneButton, 6);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.linearLayout2, 7);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAddTextFontsView, 8);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAddTextNormalTextView, 9);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAddTextItalicTextView, 10);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAddTextBoldItalicTextView, 11);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAddTextBoldTextView, 12);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAddTextBorderView, 13);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.decorateAddTextInputTextView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DecorateAddTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DecorateAddTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order and must match the slot table, for example
        // slot 5 is the title TextView and slot 14 the StrokedEditText.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.dalberia.whatsticker.databinding.ColorsButtonLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.dalberia.whatsticker.ui.custom_views.sticker_creation.StrokedEditText) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.addTextBaseLayout.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.decorateAddTextColorInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no source and only marks this binding dirty; the child is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        decorateAddTextColorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (decorateAddTextColorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        decorateAddTextColorInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the included binding, is observed; any other slot returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDecorateAddTextColorInclude((com.dalberia.whatsticker.databinding.ColorsButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDecorateAddTextColorInclude(com.dalberia.whatsticker.databinding.ColorsButtonLayoutBinding ColorInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets flag 0x1 and returns true to ask for a rebind; any other
                        // field id is ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so a change raised during the child's
            // pass sets a new bit and leads to another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(decorateAddTextColorInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): decorateAddTextColorInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
