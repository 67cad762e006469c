/*
 * Binds a navigation bar layout: a root ConstraintLayout, a bar of four navigation items, and a
 * creation panel with three headers and eight sub-items, where each item is its own nested
 * binding. Construction maps the inflated view tree into 26 slots, passes the typed views to the
 * superclass, registers the fifteen nested bindings as children and schedules a first full bind.
 * The only state this class adds is a 64-bit dirty mask guarded by this object's lock.
 * setViewModel, invalidateAll and the per-child change handlers set bits in it, and
 * executeBindings reads and clears it in one step. A bind pass first pushes fixed icons, texts and
 * navigation item kinds (only after invalidateAll), then the NavigationViewModel to the four bar
 * items, and then runs each child's pending bindings.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the navigation bar. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to all fifteen child bindings, and onFieldChange has one case
 * per child, so a new included item must be added to every one of these lists.
 */
public class BaseNavigationBarBindingImpl extends BaseNavigationBarBinding {

    /**
     * Says which slots of the bindings array hold included layouts: for each parent slot, the
     * layout names, the slots their bindings occupy and the layout resources used to bind them. It
     * is shared by every instance and filled once in the static block.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views that have an id but no bound expression, so
     * mapBindings can place them in slots 20 to 25.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 26 is the size of the bindings array and matches the count passed to mapBindings in the
        // public constructor; the tables below use every slot from 0 to 25.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Parent slot 1 holds three header items, whose bindings land in slots 5, 10 and 15. The
        // three arrays are parallel: the i-th name, slot and layout all describe the same include,
        // so they must stay the same length and in the same order.
        sIncludes.setIncludes(1, new String[] {"base_navigation_bar_creation_hearder_item", "base_navigation_bar_creation_hearder_item", "base_navigation_bar_creation_hearder_item"},
            new int[] {5, 10, 15},
            new int[] {com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_hearder_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_hearder_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_hearder_item});
        // Parent slot 2 holds four sub-items in slots 6 to 9.
        sIncludes.setIncludes(2, new String[] {"base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item"},
            new int[] {6, 7, 8, 9},
            new int[] {com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item});
        // Parent slot 3 holds another four sub-items in slots 11 to 14, using the same sub-item
        // layout as slot 2.
        sIncludes.setIncludes(3, new String[] {"base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item", "base_navigation_bar_creation_sub_item"},
            new int[] {11, 12, 13, 14},
            new int[] {com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item});
        // Parent slot 4 holds the four bar items in slots 16 to 19, all bound with the same
        // navigation item layout.
        sIncludes.setIncludes(4, new String[] {"base_navigation_bar_item", "base_navigation_bar_item", "base_navigation_bar_item", "base_navigation_bar_item"},
            new int[] {16, 17, 18, 19},
            new int[] {com.dalberia.whatsticker.R.layout.base_navigation_bar_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_item, com.dalberia.whatsticker.R.layout.base_navigation_bar_item});
        // Ids listed here fill the slots left over after the root (0), the containers (1 to 4) and
        // the included bindings (5 to 19).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.base_navigation_bar_background, 20);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.base_navigation_bar_creation_layout, 21);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.divider2, 22);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.divider, 23);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.baseNavigationBarCreateStickerView, 24);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.baseNavigationBarCentralView, 25);
    }

    /**
     * Public entry point: mapBindings walks the root view tree once and returns an Object[26]
     * holding the view or nested binding found for each slot, and the private constructor then
     * casts each slot to its type.
     */
    public BaseNavigationBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order in the super call must match the superclass constructor's parameter order. A
     * wrong slot either throws ClassCastException during inflation or wires a field to the wrong
     * view of the same type.
     */
    private BaseNavigationBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable field ids, matching cases 0 to 14 in onFieldChange.
        super(bindingComponent, root, 15
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationHearderItemBinding) bindings[15]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[9]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[7]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationHearderItemBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[6]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[14]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[12]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationHearderItemBinding) bindings[10]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) bindings[13]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding) bindings[16]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding) bindings[18]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding) bindings[17]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            );
        // The five container layouts carried binding tags that mapBindings used to find them;
        // clearing the tags leaves those views' tags free once mapping is done.
        this.baseNavigationBarBarLayout.setTag(null);
        // setContainedBinding makes each nested binding a child of this one, so a rebind a child
        // requests is forwarded to this binding instead of being scheduled on its own.
        setContainedBinding(this.baseNavigationBarCreationAiHeader);
        setContainedBinding(this.baseNavigationBarCreationAnimatedGalleryGif);
        setContainedBinding(this.baseNavigationBarCreationAnimatedGiphy);
        setContainedBinding(this.baseNavigationBarCreationAnimatedHeader);
        this.baseNavigationBarCreationAnimatedLayout.setTag(null);
        setContainedBinding(this.baseNavigationBarCreationAnimatedRecordVideo);
        setContainedBinding(this.baseNavigationBarCreationAnimatedVideoGallery);
        this.baseNavigationBarCreationLinearLayout.setTag(null);
        setContainedBinding(this.baseNavigationBarCreationStaticCamera);
        setContainedBinding(this.baseNavigationBarCreationStaticGiphy);
        setContainedBinding(this.baseNavigationBarCreationStaticHeader);
        setContainedBinding(this.baseNavigationBarCreationStaticImage);
        this.baseNavigationBarCreationStaticLayout.setTag(null);
        setContainedBinding(this.baseNavigationBarCreationStaticWeb);
        setContainedBinding(this.baseNavigationBarHomeView);
        setContainedBinding(this.baseNavigationBarLikedView);
        setContainedBinding(this.baseNavigationBarProfileView);
        this.baseNavigationBarRootLayout.setTag(null);
        setContainedBinding(this.baseNavigationBarSearchView);
        // Stores this binding on the root view so it can be found from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Must come last: invalidateAll dereferences every child field, so calling it before the
        // super call and the contained-binding setup would hit null fields. It replaces the
        // all-ones initial mask with only the invalidateAll bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Forces a full rebind: it resets the dirty mask, invalidates all fifteen children and
     * requests a pass, so the next executeBindings re-applies the fixed icons, texts and item
     * kinds as well as the view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x10000 on its own is enough because both branches
                // in executeBindings test it (masks 0x10000 and 0x18000), so any view model or
                // child bits it overwrites are covered by the full pass.
                mDirtyFlags = 0x10000L;
        }
        // Children are invalidated before requestRebind, so their own passes, run from
        // executeBindingsOn, also redo everything.
        baseNavigationBarCreationAnimatedHeader.invalidateAll();
        baseNavigationBarCreationAnimatedRecordVideo.invalidateAll();
        baseNavigationBarCreationAnimatedGiphy.invalidateAll();
        baseNavigationBarCreationAnimatedVideoGallery.invalidateAll();
        baseNavigationBarCreationAnimatedGalleryGif.invalidateAll();
        baseNavigationBarCreationStaticHeader.invalidateAll();
        baseNavigationBarCreationStaticImage.invalidateAll();
        baseNavigationBarCreationStaticGiphy.invalidateAll();
        baseNavigationBarCreationStaticWeb.invalidateAll();
        baseNavigationBarCreationStaticCamera.invalidateAll();
        baseNavigationBarCreationAiHeader.invalidateAll();
        baseNavigationBarHomeView.invalidateAll();
        baseNavigationBarSearchView.invalidateAll();
        baseNavigationBarLikedView.invalidateAll();
        baseNavigationBarProfileView.invalidateAll();
        // Because the children are contained, this one request covers the whole tree.
        requestRebind();
    }

    /**
     * Reports whether this binding or any child has work queued. It checks its own mask under the
     * lock first, then asks each child in turn and returns at the first one that is pending. It
     * returns false only when the mask is 0 and no child is pending, as right after a pass that
     * saw no new changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts here, including the per-child bits 0x1 to 0x4000, which no branch
            // of executeBindings tests; they are cleared at the start of the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseNavigationBarCreationAnimatedHeader.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarCreationAnimatedRecordVideo.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarCreationAnimatedGiphy.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarCreationAnimatedVideoGallery.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarCreationAnimatedGalleryGif.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarCreationStaticHeader.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarCreationStaticImage.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarCreationStaticGiphy.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarCreationStaticWeb.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarCreationStaticCamera.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarCreationAiHeader.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarHomeView.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarSearchView.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarLikedView.hasPendingBindings()) {
            return true;
        }
        if (baseNavigationBarProfileView.hasPendingBindings()) {
            return true;
        }
        // Reached only when the own mask is 0 and all fifteen children report nothing pending.
        return false;
    }

    /**
     * Generic setter for callers that hold only a variable id; returns whether the id belongs to
     * this layout. Any id other than 44 leaves state untouched and returns false. For id 44, a
     * non-null object that is not a NavigationViewModel throws ClassCastException at the cast,
     * while null passes the cast and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the generated id of the viewModel variable
        if (44 == variableId) {
            setViewModel((com.dalberia.whatsticker.core.viewmodel.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x8000 so the next pass re-pushes it to the four bar items,
     * notifies property observers of variable 44 and schedules a rebind. Setting the same instance
     * again still triggers a pass, since there is no equality check. Example: from a clean mask,
     * the mask becomes 0x8000. In executeBindings, 0x8000 & 0x10000 is 0, so the fixed resources
     * are skipped, while 0x8000 & 0x18000 is nonzero, so setViewModel runs on each bar item.
     */
    @Override
    public void setViewModel(@Nullable com.dalberia.whatsticker.core.viewmodel.NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Passes the owner to the superclass and then to every child, so expressions inside the nested
     * item layouts follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationAnimatedHeader.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationAnimatedRecordVideo.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationAnimatedGiphy.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationAnimatedVideoGallery.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationAnimatedGalleryGif.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationStaticHeader.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationStaticImage.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationStaticGiphy.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationStaticWeb.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationStaticCamera.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarCreationAiHeader.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarHomeView.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarSearchView.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarLikedView.setLifecycleOwner(lifecycleOwner);
        baseNavigationBarProfileView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification for a local field id to the handler for one child. Ids 0 to 14
     * each map to exactly one child, in the order of the flag mapping. The cast assumes the object
     * registered under that id is the matching binding type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseNavigationBarCreationStaticWeb((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 1 :
                return onChangeBaseNavigationBarCreationStaticGiphy((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 2 :
                return onChangeBaseNavigationBarCreationAiHeader((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationHearderItemBinding) object, fieldId);
            case 3 :
                return onChangeBaseNavigationBarCreationAnimatedRecordVideo((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 4 :
                return onChangeBaseNavigationBarCreationStaticImage((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 5 :
                return onChangeBaseNavigationBarSearchView((com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding) object, fieldId);
            case 6 :
                return onChangeBaseNavigationBarCreationAnimatedGiphy((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 7 :
                return onChangeBaseNavigationBarCreationAnimatedHeader((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationHearderItemBinding) object, fieldId);
            case 8 :
                return onChangeBaseNavigationBarCreationStaticCamera((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 9 :
                return onChangeBaseNavigationBarCreationAnimatedVideoGallery((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 10 :
                return onChangeBaseNavigationBarLikedView((com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding) object, fieldId);
            case 11 :
                return onChangeBaseNavigationBarProfileView((com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding) object, fieldId);
            case 12 :
                return onChangeBaseNavigationBarCreationStaticHeader((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationHearderItemBinding) object, fieldId);
            case 13 :
                return onChangeBaseNavigationBarCreationAnimatedGalleryGif((com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding) object, fieldId);
            case 14 :
                return onChangeBaseNavigationBarHomeView((com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding) object, fieldId);
        }
        // Any id outside 0 to 14 returns false, so an unknown id never marks this binding dirty.
        return false;
    }
    /**
     * Handles a change from the StaticWeb child: field id 0 sets bit 0x1 and returns true to
     * report a change, and any other field id is ignored and returns false. The fourteen handlers
     * below follow the same pattern, each with its bit from the flag mapping.
     */
    private boolean onChangeBaseNavigationBarCreationStaticWeb(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding BaseNavigationBarCreationStaticWeb, int fieldId) {
        // Only field id 0 counts as a change; other ids from the same child are dropped without
        // touching the mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarCreationStaticGiphy(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding BaseNavigationBarCreationStaticGiphy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarCreationAiHeader(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationHearderItemBinding BaseNavigationBarCreationAiHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarCreationAnimatedRecordVideo(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding BaseNavigationBarCreationAnimatedRecordVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarCreationStaticImage(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding BaseNavigationBarCreationStaticImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarSearchView(com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding BaseNavigationBarSearchView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarCreationAnimatedGiphy(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding BaseNavigationBarCreationAnimatedGiphy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarCreationAnimatedHeader(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationHearderItemBinding BaseNavigationBarCreationAnimatedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarCreationStaticCamera(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding BaseNavigationBarCreationStaticCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarCreationAnimatedVideoGallery(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding BaseNavigationBarCreationAnimatedVideoGallery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarLikedView(com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding BaseNavigationBarLikedView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarProfileView(com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding BaseNavigationBarProfileView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarCreationStaticHeader(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationHearderItemBinding BaseNavigationBarCreationStaticHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseNavigationBarCreationAnimatedGalleryGif(com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBinding BaseNavigationBarCreationAnimatedGalleryGif, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last of the child handlers. Bit 0x4000 is the highest child bit, which leaves 0x8000 for the
     * view model and 0x10000 for invalidateAll with no overlap.
     */
    private boolean onChangeBaseNavigationBarHomeView(com.dalberia.whatsticker.databinding.BaseNavigationBarItemBinding BaseNavigationBarHomeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means that changes arriving during the pass set
        // fresh bits for the next pass instead of being lost or cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local, so all four bar items get the same instance even
        // if setViewModel runs during the pass.
        com.dalberia.whatsticker.core.viewmodel.NavigationViewModel viewModel = mViewModel;

        // The fixed setup runs only on full invalidation (the first bind after construction, or
        // any later invalidateAll). These values come from resources and enums, and no other bit
        // re-applies them.
        if ((dirtyFlags & 0x10000L) != 0) {
            // The AI header hides its chevron, while the animated and static headers below show
            // one. AppCompatResources.getDrawable is used for every icon so that vector drawables
            // resolve on older platform versions.
            this.baseNavigationBarCreationAiHeader.setChevronVisible(false);
            this.baseNavigationBarCreationAiHeader.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.sticker_ai));
            this.baseNavigationBarCreationAiHeader.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.ai_stickers_title));
            this.baseNavigationBarCreationAnimatedGalleryGif.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.select_gif_icon));
            this.baseNavigationBarCreationAnimatedGalleryGif.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.select_gif));
            // The animated and static Giphy items share the same drawable and the same string
            // resource; they differ only in which container slot they sit in.
            this.baseNavigationBarCreationAnimatedGiphy.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.giphy_icon));
            this.baseNavigationBarCreationAnimatedGiphy.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.giphy));
            this.baseNavigationBarCreationAnimatedHeader.setChevronVisible(true);
            this.baseNavigationBarCreationAnimatedHeader.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.animated_sticker_icon));
            this.baseNavigationBarCreationAnimatedHeader.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.animated_stickers_title));
            this.baseNavigationBarCreationAnimatedRecordVideo.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.video_icon));
            this.baseNavigationBarCreationAnimatedRecordVideo.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.record_video));
            this.baseNavigationBarCreationAnimatedVideoGallery.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.video_gallery_icon));
            this.baseNavigationBarCreationAnimatedVideoGallery.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.video_library));
            this.baseNavigationBarCreationStaticCamera.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.camera_icon));
            this.baseNavigationBarCreationStaticCamera.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.take_picture));
            this.baseNavigationBarCreationStaticGiphy.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.giphy_icon));
            this.baseNavigationBarCreationStaticGiphy.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.giphy));
            this.baseNavigationBarCreationStaticHeader.setChevronVisible(true);
            this.baseNavigationBarCreationStaticHeader.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.static_sticker_icon));
            this.baseNavigationBarCreationStaticHeader.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.static_stickers_title));
            this.baseNavigationBarCreationStaticImage.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.image_icon));
            this.baseNavigationBarCreationStaticImage.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.photo_library));
            this.baseNavigationBarCreationStaticWeb.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.dalberia.whatsticker.R.drawable.search_icon));
            this.baseNavigationBarCreationStaticWeb.setTextString(getRoot().getResources().getString(com.dalberia.whatsticker.R.string.web_search));
            // Each bar item gets a fixed BaseNavigationItem kind (HOME, LIKED, PROFILE or SEARCH),
            // which is set only in this full-invalidation branch.
            this.baseNavigationBarHomeView.setBaseNavigationItem(com.dalberia.whatsticker.core.models.BaseNavigationItem.HOME);
            this.baseNavigationBarLikedView.setBaseNavigationItem(com.dalberia.whatsticker.core.models.BaseNavigationItem.LIKED);
            this.baseNavigationBarProfileView.setBaseNavigationItem(com.dalberia.whatsticker.core.models.BaseNavigationItem.PROFILE);
            this.baseNavigationBarSearchView.setBaseNavigationItem(com.dalberia.whatsticker.core.models.BaseNavigationItem.SEARCH);
        }
        // Mask 0x18000 combines the view model bit 0x8000 and the invalidateAll bit 0x10000, so
        // the model is re-pushed after setViewModel or a full invalidation. Example: dirtyFlags
        // 0x10000 gives 0x10000 & 0x18000 = 0x10000, which is nonzero; dirtyFlags 0x20 gives 0, so
        // the model is not pushed again. A null model is passed on unchanged.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.baseNavigationBarHomeView.setViewModel(viewModel);
            this.baseNavigationBarLikedView.setViewModel(viewModel);
            this.baseNavigationBarProfileView.setViewModel(viewModel);
            this.baseNavigationBarSearchView.setViewModel(viewModel);
        }
        // Children run after this binding has set their variables, so their pass in the same round
        // already sees the new icons, texts and view model. executeBindingsOn runs each child's
        // pending bindings in the order listed.
        executeBindingsOn(baseNavigationBarCreationAnimatedHeader);
        executeBindingsOn(baseNavigationBarCreationAnimatedRecordVideo);
        executeBindingsOn(baseNavigationBarCreationAnimatedGiphy);
        executeBindingsOn(baseNavigationBarCreationAnimatedVideoGallery);
        executeBindingsOn(baseNavigationBarCreationAnimatedGalleryGif);
        executeBindingsOn(baseNavigationBarCreationStaticHeader);
        executeBindingsOn(baseNavigationBarCreationStaticImage);
        executeBindingsOn(baseNavigationBarCreationStaticGiphy);
        executeBindingsOn(baseNavigationBarCreationStaticWeb);
        executeBindingsOn(baseNavigationBarCreationStaticCamera);
        executeBindingsOn(baseNavigationBarCreationAiHeader);
        executeBindingsOn(baseNavigationBarHomeView);
        executeBindingsOn(baseNavigationBarSearchView);
        executeBindingsOn(baseNavigationBarLikedView);
        executeBindingsOn(baseNavigationBarProfileView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseNavigationBarCreationStaticWeb
        flag 1 (0x2L): baseNavigationBarCreationStaticGiphy
        flag 2 (0x4L): baseNavigationBarCreationAiHeader
        flag 3 (0x8L): baseNavigationBarCreationAnimatedRecordVideo
        flag 4 (0x10L): baseNavigationBarCreationStaticImage
        flag 5 (0x20L): baseNavigationBarSearchView
        flag 6 (0x40L): baseNavigationBarCreationAnimatedGiphy
        flag 7 (0x80L): baseNavigationBarCreationAnimatedHeader
        flag 8 (0x100L): baseNavigationBarCreationStaticCamera
        flag 9 (0x200L): baseNavigationBarCreationAnimatedVideoGallery
        flag 10 (0x400L): baseNavigationBarLikedView
        flag 11 (0x800L): baseNavigationBarProfileView
        flag 12 (0x1000L): baseNavigationBarCreationStaticHeader
        flag 13 (0x2000L): baseNavigationBarCreationAnimatedGalleryGif
        flag 14 (0x4000L): baseNavigationBarHomeView
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidateAll
    flag mapping end*/
}
