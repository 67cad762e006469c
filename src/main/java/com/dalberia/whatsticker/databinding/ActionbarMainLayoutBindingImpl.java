/*
 * Concrete binding for actionbar_main_layout: the constructor collects the layout's views into a
 * nine-slot array and passes them on to the parent's typed fields. The layout has no variables or
 * observed fields, so the rebind cycle only sets and clears one dirty bit. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

/**
 * An implementation of ActionbarMainLayoutBinding that is built
 * with Data Binding annotations.
 *
 * @see ActionbarMainLayoutBinding
 */
public class ActionbarMainLayoutBindingImpl extends ActionbarMainLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view ID to its slot in the array built by mapBindings. Slot 0 is left for
     * the root, which is why the indices start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBarMainSecondaryBackView, 1);
        sViewsWithIds.put(R.id.actionBarMainBackView, 2);
        sViewsWithIds.put(R.id.actionBarMainSecondaryTextBackView, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.textView9, 5);
        sViewsWithIds.put(R.id.actionBarMainTitleView, 6);
        sViewsWithIds.put(R.id.actionBarMainSecondaryView, 7);
        sViewsWithIds.put(R.id.actionBarMainDoneView, 8);
    }

    public ActionbarMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActionbarMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order, so each cast takes its slot from the
        // map above; for example, actionBarMainBackView is slot 2 and actionBarMainDoneView is
        // slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the root view before setRootTag records this binding on it.
        this.actionBarMainParentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x1.
                // That starting value is set by the field initialiser after super returns and
                // before this constructor body runs. requestRebind then schedules executeBindings,
                // which clears the bit.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so running the bindings only marks them as done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
