/*
 * Binds one notification row: a dot view at slot 1 is shown while the bound notification is unread
 * and made INVISIBLE once it is read, so the row keeps its layout either way, and an included
 * circle-button layout is bound as a child. Setters and child-change callbacks set bits in
 * mDirtyFlags and then ask for a rebind. executeBindings later takes and clears those bits under
 * the lock, updates only the views whose bits are set, and then runs the child's pending bindings.
 * invalidateAll, called from the constructor, forces the first full pass.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A notification row; a dot marks it while notification.read is false.
 */
public class NotificationItemBindingImpl extends NotificationItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view at slot 0 includes text_circle_button, and that binding lands in slot 2 of
        // the five-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"text_circle_button"},
            new int[] {2},
            new int[] {com.dalberia.whatsticker.R.layout.text_circle_button});
        // Views that have ids but no expressions are found by id; slots 3 and 4 are passed to the
        // superclass in constructor-parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.imageView31, 3);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.textView68, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public NotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included button binding, which is watched as local
        // field 0 so that onFieldChange can route its changes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.dalberia.whatsticker.databinding.TextCircleButtonBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Registering the included binding as a child makes it take part in this binding's
        // lifecycle and rebinds.
        setContainedBinding(this.showNotificationButton);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, and it satisfies the 0x6 mask in
                // executeBindings; the child has its own flags, so it is invalidated separately.
                mDirtyFlags = 0x4L;
        }
        showNotificationButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The row is pending if its own flags are nonzero or if the included child still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (showNotificationButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the only variable this binding accepts; any other id leaves the state unchanged
        // and returns false.
        if (23 == variableId) {
            setNotification((com.dalberia.whatsticker.core.models.cloud.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotification(@Nullable com.dalberia.whatsticker.core.models.cloud.Notification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // 0x2 marks the notification as changed; executeBindings tests it through the 0x6
            // mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalberia.whatsticker.BR.notification);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its lifecycle-aware bindings follow this
        // row's.
        showNotificationButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowNotificationButton((com.dalberia.whatsticker.databinding.TextCircleButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowNotificationButton(com.dalberia.whatsticker.databinding.TextCircleButtonBinding ShowNotificationButton, int fieldId) {
        // Only a whole-object change of the child (BR._all) sets bit 0x1; changes to single child
        // properties return false and are left to the child's own binding.
        if (fieldId == com.dalberia.whatsticker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during the
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalberia.whatsticker.core.models.cloud.Notification notification = mNotification;
        boolean notificationRead = false;
        int notificationReadViewINVISIBLEViewVISIBLE = 0;

        // 0x6 is the notification bit or the invalidate bit. With a null notification,
        // notificationRead stays false and the dot is VISIBLE; if read is true, the dot becomes
        // INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                if (notification != null) {
                    // read notification.read
                    notificationRead = notification.getRead();
                }
                // read notification.read ? View.INVISIBLE : View.VISIBLE
                notificationReadViewINVISIBLEViewVISIBLE = ((notificationRead) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(notificationReadViewINVISIBLEViewVISIBLE);
        }
        // This runs on every pass, so the child flushes its own pending bindings even when the
        // row's bits are clear.
        executeBindingsOn(showNotificationButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showNotificationButton
        flag 1 (0x2L): notification
        flag 2 (0x4L): null
    flag mapping end*/
}
