/*
 * Implements the pack details binding. It maps the layout's seven views into an array, connects
 * the included stats view, and pushes the current Pack into it. Changes are tracked in
 * mDirtyFlags: bit 0x1 for the included binding, 0x2 for the pack and 0x4 for a full invalidate.
 * setPack and invalidateAll set bits and request a rebind. executeBindings later clears the flags
 * and calls include7.setModel only when 0x2 or 0x4 was set. The included binding always gets its
 * own pending bindings run as well.
 */
package com.dalberia.whatsticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public class FragmentPackDetailsBindingImpl extends FragmentPackDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven views in total. The root at index 0 includes model_with_stats_top_view, whose binding
    // goes into slot 1 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"model_with_stats_top_view"},
        new int[] {1},
        new int[] {R.layout.model_with_stats_top_view});
    // Maps each child ID to its slot in the bindings array, 2 through 6. mapBindings uses these
    // slots to place the views it finds.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragmentPackDetailsTopBar, 2);
    sViewsWithIds.put(R.id.fragmentPackDetailsStickersRecyclerView, 3);
    sViewsWithIds.put(R.id.fragmentPackDetailsLikeView, 4);
    sViewsWithIds.put(R.id.fragmentPackDetailsAddView, 5);
    sViewsWithIds.put(R.id.textView42, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPackDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns an array of 7 entries, indexed as in
    // sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentPackDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of tracked local fields. The single one is include7, which onFieldChange
    // handles as local field 0.
    super(bindingComponent, root, 1
      , (androidx.cardview.widget.CardView) bindings[5]
      , (com.dalberia.whatsticker.ui.custom_views.LikeView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar) bindings[2]
      , (com.dalberia.whatsticker.databinding.ModelWithStatsTopViewBinding) bindings[1]
      , (android.widget.TextView) bindings[6]
      );
    // Registers include7 as a child binding so its changes are routed back to this binding's
    // onFieldChange.
    setContainedBinding(this.include7);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, which the lookup used while locating views.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x4 so the first executeBindings pushes the pack into include7, even
    // while the pack is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated too, so it also rebinds fully on the next pass.
    include7.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists when any own flag is set or when include7 still has pending
        // bindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (include7.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable ID 25 is handled; it maps to setPack. The cast throws ClassCastException for a
    // non-Pack value. Any other ID returns false and changes nothing.
    if (25 == variableId) {
      setPack((com.dalberia.whatsticker.core.models.cloud.Pack) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPack(@Nullable com.dalberia.whatsticker.core.models.cloud.Pack Pack) {
    this.mPack = Pack;
    synchronized(this) {
      // Setting 0x2 makes the next executeBindings pass call include7.setModel with this pack.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same lifecycle owner.
    include7.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude7((com.dalberia.whatsticker.databinding.ModelWithStatsTopViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude7(com.dalberia.whatsticker.databinding.ModelWithStatsTopViewBinding Include7, int fieldId) {
    // Only fieldId 0 marks include7 dirty (0x1). Other field IDs return false and do not mark it.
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
      // Flags are read and cleared under the lock. A setPack arriving after this point sets fresh
      // bits and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalberia.whatsticker.core.models.cloud.Pack pack = mPack;
    // 0x6 covers the pack bit and the invalidate bit. After setPack, flags are 0x2, and 0x2 & 0x6
    // = 0x2, so the model is set. If only include7 changed, flags are 0x1, and 0x1 & 0x6 = 0, so
    // the model is not set.
    if ((dirtyFlags & 0x6L) != 0) {
      this.include7.setModel(pack);
    }
    executeBindingsOn(include7);
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4 before any
   * binding runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include7
      flag 1 (0x2L): pack
      flag 2 (0x4L): null
    flag mapping end*/
}
