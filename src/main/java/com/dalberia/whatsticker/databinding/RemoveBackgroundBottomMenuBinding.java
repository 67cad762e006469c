/*
 * Holds typed references to the views of the remove_background_bottom_menu layout and to the two
 * bindable variables that drive it: a RemoveBackgroundViewModel and a nullable Boolean flag.
 * Callers get an instance through one of the static inflate overloads or through bind. Each of
 * these passes R.layout.remove_background_bottom_menu to ViewDataBinding, which builds the
 * concrete subclass and hands every view to the constructor. After that, the setters supply data.
 * The subclass implements them, while the getters here only read the protected fields back.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.sticker_creation.RemoveBackgroundViewModel;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.CurrentProgressView;

/**
 * Abstract because setUserIsNotPro and setViewModel have no body here, so every usable instance is
 * a subclass created through the inflate and bind paths below.
 */
public abstract class RemoveBackgroundBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CurrentProgressView removeBackgroundBottomCurrentProgressView;

  @NonNull
  public final ConstraintLayout removeBackgroundBottomFreeHandLayout;

  @NonNull
  public final SeekBar removeBackgroundBottomFreeHandSeekbarView;

  @NonNull
  public final ImageView removeBackgroundBottomFreeHandUndoView;

  /**
   * The three RemoveBackgroundBottomItemBinding fields are bindings in their own right, so the
   * views inside those items are reached through them rather than through fields of this class.
   */
  @NonNull
  public final RemoveBackgroundBottomItemBinding removeBackgroundBottomFreeHandView;

  @NonNull
  public final RemoveBackgroundBottomItemBinding removeBackgroundBottomMagicView;

  @NonNull
  public final ConstraintLayout removeBackgroundBottomMainLayout;

  @NonNull
  public final TextView removeBackgroundBottomMenuEraserTextView;

  @NonNull
  public final ConstraintLayout removeBackgroundBottomMenuParent;

  @NonNull
  public final TextView removeBackgroundBottomMenuRestoreTextView;

  @NonNull
  public final ImageView removeBackgroundBottomRestoreSelection;

  @NonNull
  public final RemoveBackgroundBottomItemBinding removeBackgroundBottomSelectAllView;

  @NonNull
  public final LinearLayout removeBackgroundFragmentMagicSeekbarLayout;

  @NonNull
  public final SeekBar removeBackgroundFragmentMagicSeekbarView;

  @NonNull
  public final Space spacea;

  /**
   * This constructor never assigns it, so it starts as null unless a subclass sets it. A Boolean
   * rather than a boolean keeps that unset state distinct from false.
   */
  @Bindable
  protected Boolean mUserIsNotPro;

  @Bindable
  protected RemoveBackgroundViewModel mViewModel;

  protected RemoveBackgroundBottomMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout2,
      CurrentProgressView removeBackgroundBottomCurrentProgressView,
      ConstraintLayout removeBackgroundBottomFreeHandLayout,
      SeekBar removeBackgroundBottomFreeHandSeekbarView,
      ImageView removeBackgroundBottomFreeHandUndoView,
      RemoveBackgroundBottomItemBinding removeBackgroundBottomFreeHandView,
      RemoveBackgroundBottomItemBinding removeBackgroundBottomMagicView,
      ConstraintLayout removeBackgroundBottomMainLayout,
      TextView removeBackgroundBottomMenuEraserTextView,
      ConstraintLayout removeBackgroundBottomMenuParent,
      TextView removeBackgroundBottomMenuRestoreTextView,
      ImageView removeBackgroundBottomRestoreSelection,
      RemoveBackgroundBottomItemBinding removeBackgroundBottomSelectAllView,
      LinearLayout removeBackgroundFragmentMagicSeekbarLayout,
      SeekBar removeBackgroundFragmentMagicSeekbarView, Space spacea) {
    // _localFieldCount goes to the base class, which uses it to size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.removeBackgroundBottomCurrentProgressView = removeBackgroundBottomCurrentProgressView;
    this.removeBackgroundBottomFreeHandLayout = removeBackgroundBottomFreeHandLayout;
    this.removeBackgroundBottomFreeHandSeekbarView = removeBackgroundBottomFreeHandSeekbarView;
    this.removeBackgroundBottomFreeHandUndoView = removeBackgroundBottomFreeHandUndoView;
    this.removeBackgroundBottomFreeHandView = removeBackgroundBottomFreeHandView;
    this.removeBackgroundBottomMagicView = removeBackgroundBottomMagicView;
    this.removeBackgroundBottomMainLayout = removeBackgroundBottomMainLayout;
    this.removeBackgroundBottomMenuEraserTextView = removeBackgroundBottomMenuEraserTextView;
    this.removeBackgroundBottomMenuParent = removeBackgroundBottomMenuParent;
    this.removeBackgroundBottomMenuRestoreTextView = removeBackgroundBottomMenuRestoreTextView;
    this.removeBackgroundBottomRestoreSelection = removeBackgroundBottomRestoreSelection;
    this.removeBackgroundBottomSelectAllView = removeBackgroundBottomSelectAllView;
    this.removeBackgroundFragmentMagicSeekbarLayout = removeBackgroundFragmentMagicSeekbarLayout;
    this.removeBackgroundFragmentMagicSeekbarView = removeBackgroundFragmentMagicSeekbarView;
    this.spacea = spacea;
  }

  /**
   * The concrete subclass implements this, and getUserIsNotPro reads back only what that
   * implementation stores in mUserIsNotPro.
   */
  public abstract void setUserIsNotPro(@Nullable Boolean userIsNotPro);

  @Nullable
  public Boolean getUserIsNotPro() {
    return mUserIsNotPro;
  }

  /**
   * Like setUserIsNotPro, the body lives in the subclass, and getViewModel reflects only what that
   * subclass stores in mViewModel.
   */
  public abstract void setViewModel(@Nullable RemoveBackgroundViewModel viewModel);

  @Nullable
  public RemoveBackgroundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoveBackgroundBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. Following LayoutInflater semantics, when
    // attachToRoot is false, root only supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveBackgroundBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoveBackgroundBottomMenuBinding>inflateInternal(inflater, R.layout.remove_background_bottom_menu, root, attachToRoot, component);
  }

  @NonNull
  public static RemoveBackgroundBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false, so the returned root view has no parent and no layout
    // parameters taken from one. The caller must add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveBackgroundBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path ends here with the same layout id, so a change to that id applies to all
    // of them at once.
    return ViewDataBinding.<RemoveBackgroundBottomMenuBinding>inflateInternal(inflater, R.layout.remove_background_bottom_menu, null, false, component);
  }

  @NonNull
  public static RemoveBackgroundBottomMenuBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from this layout instead of inflating a new one,
    // again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveBackgroundBottomMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by the layout id, so the cast narrows
    // it to this type.
    return (RemoveBackgroundBottomMenuBinding)bind(component, view, R.layout.remove_background_bottom_menu);
  }
}
