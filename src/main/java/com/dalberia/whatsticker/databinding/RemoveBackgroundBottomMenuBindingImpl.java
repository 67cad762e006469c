/*
 * Binds the background-removal bottom menu layout to a RemoveBackgroundViewModel and a
 * userIsNotPro flag, and sends six click sources and a free-hand size SeekBar back into the view
 * model. Setters and observed changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the instance lock, recomputes only the
 * values whose inputs changed, and pushes them to the views and to three included item bindings
 * before flushing those items. The currentMode LiveData decides which of the eraser and restore
 * texts is highlighted, whether the free-hand item shows as selected, and whether the auto and
 * magic items are enabled.
 */
package com.dalberia.whatsticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode;

public class RemoveBackgroundBottomMenuBindingImpl extends RemoveBackgroundBottomMenuBinding implements com.dalberia.whatsticker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 16 slots in all. The slot 1 layout hosts three copies of the same
        // item layout, placed in slots 6, 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"remove_background_bottom_item", "remove_background_bottom_item", "remove_background_bottom_item"},
            new int[] {6, 7, 8},
            new int[] {com.dalberia.whatsticker.R.layout.remove_background_bottom_item,
                com.dalberia.whatsticker.R.layout.remove_background_bottom_item,
                com.dalberia.whatsticker.R.layout.remove_background_bottom_item});
        // Views that carry an id but no binding expression are mapped to slots 9 to 15, so
        // mapBindings can still place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.removeBackgroundBottomCurrentProgressView, 9);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.constraintLayout2, 10);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.removeBackgroundFragmentMagicSeekbarLayout, 11);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.removeBackgroundFragmentMagicSeekbarView, 12);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.removeBackgroundBottomRestoreSelection, 13);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.removeBackgroundBottomFreeHandLayout, 14);
        sViewsWithIds.put(com.dalberia.whatsticker.R.id.spacea, 15);
    }
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id it was built with. The
     * field number is eight more than that id, so mCallback9 carries id 1 and mCallback14 carries
     * id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * This SeekBar listener adapter is created on the first pass that has a non-null view model.
     * After that it is only re-pointed at the current view model.
     */
    @Nullable
    private OnProgressChangedImpl mViewModelFreeHandSizeChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    /* flag mapping
        flag 0 (0x1L): removeBackgroundBottomSelectAllView
        flag 1 (0x2L): viewModel.currentMode
        flag 2 (0x4L): removeBackgroundBottomFreeHandView
        flag 3 (0x8L): removeBackgroundBottomMagicView
        flag 4 (0x10L): userIsNotPro
        flag 5 (0x20L): viewModel
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array using the include and id
     * tables above. The private constructor then unpacks that array.
     */
    public RemoveBackgroundBottomMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RemoveBackgroundBottomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields this binding observes, 0 to 3, matching the cases in
        // onFieldChange. Each cast fixes a slot's view type, so moving a view to another slot in
        // the layout breaks here.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.dalberia.whatsticker.ui.custom_views.sticker_creation.CurrentProgressView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) bindings[8]
            , (com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.Space) bindings[15]
            );
        // Clearing the tags removes the markers that the mapping step left on the bound views.
        this.removeBackgroundBottomFreeHandSeekbarView.setTag(null);
        this.removeBackgroundBottomFreeHandUndoView.setTag(null);
        // The three item bindings are linked as contained bindings. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings each reach into them as well.
        setContainedBinding(this.removeBackgroundBottomFreeHandView);
        setContainedBinding(this.removeBackgroundBottomMagicView);
        this.removeBackgroundBottomMainLayout.setTag(null);
        this.removeBackgroundBottomMenuEraserTextView.setTag(null);
        this.removeBackgroundBottomMenuParent.setTag(null);
        this.removeBackgroundBottomMenuRestoreTextView.setTag(null);
        setContainedBinding(this.removeBackgroundBottomSelectAllView);
        setRootTag(root);
        // listeners
        mCallback11 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.dalberia.whatsticker.generated.callback.OnClickListener(this, 2);
        // This must run after the listeners are built, because the invalidate-all pass attaches
        // them. Setting everything dirty makes listeners, labels and icons appear even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, above the six mapped flags. Assigning it instead
                // of OR-ing loses nothing, because every mask tested in executeBindings contains
                // 0x40.
                mDirtyFlags = 0x40L;
        }
        // The items are invalidated as well, since their own state is bound separately and flushed
        // at the end of executeBindings.
        removeBackgroundBottomSelectAllView.invalidateAll();
        removeBackgroundBottomMagicView.invalidateAll();
        removeBackgroundBottomFreeHandView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use. Any of the three items with
        // unapplied changes also makes this return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (removeBackgroundBottomSelectAllView.hasPendingBindings()) {
            return true;
        }
        if (removeBackgroundBottomMagicView.hasPendingBindings()) {
            return true;
        }
        if (removeBackgroundBottomFreeHandView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 43 and 44 are the layout's userIsNotPro and viewModel variables. Any other id
        // returns false, so the caller knows this layout lacks that variable. A value of the wrong
        // type fails the cast with ClassCastException.
        if (43 == variableId) {
            setUserIsNotPro((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setViewModel((com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserIsNotPro(@Nullable java.lang.Boolean UserIsNotPro) {
        this.mUserIsNotPro = UserIsNotPro;
        synchronized(this) {
            // 0x10 appears only in the 0x50 mask, so changing this flag recomputes just the magic
            // item's pro state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in both 0x60 and 0x62. A new view model therefore re-points the SeekBar
            // listener and re-reads currentMode, which moves the LiveData observation to the new
            // model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each item gets the same owner, so any LiveData they bind follows the same lifecycle as
        // currentMode here.
        super.setLifecycleOwner(lifecycleOwner);
        removeBackgroundBottomSelectAllView.setLifecycleOwner(lifecycleOwner);
        removeBackgroundBottomMagicView.setLifecycleOwner(lifecycleOwner);
        removeBackgroundBottomFreeHandView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the flag mapping: 1 is currentMode, and 0, 2 and 3 are the items. A
        // handler sets its bit only for fieldId 0, a change to the whole object. Returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRemoveBackgroundBottomSelectAllView((com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentMode((androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode>) object, fieldId);
            case 2 :
                return onChangeRemoveBackgroundBottomFreeHandView((com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) object, fieldId);
            case 3 :
                return onChangeRemoveBackgroundBottomMagicView((com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemoveBackgroundBottomSelectAllView(com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding RemoveBackgroundBottomSelectAllView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Runs when currentMode emits. 0x2 lies in mask 0x62, so the next pass restyles the eraser and
     * restore texts and the free-hand, auto and magic items.
     */
    private boolean onChangeViewModelCurrentMode(androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode> ViewModelCurrentMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoveBackgroundBottomFreeHandView(com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding RemoveBackgroundBottomFreeHandView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoveBackgroundBottomMagicView(com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBinding RemoveBackgroundBottomMagicView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags happen in one locked step. A setter that runs during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        java.lang.Boolean userIsNotPro = mUserIsNotPro;
        RemoveBackgroundViewModel viewModel = mViewModel;
        boolean notUserIsNotPro = false;
        OnProgressChangedImpl viewModelFreeHandSizeChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        MutableLiveData<BackgroundRemoverMode> viewModelCurrentMode = null;
        BackgroundRemoverMode viewModelCurrentModeGetValue = null;
        boolean notErase = false;
        boolean isRestore = false;
        boolean isErase = false;
        int restoreTextColor = 0;
        Drawable restoreBackground = null;
        int eraserTextColor = 0;
        Drawable eraserBackground = null;
        boolean freeHandSelected = false;
        Drawable freeHandImage = null;
        boolean selectionModesEnabled = false;

        // safeUnbox turns a null Boolean into false. So null gives notUserIsNotPro true, false
        // gives true, and true gives false.
        if ((dirtyFlags & 0x50L) != 0) {
            // read !userIsNotPro
            notUserIsNotPro = !ViewDataBinding.safeUnbox(userIsNotPro);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The SeekBar adapter is refreshed only when the view model itself changed (0x60), not
            // on a mode change alone. With a null view model the local stays null.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel::freeHandSizeChanged
                if (this.mViewModelFreeHandSizeChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) {
                    this.mViewModelFreeHandSizeChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl();
                }
                // setValue returns null for a null view model, so nothing is passed on to the
                // SeekBar in that case.
                viewModelFreeHandSizeChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = this.mViewModelFreeHandSizeChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged.setValue(viewModel);
            }
            if (viewModel != null) {
                // read viewModel.getCurrentMode()
                viewModelCurrentMode = viewModel.getCurrentMode();
            }
            // Registers currentMode as observed local field 1, so its emissions reach
            // onChangeViewModelCurrentMode. Passing null drops the earlier observation, and
            // running on every 0x62 pass moves the observer when the view model is swapped.
            updateLiveDataRegistration(1, viewModelCurrentMode);
            if (viewModelCurrentMode != null) {
                // read viewModel.currentMode.getValue()
                viewModelCurrentModeGetValue = viewModelCurrentMode.getValue();
            }

            // A null mode, whether from a missing view model, LiveData or value, counts as neither
            // ERASE nor RESTORE. That gives notErase true, and isRestore and isErase false.
            notErase = viewModelCurrentModeGetValue != BackgroundRemoverMode.ERASE;
            isRestore = viewModelCurrentModeGetValue == BackgroundRemoverMode.RESTORE;
            isErase = viewModelCurrentModeGetValue == BackgroundRemoverMode.ERASE;

            // The local dirtyFlags also records each chosen branch in bits above 0x40. Bit 0x400,
            // meaning the mode is not ERASE, is read again when selectionModesEnabled is computed.
            dirtyFlags |= notErase ? 0x400L : 0x200L;
            dirtyFlags |= isRestore ? 0x10000L | 0x40000L : 0x8000L | 0x20000L;
            dirtyFlags |= isErase ? 0x1000L | 0x4000L | 0x400000L : 0x800L | 0x2000L | 0x200000L;

            // The selected mode's text is white on the selected background, and the other text is
            // accent_dark_2 with no background. For example, RESTORE makes the restore text white
            // with a background and leaves the eraser text accent_dark_2 with none.
            restoreTextColor = isRestore ? getColorFromResource(this.removeBackgroundBottomMenuRestoreTextView, R.color.white) : getColorFromResource(this.removeBackgroundBottomMenuRestoreTextView, R.color.accent_dark_2);
            restoreBackground = isRestore ? AppCompatResources.getDrawable(this.removeBackgroundBottomMenuRestoreTextView.getContext(), R.drawable.eraser_button_text_selected) : null;
            eraserTextColor = isErase ? getColorFromResource(this.removeBackgroundBottomMenuEraserTextView, R.color.white) : getColorFromResource(this.removeBackgroundBottomMenuEraserTextView, R.color.accent_dark_2);
            eraserBackground = isErase ? AppCompatResources.getDrawable(this.removeBackgroundBottomMenuEraserTextView.getContext(), R.drawable.eraser_button_text_selected) : null;

            // free hand is selected while erasing or restoring
            freeHandSelected = isRestore || isErase;
            dirtyFlags |= freeHandSelected ? 0x100L : 0x80L;
            // Free-hand shows the selected icon for ERASE and RESTORE, and the plain icon for any
            // other mode or a null mode.
            freeHandImage = AppCompatResources.getDrawable(getRoot().getContext(), freeHandSelected ? R.drawable.free_hand_icon_selected : R.drawable.free_hand_icon);

            // auto and magic are only active outside erase and restore
            selectionModesEnabled = (dirtyFlags & 0x400L) != 0 && viewModelCurrentModeGetValue != BackgroundRemoverMode.RESTORE && notErase;
            // Tracing selectionModesEnabled: ERASE leaves 0x400 unset, so it is false. RESTORE
            // sets 0x400 but fails the RESTORE test, so it is false. MAGIC, AI or null pass all
            // three tests, so it is true.
            dirtyFlags |= selectionModesEnabled ? 0x100000L : 0x80000L;
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // Only the progress-changed slot is filled; the start and stop tracking handlers are
            // null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.removeBackgroundBottomFreeHandSeekbarView, null, null, viewModelFreeHandSizeChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, null);
        }
        // One-time setup on invalidate-all: click listeners, fixed labels and icons, and the
        // free-hand item's alpha flag, none of which depend on the variables.
        if ((dirtyFlags & 0x40L) != 0) {
            // Source ids by view: undo is 6, free-hand item 3, magic item 2, eraser text 5,
            // restore text 4, select-all item 1.
            this.removeBackgroundBottomFreeHandUndoView.setOnClickListener(mCallback14);
            this.removeBackgroundBottomFreeHandView.getRoot().setOnClickListener(mCallback11);
            // Free-hand gets a constant true here. Auto and magic instead follow
            // selectionModesEnabled in the 0x62 block.
            this.removeBackgroundBottomFreeHandView.setAlpha(true);
            this.removeBackgroundBottomFreeHandView.setLabelTitle(getRoot().getResources().getString(R.string.free_hand));
            this.removeBackgroundBottomMagicView.getRoot().setOnClickListener(mCallback10);
            this.removeBackgroundBottomMagicView.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.magic_icon));
            this.removeBackgroundBottomMagicView.setLabelTitle(getRoot().getResources().getString(R.string.magic));
            this.removeBackgroundBottomMenuEraserTextView.setOnClickListener(mCallback13);
            this.removeBackgroundBottomMenuRestoreTextView.setOnClickListener(mCallback12);
            this.removeBackgroundBottomSelectAllView.getRoot().setOnClickListener(mCallback9);
            this.removeBackgroundBottomSelectAllView.setImage(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.auto_icon));
            this.removeBackgroundBottomSelectAllView.setLabelTitle(getRoot().getResources().getString(R.string.auto));
        }
        // This uses the same 0x62 mask as the block that computed these locals, so the views never
        // receive the locals' initial defaults.
        if ((dirtyFlags & 0x62L) != 0) {
            this.removeBackgroundBottomFreeHandView.setImage(freeHandImage);
            this.removeBackgroundBottomFreeHandView.setSelected(freeHandSelected);
            this.removeBackgroundBottomMagicView.setAlpha(selectionModesEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.removeBackgroundBottomMenuEraserTextView, eraserBackground);
            this.removeBackgroundBottomMenuEraserTextView.setTextColor(eraserTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.removeBackgroundBottomMenuRestoreTextView, restoreBackground);
            this.removeBackgroundBottomMenuRestoreTextView.setTextColor(restoreTextColor);
            this.removeBackgroundBottomSelectAllView.setAlpha(selectionModesEnabled);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Only the magic item receives a pro state, and it is refreshed on a userIsNotPro
            // change or a full invalidate.
            this.removeBackgroundBottomMagicView.setIsPro(notUserIsNotPro);
        }
        // The items are flushed last, so the images, labels, alpha and selected values just set on
        // them take effect in this same pass.
        executeBindingsOn(removeBackgroundBottomSelectAllView);
        executeBindingsOn(removeBackgroundBottomMagicView);
        executeBindingsOn(removeBackgroundBottomFreeHandView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the view model into a local once, so one click sees a single model.
        // Every case does nothing when the model is null.
        switch(sourceId) {
            // The select-all item requests MAGIC. A null currentMode LiveData drops the click,
            // while a null value passes the mode check.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel viewModel = mViewModel;
                // viewModel.currentMode.getValue()
                com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode viewModelCurrentModeGetValue = null;
                // viewModel.currentMode
                androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode> viewModelCurrentMode = null;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModelCurrentMode = viewModel.getCurrentMode();
                    if (viewModelCurrentMode != null) {
                        viewModelCurrentModeGetValue = viewModelCurrentMode.getValue();
                        // ignored while erasing or restoring
                        if (viewModelCurrentModeGetValue != com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode.ERASE
                                && viewModelCurrentModeGetValue != com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode.RESTORE) {
                            viewModel.setCurrentModeOnClick(com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode.MAGIC, callbackArg_0);
                        }
                    }
                }
                break;
            }
            // The restore text switches to RESTORE with no mode check, even from ERASE.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel viewModel = mViewModel;
                // viewModel == null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {



                    viewModel.setCurrentModeOnClick(com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode.RESTORE, callbackArg_0);
                }
                break;
            }
            // The eraser text switches to ERASE with no mode check.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel viewModel = mViewModel;
                // viewModel == null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {



                    viewModel.setCurrentModeOnClick(com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode.ERASE, callbackArg_0);
                }
                break;
            }
            // The magic item requests AI, behind the same mode guard as case 1. This matches the
            // dimmed look that selectionModesEnabled gives these items during ERASE and RESTORE.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel viewModel = mViewModel;
                // viewModel.currentMode.getValue()
                com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode viewModelCurrentModeGetValue = null;
                // viewModel.currentMode
                androidx.lifecycle.MutableLiveData<com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode> viewModelCurrentMode = null;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModelCurrentMode = viewModel.getCurrentMode();
                    if (viewModelCurrentMode != null) {
                        viewModelCurrentModeGetValue = viewModelCurrentMode.getValue();
                        // ignored while erasing or restoring
                        if (viewModelCurrentModeGetValue != com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode.ERASE
                                && viewModelCurrentModeGetValue != com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode.RESTORE) {
                            viewModel.setCurrentModeOnClick(com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode.AI, callbackArg_0);
                        }
                    }
                }
                break;
            }
            // The undo view asks the view model for its previous state, with no mode check.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel viewModel = mViewModel;
                // viewModel == null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {



                    viewModel.onTapRestorePreviousState(callbackArg_0);
                }
                break;
            }
            // The free-hand item requests ERASE, the same as the eraser text, so tapping it from
            // any mode enters erasing.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel viewModel = mViewModel;
                // viewModel == null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {



                    viewModel.setCurrentModeOnClick(com.dalberia.whatsticker.ui.custom_views.sticker_creation.BackgroundRemoverMode.ERASE, callbackArg_0);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged {
        /**
         * Holds the view model that SeekBar progress is forwarded to. One instance per binding is
         * re-pointed by setValue rather than reallocated.
         */
        private RemoveBackgroundViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the caller can pass the result
         * straight to the SeekBar adapter.
         */
        public OnProgressChangedImpl setValue(RemoveBackgroundViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.freeHandSizeChanged(arg0, arg1, arg2);
        }
    }
}
