/*
 * Holds typed references to twenty-eight required views of a dialog layout whose root is a
 * ConstraintLayout: ten containers (eight ConstraintLayouts and two CardViews), eight ImageViews
 * and ten TextViews. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each id in a fixed order and either constructs the instance with every view found or
 * throws for the first one that is absent. Every reference is final and set once, so callers can
 * use the fields without null checks.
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

public final class CreateStickerFromPackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten container fields follow. Callers typically attach listeners or toggle visibility on
   * them; they are non-null because bind aborts before construction if any is missing.
   */
  @NonNull
  public final ConstraintLayout createAnimatedStickerFromPackDialogGiphyView;

  @NonNull
  public final CardView createAnimatedStickerFromPackDialogParent;

  @NonNull
  public final ConstraintLayout createAnimatedStickerFromPackDialogSelectGifView;

  @NonNull
  public final ConstraintLayout createAnimatedStickerFromPackDialogVideoLibraryView;

  @NonNull
  public final ConstraintLayout createAnimatedStickerFromPackDialogVideoRecordView;

  @NonNull
  public final ConstraintLayout createStickerFromPackDialogCameraView;

  @NonNull
  public final ConstraintLayout createStickerFromPackDialogGalleryView;

  @NonNull
  public final ConstraintLayout createStickerFromPackDialogGiphyView;

  @NonNull
  public final CardView createStickerFromPackDialogParent;

  @NonNull
  public final ConstraintLayout createStickerFromPackDialogWebView;

  /**
   * Image fields are found by id like the others. A view with the id but not of type ImageView
   * fails at the typed assignment in bind.
   */
  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView8a;

  @NonNull
  public final ImageView imageView8b;

  @NonNull
  public final ImageView imageView8bAnimated;

  @NonNull
  public final ImageView imageView8c;

  @NonNull
  public final ImageView imageView8cAnimated;

  @NonNull
  public final ImageView imageViewAnimated8;

  @NonNull
  public final ImageView imageViewAnimated8a;

  /**
   * Text fields follow the same rule as the image fields: each must exist under the root and be a
   * TextView.
   */
  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView22a;

  @NonNull
  public final TextView textView22b;

  @NonNull
  public final TextView textView22bAnimated;

  @NonNull
  public final TextView textView22c;

  @NonNull
  public final TextView textView22cAnimated;

  @NonNull
  public final TextView textViewAnimated21;

  @NonNull
  public final TextView textViewAnimated22;

  @NonNull
  public final TextView textViewAnimated22a;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all
   * twenty-eight lookups succeed.
   */
  private CreateStickerFromPackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout createAnimatedStickerFromPackDialogGiphyView,
      @NonNull CardView createAnimatedStickerFromPackDialogParent,
      @NonNull ConstraintLayout createAnimatedStickerFromPackDialogSelectGifView,
      @NonNull ConstraintLayout createAnimatedStickerFromPackDialogVideoLibraryView,
      @NonNull ConstraintLayout createAnimatedStickerFromPackDialogVideoRecordView,
      @NonNull ConstraintLayout createStickerFromPackDialogCameraView,
      @NonNull ConstraintLayout createStickerFromPackDialogGalleryView,
      @NonNull ConstraintLayout createStickerFromPackDialogGiphyView,
      @NonNull CardView createStickerFromPackDialogParent,
      @NonNull ConstraintLayout createStickerFromPackDialogWebView, @NonNull ImageView imageView8,
      @NonNull ImageView imageView8a, @NonNull ImageView imageView8b,
      @NonNull ImageView imageView8bAnimated, @NonNull ImageView imageView8c,
      @NonNull ImageView imageView8cAnimated, @NonNull ImageView imageViewAnimated8,
      @NonNull ImageView imageViewAnimated8a, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView textView22a, @NonNull TextView textView22b,
      @NonNull TextView textView22bAnimated, @NonNull TextView textView22c,
      @NonNull TextView textView22cAnimated, @NonNull TextView textViewAnimated21,
      @NonNull TextView textViewAnimated22, @NonNull TextView textViewAnimated22a) {
    this.rootView = rootView;
    this.createAnimatedStickerFromPackDialogGiphyView = createAnimatedStickerFromPackDialogGiphyView;
    this.createAnimatedStickerFromPackDialogParent = createAnimatedStickerFromPackDialogParent;
    this.createAnimatedStickerFromPackDialogSelectGifView = createAnimatedStickerFromPackDialogSelectGifView;
    this.createAnimatedStickerFromPackDialogVideoLibraryView = createAnimatedStickerFromPackDialogVideoLibraryView;
    this.createAnimatedStickerFromPackDialogVideoRecordView = createAnimatedStickerFromPackDialogVideoRecordView;
    this.createStickerFromPackDialogCameraView = createStickerFromPackDialogCameraView;
    this.createStickerFromPackDialogGalleryView = createStickerFromPackDialogGalleryView;
    this.createStickerFromPackDialogGiphyView = createStickerFromPackDialogGiphyView;
    this.createStickerFromPackDialogParent = createStickerFromPackDialogParent;
    this.createStickerFromPackDialogWebView = createStickerFromPackDialogWebView;
    this.imageView8 = imageView8;
    this.imageView8a = imageView8a;
    this.imageView8b = imageView8b;
    this.imageView8bAnimated = imageView8bAnimated;
    this.imageView8c = imageView8c;
    this.imageView8cAnimated = imageView8cAnimated;
    this.imageViewAnimated8 = imageViewAnimated8;
    this.imageViewAnimated8a = imageViewAnimated8a;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView22a = textView22a;
    this.textView22b = textView22b;
    this.textView22bAnimated = textView22bAnimated;
    this.textView22c = textView22c;
    this.textView22cAnimated = textView22cAnimated;
    this.textViewAnimated21 = textViewAnimated21;
    this.textViewAnimated22 = textViewAnimated22;
    this.textViewAnimated22a = textViewAnimated22a;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then get no parent to produce
   * LayoutParams, and the caller must supply them when adding the view.
   */
  @NonNull
  public static CreateStickerFromPackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStickerFromPackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because inflating with attach set to true returns the
    // parent instead of the new view, and bind must receive the layout's own root. Attaching is
    // done by hand afterwards. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.create_sticker_from_pack_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateStickerFromPackDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id tried.
    int id;
    // Each failed lookup breaks out of this block, skipping the return inside it. Reaching the
    // lines after the block therefore always means a view was missing.
    missingId: {
      id = R.id.createAnimatedStickerFromPackDialogGiphyView;
      // findChildViewById searches beneath rootView, not rootView itself, and returns the first
      // match in child order. If rootView is not a ViewGroup it returns null, so the very first
      // lookup fails.
      ConstraintLayout createAnimatedStickerFromPackDialogGiphyView = ViewBindings.findChildViewById(rootView, id);
      if (createAnimatedStickerFromPackDialogGiphyView == null) {
        break missingId;
      }

      id = R.id.createAnimatedStickerFromPackDialogParent;
      // The result is cast to the declared type on assignment. A view carrying this id but of
      // another class throws ClassCastException here, not the missing-view error below.
      CardView createAnimatedStickerFromPackDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (createAnimatedStickerFromPackDialogParent == null) {
        break missingId;
      }

      id = R.id.createAnimatedStickerFromPackDialogSelectGifView;
      ConstraintLayout createAnimatedStickerFromPackDialogSelectGifView = ViewBindings.findChildViewById(rootView, id);
      if (createAnimatedStickerFromPackDialogSelectGifView == null) {
        break missingId;
      }

      id = R.id.createAnimatedStickerFromPackDialogVideoLibraryView;
      ConstraintLayout createAnimatedStickerFromPackDialogVideoLibraryView = ViewBindings.findChildViewById(rootView, id);
      if (createAnimatedStickerFromPackDialogVideoLibraryView == null) {
        break missingId;
      }

      id = R.id.createAnimatedStickerFromPackDialogVideoRecordView;
      ConstraintLayout createAnimatedStickerFromPackDialogVideoRecordView = ViewBindings.findChildViewById(rootView, id);
      if (createAnimatedStickerFromPackDialogVideoRecordView == null) {
        break missingId;
      }

      id = R.id.createStickerFromPackDialogCameraView;
      ConstraintLayout createStickerFromPackDialogCameraView = ViewBindings.findChildViewById(rootView, id);
      if (createStickerFromPackDialogCameraView == null) {
        break missingId;
      }

      id = R.id.createStickerFromPackDialogGalleryView;
      ConstraintLayout createStickerFromPackDialogGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (createStickerFromPackDialogGalleryView == null) {
        break missingId;
      }

      id = R.id.createStickerFromPackDialogGiphyView;
      ConstraintLayout createStickerFromPackDialogGiphyView = ViewBindings.findChildViewById(rootView, id);
      if (createStickerFromPackDialogGiphyView == null) {
        break missingId;
      }

      id = R.id.createStickerFromPackDialogParent;
      CardView createStickerFromPackDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (createStickerFromPackDialogParent == null) {
        break missingId;
      }

      // The lookup order sets which id is reported when several views are absent: only the
      // earliest missing one is named.
      id = R.id.createStickerFromPackDialogWebView;
      ConstraintLayout createStickerFromPackDialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (createStickerFromPackDialogWebView == null) {
        break missingId;
      }

      // Example: if only imageView8b is absent, the ten container lookups and the two image
      // lookups before it succeed, id then holds imageView8b's id, and the break sends that id to
      // the error message.
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView8a;
      ImageView imageView8a = ViewBindings.findChildViewById(rootView, id);
      if (imageView8a == null) {
        break missingId;
      }

      id = R.id.imageView8b;
      ImageView imageView8b = ViewBindings.findChildViewById(rootView, id);
      if (imageView8b == null) {
        break missingId;
      }

      id = R.id.imageView8bAnimated;
      ImageView imageView8bAnimated = ViewBindings.findChildViewById(rootView, id);
      if (imageView8bAnimated == null) {
        break missingId;
      }

      id = R.id.imageView8c;
      ImageView imageView8c = ViewBindings.findChildViewById(rootView, id);
      if (imageView8c == null) {
        break missingId;
      }

      id = R.id.imageView8cAnimated;
      ImageView imageView8cAnimated = ViewBindings.findChildViewById(rootView, id);
      if (imageView8cAnimated == null) {
        break missingId;
      }

      id = R.id.imageViewAnimated8;
      ImageView imageViewAnimated8 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnimated8 == null) {
        break missingId;
      }

      id = R.id.imageViewAnimated8a;
      ImageView imageViewAnimated8a = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnimated8a == null) {
        break missingId;
      }

      // Text lookups come after all image lookups. A missing text view is reported only if every
      // container and image view was found first.
      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView22a;
      TextView textView22a = ViewBindings.findChildViewById(rootView, id);
      if (textView22a == null) {
        break missingId;
      }

      id = R.id.textView22b;
      TextView textView22b = ViewBindings.findChildViewById(rootView, id);
      if (textView22b == null) {
        break missingId;
      }

      id = R.id.textView22bAnimated;
      TextView textView22bAnimated = ViewBindings.findChildViewById(rootView, id);
      if (textView22bAnimated == null) {
        break missingId;
      }

      id = R.id.textView22c;
      TextView textView22c = ViewBindings.findChildViewById(rootView, id);
      if (textView22c == null) {
        break missingId;
      }

      id = R.id.textView22cAnimated;
      TextView textView22cAnimated = ViewBindings.findChildViewById(rootView, id);
      if (textView22cAnimated == null) {
        break missingId;
      }

      id = R.id.textViewAnimated21;
      TextView textViewAnimated21 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimated21 == null) {
        break missingId;
      }

      id = R.id.textViewAnimated22;
      TextView textViewAnimated22 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimated22 == null) {
        break missingId;
      }

      // The last check. Passing it means all twenty-eight references are non-null.
      id = R.id.textViewAnimated22a;
      TextView textViewAnimated22a = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimated22a == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is another type throws
      // ClassCastException here, even though every child lookup succeeded.
      return new CreateStickerFromPackDialogBinding((ConstraintLayout) rootView,
          createAnimatedStickerFromPackDialogGiphyView, createAnimatedStickerFromPackDialogParent,
          createAnimatedStickerFromPackDialogSelectGifView,
          createAnimatedStickerFromPackDialogVideoLibraryView,
          createAnimatedStickerFromPackDialogVideoRecordView, createStickerFromPackDialogCameraView,
          createStickerFromPackDialogGalleryView, createStickerFromPackDialogGiphyView,
          createStickerFromPackDialogParent, createStickerFromPackDialogWebView, imageView8,
          imageView8a, imageView8b, imageView8bAnimated, imageView8c, imageView8cAnimated,
          imageViewAnimated8, imageViewAnimated8a, textView21, textView22, textView22a, textView22b,
          textView22bAnimated, textView22c, textView22cAnimated, textViewAnimated21,
          textViewAnimated22, textViewAnimated22a);
    }
    // getResourceName turns the failing id into its package:type/entry name so the message is
    // readable, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so code that wants to recover from a layout
    // without these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
