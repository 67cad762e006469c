/*
 * View-binding holder for the sticker picker modal that finds five required child views under a
 * LinearLayout root and exposes them as final fields. inflate creates the tree and hands it to
 * bind. bind looks up each id in turn and either builds the holder or throws an exception naming
 * the first id it cannot find. No data is bound, so once built the holder only gives access to
 * views.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class PickStickerModalBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ImageView pickStickerModalBackView;

  @NonNull
  public final RecyclerView pickStickerModalRecyclerView;

  @NonNull
  public final ImageView pickStickerModalSpacerView;

  @NonNull
  public final TextView textView20;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has
   * succeeded.
   */
  private PickStickerModalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout linearLayout4, @NonNull ImageView pickStickerModalBackView,
      @NonNull RecyclerView pickStickerModalRecyclerView,
      @NonNull ImageView pickStickerModalSpacerView, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.pickStickerModalBackView = pickStickerModalBackView;
    this.pickStickerModalRecyclerView = pickStickerModalRecyclerView;
    this.pickStickerModalSpacerView = pickStickerModalSpacerView;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickStickerModalBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false give a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickStickerModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the layout params come from parent but the
    // returned view is the layout root itself; attaching is then done separately. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pick_sticker_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is shared with callers who inflated the tree themselves, so both paths run the same
    // lookups.
    return bind(root);
  }

  @NonNull
  public static PickStickerModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed;
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.linearLayout4;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.pickStickerModalBackView;
      ImageView pickStickerModalBackView = ViewBindings.findChildViewById(rootView, id);
      if (pickStickerModalBackView == null) {
        break missingId;
      }

      id = R.id.pickStickerModalRecyclerView;
      RecyclerView pickStickerModalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickStickerModalRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickStickerModalSpacerView;
      ImageView pickStickerModalSpacerView = ViewBindings.findChildViewById(rootView, id);
      if (pickStickerModalSpacerView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PickStickerModalBinding((LinearLayout) rootView, linearLayout4,
          pickStickerModalBackView, pickStickerModalRecyclerView, pickStickerModalSpacerView,
          textView20);
    }
    // Turns the numeric id that failed into its resource name, so the message names the view, for
    // example textView20.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
