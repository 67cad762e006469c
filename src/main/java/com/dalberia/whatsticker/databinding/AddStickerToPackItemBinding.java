/*
 * Wraps an inflated add_sticker_to_pack_item layout and exposes its image, card and text child
 * views as final fields, so callers do not repeat lookups. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an existing root to bind directly. bind looks
 * up each required child by id and stops at the first one that is absent, and the root itself must
 * be a ConstraintLayout.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class AddStickerToPackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final CardView stickerItemCardView;

  @NonNull
  public final TextView textView67;

  private AddStickerToPackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView29, @NonNull CardView stickerItemCardView,
      @NonNull TextView textView67) {
    this.rootView = rootView;
    this.imageView29 = imageView29;
    this.stickerItemCardView = stickerItemCardView;
    this.textView67 = textView67;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStickerToPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStickerToPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, then added by hand, so the returned
    // root is the layout itself and not the parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_sticker_to_pack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStickerToPackItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.stickerItemCardView;
      CardView stickerItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (stickerItemCardView == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AddStickerToPackItemBinding((ConstraintLayout) rootView, imageView29,
          stickerItemCardView, textView67);
    }
    // This is reached only through a break. If imageView29 was found but the card was not, the
    // card's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
