/*
 * Binds the sticker-decoration bottom menu layout to a DecorateStickerViewModel. Nine included
 * sub-bindings get fixed labels, icons and click listeners: five bottom items, one colour-button
 * layout and three bordered text buttons. The five bottom items also follow the view model's
 * current mode. setViewmodel, invalidateAll and the onChange handlers record changes as bits in
 * mDirtyFlags, and executeBindings consumes that mask, updates the views, then runs each included
 * binding. Clicks come back through _internalCallbackOnClick with an id from 1 to 8, which becomes
 * a DecorateStickerMode passed to the view model's setCurrentModeOnClick.
 */
package com.dalberia.whatsticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalberia.whatsticker.BR;
import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode;

public class DecorateStickerBottomMenuBindingImpl extends DecorateStickerBottomMenuBinding implements com.dalberia.whatsticker.generated.callback.OnClickListener.Listener {

    /**
     * Maps a host slot to the layouts included inside it. Slot 1 holds the five bottom items in
     * slots 4 to 8, slot 2 holds the colour layout in slot 9, and slot 3 holds the three bordered
     * buttons in slots 10 to 12. The 18 here must match the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions are given slots 13 to 17, so the superclass
     * constructor can receive them from the same array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"decorate_sticker_bottom_item", "decorate_sticker_bottom_item", "decorate_sticker_bottom_item", "decorate_sticker_bottom_item", "decorate_sticker_bottom_item"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.dalberia.whatsticker.R.layout.decorate_sticker_bottom_item,
                com.dalberia.whatsticker.R.layout.decorate_sticker_bottom_item,
                com.dalberia.whatsticker.R.layout.decorate_sticker_bottom_item,
                com.dalberia.whatsticker.R.layout.decorate_sticker_bottom_item,
                com.dalberia.whatsticker.R.layout.decorate_sticker_bottom_item});
        sIncludes.setIncludes(2, 
            new String[] {"colors_button_layout"},
            new int[] {9},
            new int[] {com.dalberia.whatsticker.R.layout.colors_button_layout});
        sIncludes.setIncludes(3, 
            new String[] {"creation_text_button_border", "creation_text_button_border", "creation_text_button_border"},
            new int[] {10, 11, 12},
            new int[] {com.dalberia.whatsticker.R.layout.creation_text_button_border,
                com.dalberia.whatsticker.R.layout.creation_text_button_border,
                com.dalberia.whatsticker.R.layout.creation_text_button_border});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.decorateStickerBottomMenuScrollableView, 13);
        sViewsWithIds.put(R.id.decorateStickerBottomCurrentProgressView, 14);
        sViewsWithIds.put(R.id.decorateStickerBottomMenuExtraLayout, 15);
        sViewsWithIds.put(R.id.decorateBorderStickerViewSeekbarView, 16);
        sViewsWithIds.put(R.id.decorateBorderStickerViewRestoreBorder, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Holds the bottom items from slots 4, 5, 7 and 8 (text, emoji, image, outline); the sticker
     * item in slot 6 is the superclass field include3.
     */
    @NonNull
    private final com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding mboundView11;
    @NonNull
    private final com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding mboundView12;
    @NonNull
    private final com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding mboundView13;
    @NonNull
    private final com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding mboundView14;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The eight click wrappers are built in the constructor with ids 1 to 8 and report clicks back
     * to _internalCallbackOnClick, where the id picks the requested mode.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the view tree under root and fills an 18-slot array using sIncludes and
     * sViewsWithIds, which the private constructor then unpacks.
     */
    public DecorateStickerBottomMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DecorateStickerBottomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields; ids 0 to 5 are the ones onFieldChange
        // dispatches on.
        super(bindingComponent, root, 6
            , (com.dalberia.whatsticker.databinding.ColorsButtonLayoutBinding) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.SeekBar) bindings[16]
            , (com.dalberia.whatsticker.ui.custom_views.sticker_creation.CurrentProgressView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (com.dalberia.whatsticker.databinding.CreationTextButtonBorderBinding) bindings[11]
            , (com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding) bindings[6]
            , (com.dalberia.whatsticker.databinding.CreationTextButtonBorderBinding) bindings[10]
            , (com.dalberia.whatsticker.databinding.CreationTextButtonBorderBinding) bindings[12]
            );
        // Registers each included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.decorateBorderStickerColorInclude);
        // Clears the tag that was used to find this view while mapping, since the view is now held
        // directly.
        this.decorateStickerBottomMenuImageLayout.setTag(null);
        this.decorateStickerBottomMenuOutlineLayout.setTag(null);
        setContainedBinding(this.include10);
        setContainedBinding(this.include3);
        setContainedBinding(this.include6);
        setContainedBinding(this.include9);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding) bindings[7];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding) bindings[8];
        setContainedBinding(this.mboundView14);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 3);
        // The first pass needs the 0x80 bit so that listeners, labels and the mode-dependent icons
        // are all set before the menu is shown.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x80 instead of OR-ing into it. That bit is inside the 0xc8 test, so
     * both the fixed-content block and the mode block rerun. Each include is invalidated too, so
     * they redraw fully when executeBindingsOn reaches them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        include3.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        decorateBorderStickerColorInclude.invalidateAll();
        include6.invalidateAll();
        include10.invalidateAll();
        include9.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask under the lock first, then each of the nine includes. It
     * returns false only when all of them are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (include3.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (decorateBorderStickerColorInclude.hasPendingBindings()) {
            return true;
        }
        if (include6.hasPendingBindings()) {
            return true;
        }
        if (include10.hasPendingBindings()) {
            return true;
        }
        if (include9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 45 is the one setViewmodel notifies, so only the view model variable is accepted. Any
     * other id returns false and changes nothing, and a non-null object of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewmodel((com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed; the next pass then finds no mode, selects neither item and
     * passes true to every mode-driven alpha flag.
     */
    @Override
    public void setViewmodel(@Nullable com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is in the 0xc8 mask, so the next pass re-reads getCurrentMode from the new
            // view model and moves the LiveData registration to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * LiveData in data binding is only observed while a lifecycle owner is set. Without this call,
     * changes to currentMode never reach onFieldChange, and the owner is pushed to every include
     * so their own LiveData works too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        include3.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        decorateBorderStickerColorInclude.setLifecycleOwner(lifecycleOwner);
        include6.setLifecycleOwner(lifecycleOwner);
        include10.setLifecycleOwner(lifecycleOwner);
        include9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids map to dirty bits: 0 is include3 (0x1), 1 is include6 (0x2), 2 is include10
     * (0x4), 3 is currentMode (0x8), 4 is include9 (0x10) and 5 is the colour include (0x20).
     * Returning true makes the caller schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude3((com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding) object, fieldId);
            case 1 :
                return onChangeInclude6((com.dalberia.whatsticker.databinding.CreationTextButtonBorderBinding) object, fieldId);
            case 2 :
                return onChangeInclude10((com.dalberia.whatsticker.databinding.CreationTextButtonBorderBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelCurrentMode((androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode>) object, fieldId);
            case 4 :
                return onChangeInclude9((com.dalberia.whatsticker.databinding.CreationTextButtonBorderBinding) object, fieldId);
            case 5 :
                return onChangeDecorateBorderStickerColorInclude((com.dalberia.whatsticker.databinding.ColorsButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit and returns true; any property-specific id
     * returns false and schedules nothing.
     */
    private boolean onChangeInclude3(com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBinding Include3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude6(com.dalberia.whatsticker.databinding.CreationTextButtonBorderBinding Include6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude10(com.dalberia.whatsticker.databinding.CreationTextButtonBorderBinding Include10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls inside the 0xc8 test, so a new mode value reruns the selection and alpha
     * updates.
     */
    private boolean onChangeViewmodelCurrentMode(androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode> ViewmodelCurrentMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude9(com.dalberia.whatsticker.databinding.CreationTextButtonBorderBinding Include9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDecorateBorderStickerColorInclude(com.dalberia.whatsticker.databinding.ColorsButtonLayoutBinding DecorateBorderStickerColorInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits and schedules another pass rather than being lost. The mask 0xc8 is 0x80
     * (full refresh), 0x40 (new view model) and 0x8 (mode changed).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelCurrentModeGetValueImageIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueImageIsSelected = false;
        android.graphics.drawable.Drawable viewmodelCurrentModeGetValueImageIsSelectedJavaLangObjectNullDecorateStickerBottomMenuImageLayoutAndroidDrawableImageIconDecorateStickerBottomMenuImageLayoutAndroidDrawableImageIconSelected = null;
        com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel viewmodel = mViewmodel;
        com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode viewmodelCurrentModeGetValue = null;
        boolean viewmodelCurrentModeGetValueOutlineIsNotSelected = false;
        androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode> viewmodelCurrentMode = null;
        android.graphics.drawable.Drawable viewmodelCurrentModeGetValueOutlineIsSelectedOutlineIconSelectedViewmodelCurrentModeGetValueOutlineIsSelectedJavaLangObjectNullDecorateStickerBottomMenuOutlineLayoutAndroidDrawableBorderIconSelectedDecorateStickerBottomMenuOutlineLayoutAndroidDrawableBorderIcon = null;
        boolean viewmodelCurrentModeGetValueOutlineIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueOutlineIsSelectedTrue = false;

        // For example, if only 0x1 is set (the sticker include changed), 0x1 & 0xc8 is 0, so this
        // block is skipped and the mode-driven views keep their values.
        if ((dirtyFlags & 0xc8L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getCurrentMode()
                    viewmodelCurrentMode = viewmodel.getCurrentMode();
                }
                // Called even when the LiveData is null. Re-registering under id 3 moves
                // observation to the current view model's LiveData, or drops it, so a replaced
                // view model stops driving this binding.
                updateLiveDataRegistration(3, viewmodelCurrentMode);


                if (viewmodelCurrentMode != null) {
                    // read viewmodel.currentMode.getValue()
                    viewmodelCurrentModeGetValue = viewmodelCurrentMode.getValue();
                }
                // Modes are compared by reference with the enum constants. A null mode (no view
                // model, no LiveData or no value yet) makes both tests false.
                viewmodelCurrentModeGetValueImageIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueImageIsSelected = (viewmodelCurrentModeGetValue) == (DecorateStickerMode.IMAGE);
                viewmodelCurrentModeGetValueOutlineIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueOutlineIsSelectedTrue = (viewmodelCurrentModeGetValue) == (DecorateStickerMode.OUTLINE);
            // These extra bits are set only on the local copy to record which branch was taken;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewmodelCurrentModeGetValueImageIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueImageIsSelected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewmodelCurrentModeGetValueOutlineIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueOutlineIsSelectedTrue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // This flag feeds setAlpha on the text, emoji, sticker and image items. With mode
                // OUTLINE it is false for all four, the same state in which the click handlers
                // ignore those items.
                viewmodelCurrentModeGetValueOutlineIsNotSelected = !viewmodelCurrentModeGetValueOutlineIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueOutlineIsSelectedTrue;

                // read viewmodel.currentMode.getValue() == DecorateStickerMode.OUTLINE ?
                viewmodelCurrentModeGetValueOutlineIsSelectedOutlineIconSelectedViewmodelCurrentModeGetValueOutlineIsSelectedJavaLangObjectNullDecorateStickerBottomMenuOutlineLayoutAndroidDrawableBorderIconSelectedDecorateStickerBottomMenuOutlineLayoutAndroidDrawableBorderIcon = ((viewmodelCurrentModeGetValueOutlineIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueOutlineIsSelectedTrue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.border_icon_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.border_icon)));
                // read viewmodel.currentMode.getValue() == DecorateStickerMode.IMAGE ?
                viewmodelCurrentModeGetValueImageIsSelectedJavaLangObjectNullDecorateStickerBottomMenuImageLayoutAndroidDrawableImageIconDecorateStickerBottomMenuImageLayoutAndroidDrawableImageIconSelected = ((viewmodelCurrentModeGetValueImageIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueImageIsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.image_icon_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.image_icon)));
        }
        // Runs only on a full refresh. It installs the listeners, string labels, fixed icons and
        // hidden pro indicators. The image and outline items get no fixed icon here, because the
        // mode block supplies theirs.
        if ((dirtyFlags & 0x80L) != 0) {

            this.include10.getRoot().setOnClickListener(mCallback7);
            this.include10.setLabel(getRoot().getResources().getString(R.string.web_search_creation));
            this.include3.getRoot().setOnClickListener(mCallback3);
            this.include3.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.sticker_icon));
            this.include3.setHideProIndicator(true);
            this.include3.setLabelTitle(getRoot().getResources().getString(R.string.sticker));
            this.include6.getRoot().setOnClickListener(mCallback6);
            this.include6.setLabel(getRoot().getResources().getString(R.string.giphy));
            this.include9.getRoot().setOnClickListener(mCallback8);
            this.include9.setLabel(getRoot().getResources().getString(R.string.library));
            this.mboundView11.getRoot().setOnClickListener(mCallback1);
            this.mboundView11.setHideProIndicator(true);
            this.mboundView11.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.text_icon));
            this.mboundView11.setLabelTitle(getRoot().getResources().getString(R.string.add_text));
            this.mboundView12.getRoot().setOnClickListener(mCallback2);
            this.mboundView12.setHideProIndicator(true);
            this.mboundView12.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.emoji_icon));
            this.mboundView12.setLabelTitle(getRoot().getResources().getString(R.string.add_emoji));
            this.mboundView13.getRoot().setOnClickListener(mCallback4);
            this.mboundView13.setHideProIndicator(true);
            this.mboundView13.setLabelTitle(getRoot().getResources().getString(R.string.add_image));
            this.mboundView14.getRoot().setOnClickListener(mCallback5);
            // The outline item's alpha flag is fixed to true here and is never changed by the mode
            // block, unlike the other four items.
            this.mboundView14.setAlpha(true);
            this.mboundView14.setHideProIndicator(true);
            this.mboundView14.setLabelTitle(getRoot().getResources().getString(R.string.outline));
        }
        // Example: with mode IMAGE, the image item is selected and shows image_icon_selected, the
        // outline item is unselected and shows border_icon, and all four alpha flags are true.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.include3.setAlpha(viewmodelCurrentModeGetValueOutlineIsNotSelected);
            this.mboundView11.setAlpha(viewmodelCurrentModeGetValueOutlineIsNotSelected);
            this.mboundView12.setAlpha(viewmodelCurrentModeGetValueOutlineIsNotSelected);
            this.mboundView13.setSelected(viewmodelCurrentModeGetValueImageIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueImageIsSelected);
            this.mboundView13.setAlpha(viewmodelCurrentModeGetValueOutlineIsNotSelected);
            this.mboundView13.setImage(viewmodelCurrentModeGetValueImageIsSelectedJavaLangObjectNullDecorateStickerBottomMenuImageLayoutAndroidDrawableImageIconDecorateStickerBottomMenuImageLayoutAndroidDrawableImageIconSelected);
            this.mboundView14.setSelected(viewmodelCurrentModeGetValueOutlineIsSelectedJavaLangObjectNullViewmodelCurrentModeGetValueOutlineIsSelectedTrue);
            this.mboundView14.setImage(viewmodelCurrentModeGetValueOutlineIsSelectedOutlineIconSelectedViewmodelCurrentModeGetValueOutlineIsSelectedJavaLangObjectNullDecorateStickerBottomMenuOutlineLayoutAndroidDrawableBorderIconSelectedDecorateStickerBottomMenuOutlineLayoutAndroidDrawableBorderIcon);
        }
        // Each include runs after this binding has pushed its values into it, so the new labels
        // and images appear in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(include3);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(decorateBorderStickerColorInclude);
        executeBindingsOn(include6);
        executeBindingsOn(include10);
        executeBindingsOn(include9);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the click wrappers: 1 is text (TEXT), 2 is emoji (EMOJI), 3 is
        // sticker (PICK_STICKER), 4 is image (IMAGE), 5 is outline (OUTLINE), 6 is Giphy (GIPHY),
        // 7 is web search (PICK_WEB) and 8 is library (PICK_GALLERY). Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // The view model is read from the field at click time, so a click that arrives
                // after setViewmodel(null) is dropped.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode> viewmodelCurrentMode = viewmodel.getCurrentMode();
                    // ignored while the outline mode is active
                    if (viewmodelCurrentMode != null && viewmodelCurrentMode.getValue() != DecorateStickerMode.OUTLINE) {
                        viewmodel.setCurrentModeOnClick((DecorateStickerMode.TEXT), callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // viewmodel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode> viewmodelCurrentMode = viewmodel.getCurrentMode();
                    // ignored while the outline mode is active
                    if (viewmodelCurrentMode != null && viewmodelCurrentMode.getValue() != DecorateStickerMode.OUTLINE) {
                        viewmodel.setCurrentModeOnClick((DecorateStickerMode.EMOJI), callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                // viewmodel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode> viewmodelCurrentMode = viewmodel.getCurrentMode();
                    // ignored while the outline mode is active
                    if (viewmodelCurrentMode != null && viewmodelCurrentMode.getValue() != DecorateStickerMode.OUTLINE) {
                        viewmodel.setCurrentModeOnClick((DecorateStickerMode.PICK_STICKER), callbackArg_0);
                    }
                }
                break;
            }
            case 4: {
                // viewmodel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.DecorateStickerMode> viewmodelCurrentMode = viewmodel.getCurrentMode();
                    // ignored while the outline mode is active
                    if (viewmodelCurrentMode != null && viewmodelCurrentMode.getValue() != DecorateStickerMode.OUTLINE) {
                        viewmodel.setCurrentModeOnClick((DecorateStickerMode.IMAGE), callbackArg_0);
                    }
                }
                break;
            }
            // The outline click is not gated on the current mode. It reaches the view model even
            // when OUTLINE is already current.
            case 5: {
                // viewmodel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.setCurrentModeOnClick((DecorateStickerMode.OUTLINE), callbackArg_0);
                }
                break;
            }
            // The Giphy, web search and library clicks are likewise passed on in every mode,
            // including OUTLINE.
            case 6: {
                // viewmodel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.setCurrentModeOnClick((DecorateStickerMode.GIPHY), callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewmodel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.setCurrentModeOnClick((DecorateStickerMode.PICK_WEB), callbackArg_0);
                }
                break;
            }
            case 8: {
                // viewmodel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.DecorateStickerViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.setCurrentModeOnClick((DecorateStickerMode.PICK_GALLERY), callbackArg_0);
                }
                break;
            }
        }
    }
}
