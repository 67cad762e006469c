/*
 * Maps the reorder-pack-sticker layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which finds the top bar and the recycler view and keeps them with the root. bind
 * throws rather than return a binding with a missing view.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public final class FragmentReorderPackStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondaryTopBar actionTopBar;

  @NonNull
  public final RecyclerView orderRecyclerView;

  private FragmentReorderPackStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryTopBar actionTopBar, @NonNull RecyclerView orderRecyclerView) {
    this.rootView = rootView;
    this.actionTopBar = actionTopBar;
    this.orderRecyclerView = orderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReorderPackStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReorderPackStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root rather than the parent, while the
    // parent still supplies layout params. Attaching is done next, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reorder_pack_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReorderPackStickerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Breaking out after a failed lookup skips the remaining ones, so the exception reports only
    // the first missing view.
    missingId: {
      id = R.id.actionTopBar;
      SecondaryTopBar actionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (actionTopBar == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentReorderPackStickerBinding((ConstraintLayout) rootView, actionTopBar,
          orderRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
