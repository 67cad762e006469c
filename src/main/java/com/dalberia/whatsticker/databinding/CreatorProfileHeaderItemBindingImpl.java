/*
 * Binds one Creator onto a header layout: several text views, an avatar image, a badge icon,
 * social link views and two controls whose visibility depends on isMyProfile. setCreator and the
 * Creator's resourceReady observable each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views that
 * depend on what changed. The avatar's visibility follows resourceReady alone, while every other
 * view is driven by Creator values read together in one pass.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

/**
 * Keeps one Creator in the inherited mCreator field; mDirtyFlags, read and written under this
 * object's lock, records what changed since the last executeBindings pass.
 */
public class CreatorProfileHeaderItemBindingImpl extends CreatorProfileHeaderItemBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots 12 to 18 of the 19-slot array built by mapBindings, so the
        // constructor can pick each of those views by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.followingCounterLayout, 12);
        sViewsWithIds.put(R.id.textView53, 13);
        sViewsWithIds.put(R.id.followersCounterLayout, 14);
        sViewsWithIds.put(R.id.textView51, 15);
        sViewsWithIds.put(R.id.creatorProfileHeaderEditTapView, 16);
        sViewsWithIds.put(R.id.creatorProfileHeaderShareTapView, 17);
        sViewsWithIds.put(R.id.fragmentProfileSocialLinksLayout, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no public field; its visibility is tied to isMyProfile, and it is shown only when that
     * is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the root view and fills an array with 19 entries, slots 0 to 18, which the
     * private constructor casts to the typed view fields.
     */
    public CreatorProfileHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CreatorProfileHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the Creator's resourceReady observable.
        // The cast order must match the superclass constructor's parameters one for one.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (com.dalberia.whatsticker.ui.custom_views.FollowView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        // Each bound view's tag is cleared after lookup, while the root gets the binding's own tag
        // through setRootTag below.
        this.creatorItemImageView.setTag(null);
        this.creatorProfileHeaderFollowView.setTag(null);
        this.creatorProfileHeaderItemOnTheWebView.setTag(null);
        this.fragmentProfileSocialLinksLayoutScrollView.setTag(null);
        this.imageView19.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.textView47.setTag(null);
        this.textView48.setTag(null);
        this.textView49a.setTag(null);
        this.textView50.setTag(null);
        this.textView52.setTag(null);
        setRootTag(root);
        // Schedules a first pass over everything, so the views are filled even before setCreator
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, and executeBindings treats it like both other
                // bits because its masks 0x7 and 0x6 both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as the writes in setCreator, the change callback and
        // executeBindings.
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
        // Only variable id 6 is routed to setCreator, and any other id makes the method return
        // false.
        if (6 == variableId) {
            setCreator((com.dalberia.whatsticker.core.models.cloud.Creator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreator(@Nullable com.dalberia.whatsticker.core.models.cloud.Creator Creator) {
        // The reference is stored before the dirty bit is set, so the next executeBindings reads
        // the new Creator. A null Creator is accepted: on the next pass every text becomes null
        // and every boolean false.
        this.mCreator = Creator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of property 6 are told first, then a rebind is scheduled; the views themselves
        // change later, not inside this call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched, which is the resourceReady observable registered in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCreatorResourceReady((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreatorResourceReady(androidx.databinding.ObservableField<java.lang.Boolean> CreatorResourceReady, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableField reports when set. It sets
        // bit 0x1 so the next pass refreshes only the avatar's visibility, and returning true lets
        // the base class schedule that pass.
        if (fieldId == 0) {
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
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String creatorWebSite = null;
        java.lang.String creatorDisplayableName = null;
        java.lang.String creatorFollowersDisplayableCounter = null;
        boolean creatorVerified = false;
        java.lang.String creatorGetFollowingDisplayableCounter = null;
        boolean hasCreatorSocial = false;
        boolean creatorHasWebSite = false;
        boolean creatorIsMyProfile = false;
        java.lang.String creatorDescription = null;
        boolean creatorHasDescription = false;

        com.dalberia.whatsticker.core.models.cloud.Creator Creator = mCreator;
        java.lang.Boolean creatorResourceReadyGet = null;
        int creatorDisplayableNameLength = 0;
        boolean isCreatorDisplayableNameEmpty = false;
        boolean creatorResourceReady = false;
        int creatorResourceReadyViewVISIBLEViewGONE = 0;
        int creatorVerifiedViewVISIBLEViewGONE = 0;
        int hasCreatorSocialViewVISIBLEViewGONE = 0;
        int creatorIsMyProfileViewGONEViewVISIBLE = 0;
        int creatorIsMyProfileViewVISIBLEViewGONE = 0;
        int creatorHasWebSiteViewVISIBLEViewGONE = 0;
        int creatorHasDescriptionViewVISIBLEViewGONE = 0;
        int isCreatorDisplayableNameEmptyViewGONEViewVISIBLE = 0;

        // Bits are 0x1 for resourceReady changed, 0x2 for Creator replaced and 0x4 for full
        // invalidate. For example, after only resourceReady changes, dirtyFlags is 0x1, so 0x1 &
        // 0x7 passes but 0x1 & 0x6 is 0, and of all the view updates only the avatar's visibility
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null Creator these reads are skipped and the defaults above stand. That
                // hides the name, badge, social, site and description views and mboundView5, and
                // shows the follow view.
                if (Creator != null) {
                    // read Creator.webSite
                    creatorWebSite = Creator.getWebSite();
                    // read Creator.displayableName()
                    creatorDisplayableName = Creator.displayableName();
                    // read Creator.verified
                    creatorVerified = Creator.getVerified();
                    // read Creator.followersDisplayableCounter
                    creatorFollowersDisplayableCounter = Creator.getFollowersDisplayableCounter();
                    // read Creator.hasAnySocialLink()
                    hasCreatorSocial = Creator.hasAnySocialLink();
                    // read Creator.isMyProfile
                    creatorIsMyProfile = Creator.isMyProfile();
                    // read Creator.followingDisplayableCounter
                    creatorGetFollowingDisplayableCounter = Creator.getFollowingDisplayableCounter();
                    // read Creator.description
                    creatorDescription = Creator.getDescription();
                    // read Creator.hasWebSite
                    creatorHasWebSite = Creator.hasWebSite();
                    // read Creator.hasDescription
                    creatorHasDescription = Creator.hasDescription();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(creatorVerified) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasCreatorSocial) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(creatorIsMyProfile) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(creatorHasWebSite) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(creatorHasDescription) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // A null name counts as length 0, so both null and "" hide textView47; a name such
                // as "abc" gives length 3 and keeps it visible.
                if (creatorDisplayableName != null) {
                    // read Creator.displayableName().length()
                    creatorDisplayableNameLength = creatorDisplayableName.length();
                }


                // read Creator.verified ? View.VISIBLE : View.GONE
                creatorVerifiedViewVISIBLEViewGONE = ((creatorVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Creator.hasAnySocialLink() ? View.VISIBLE : View.GONE
                hasCreatorSocialViewVISIBLEViewGONE = ((hasCreatorSocial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Creator.isMyProfile ? View.GONE : View.VISIBLE
                creatorIsMyProfileViewGONEViewVISIBLE = ((creatorIsMyProfile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Creator.isMyProfile ? View.VISIBLE : View.GONE
                creatorIsMyProfileViewVISIBLEViewGONE = ((creatorIsMyProfile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Creator.hasWebSite ? View.VISIBLE : View.GONE
                creatorHasWebSiteViewVISIBLEViewGONE = ((creatorHasWebSite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Creator.hasDescription ? View.VISIBLE : View.GONE
                creatorHasDescriptionViewVISIBLEViewGONE = ((creatorHasDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Creator.displayableName().length() == 0
                isCreatorDisplayableNameEmpty = (creatorDisplayableNameLength) == (0);
                if((dirtyFlags & 0x6L) != 0) {
                        if(isCreatorDisplayableNameEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }

                // read Creator.displayableName().length() == 0 ? View.GONE : View.VISIBLE
                isCreatorDisplayableNameEmptyViewGONEViewVISIBLE = isCreatorDisplayableNameEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // This part runs whenever any of the three bits is set, because a new Creator may
            // bring a different resourceReady observable.
            androidx.databinding.ObservableField<java.lang.Boolean> CreatorResourceReady = null;

                if (Creator != null) {
                    // read Creator.resourceReady
                    CreatorResourceReady = Creator.getResourceReady();
                }
                // Registers the current observable as local field 0 in place of any earlier one,
                // so only the present Creator's resourceReady reaches onFieldChange.
                updateRegistration(0, CreatorResourceReady);


                if (CreatorResourceReady != null) {
                    // read Creator.resourceReady.get()
                    creatorResourceReadyGet = CreatorResourceReady.get();
                }


                // safeUnbox turns a null Boolean into false, so the avatar stays GONE while the
                // Creator, its observable or the held value is null.
                creatorResourceReady = androidx.databinding.ViewDataBinding.safeUnbox(creatorResourceReadyGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(creatorResourceReady) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read Creator.resourceReady.get() ? View.VISIBLE : View.GONE
                creatorResourceReadyViewVISIBLEViewGONE = ((creatorResourceReady) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Avatar visibility is applied for any bit, but the views below only when the Creator was
        // replaced or everything was invalidated.
        if ((dirtyFlags & 0x7L) != 0) {

            this.creatorItemImageView.setVisibility(creatorResourceReadyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Image loading is left to Creator.setCreatorImage and runs only on 0x2 or 0x4, so a
            // resourceReady change alone does not reload the image.
            com.dalberia.whatsticker.core.models.cloud.Creator.setCreatorImage(this.creatorItemImageView, Creator, false);
            // The follow view and mboundView5 use opposite mappings of isMyProfile, so exactly one
            // of the two is visible.
            this.creatorProfileHeaderFollowView.setVisibility(creatorIsMyProfileViewGONEViewVISIBLE);
            // Both social link views share the one visibility derived from hasAnySocialLink.
            this.creatorProfileHeaderItemOnTheWebView.setVisibility(hasCreatorSocialViewVISIBLEViewGONE);
            this.fragmentProfileSocialLinksLayoutScrollView.setVisibility(hasCreatorSocialViewVISIBLEViewGONE);
            this.imageView19.setVisibility(creatorVerifiedViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(creatorIsMyProfileViewVISIBLEViewGONE);
            // The text is set whether or not the view ends up hidden by the visibility on the next
            // line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView47, creatorDisplayableName);
            this.textView47.setVisibility(isCreatorDisplayableNameEmptyViewGONEViewVISIBLE);
            this.textView48.setVisibility(creatorHasDescriptionViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView48, creatorDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView49a, creatorWebSite);
            this.textView49a.setVisibility(creatorHasWebSiteViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView50, creatorFollowersDisplayableCounter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView52, creatorGetFollowingDisplayableCounter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creator.resourceReady
        flag 1 (0x2L): creator
        flag 2 (0x4L): null
    flag mapping end*/
}
