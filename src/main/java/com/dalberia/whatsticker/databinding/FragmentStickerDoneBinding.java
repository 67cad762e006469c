/*
 * Holds typed references to the views of the fragment_sticker_done layout so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout, optionally attach it to a
 * parent, and then hand the root to bind. bind resolves each required child by id and builds the
 * instance only when every lookup succeeds. If any lookup fails, it throws with the resource name
 * of the missing view. After construction the fields never change, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.HorizontalTagsList;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentStickerDoneBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind assigns it the same object as
   * fragmentStickerDoneParentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText addTagsTextInput;

  @NonNull
  public final ConstraintLayout addTagsTextInputLayout;

  @NonNull
  public final LinearLayout addedTagsLinearLayout;

  @NonNull
  public final HorizontalScrollView addedTagsScrollView;

  /**
   * Not a separate child: bind fills it by casting the root view itself, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final ConstraintLayout fragmentStickerDoneParentLayout;

  @NonNull
  public final SecondaryTopBar fragmentStickerDoneSecondaryTopbar;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView5f;

  @NonNull
  public final HorizontalTagsList suggestedTagsHorizontalTagsList;

  @NonNull
  public final TextView textView65;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentStickerDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addTagsTextInput,
      @NonNull ConstraintLayout addTagsTextInputLayout,
      @NonNull LinearLayout addedTagsLinearLayout, @NonNull HorizontalScrollView addedTagsScrollView,
      @NonNull ConstraintLayout fragmentStickerDoneParentLayout,
      @NonNull SecondaryTopBar fragmentStickerDoneSecondaryTopbar, @NonNull ImageView imageView26,
      @NonNull ImageView imageView5f, @NonNull HorizontalTagsList suggestedTagsHorizontalTagsList,
      @NonNull TextView textView65) {
    this.rootView = rootView;
    this.addTagsTextInput = addTagsTextInput;
    this.addTagsTextInputLayout = addTagsTextInputLayout;
    this.addedTagsLinearLayout = addedTagsLinearLayout;
    this.addedTagsScrollView = addedTagsScrollView;
    this.fragmentStickerDoneParentLayout = fragmentStickerDoneParentLayout;
    this.fragmentStickerDoneSecondaryTopbar = fragmentStickerDoneSecondaryTopbar;
    this.imageView26 = imageView26;
    this.imageView5f = imageView5f;
    this.suggestedTagsHorizontalTagsList = suggestedTagsHorizontalTagsList;
    this.textView65 = textView65;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the returned root has no layout params
   * from a container.
   */
  @NonNull
  public static FragmentStickerDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets LayoutInflater build layout params
    // from the parent without adding the view. Attachment is then left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_sticker_done, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerDoneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves it naming the
    // view that was not found. Lookups run in a fixed order, so only the first missing view is
    // reported. For example, if both imageView26 and textView65 are absent, the error names
    // imageView26.
    missingId: {
      id = R.id.addTagsTextInput;
      TextInputEditText addTagsTextInput = ViewBindings.findChildViewById(rootView, id);
      if (addTagsTextInput == null) {
        break missingId;
      }

      id = R.id.addTagsTextInputLayout;
      ConstraintLayout addTagsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTagsTextInputLayout == null) {
        break missingId;
      }

      id = R.id.addedTagsLinearLayout;
      LinearLayout addedTagsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addedTagsLinearLayout == null) {
        break missingId;
      }

      id = R.id.addedTagsScrollView;
      HorizontalScrollView addedTagsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (addedTagsScrollView == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as the parent layout. A root that is not a
      // ConstraintLayout fails with a ClassCastException, not with the missing-id error.
      ConstraintLayout fragmentStickerDoneParentLayout = (ConstraintLayout) rootView;

      id = R.id.fragmentStickerDoneSecondaryTopbar;
      SecondaryTopBar fragmentStickerDoneSecondaryTopbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStickerDoneSecondaryTopbar == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView5f;
      ImageView imageView5f = ViewBindings.findChildViewById(rootView, id);
      if (imageView5f == null) {
        break missingId;
      }

      id = R.id.suggestedTagsHorizontalTagsList;
      HorizontalTagsList suggestedTagsHorizontalTagsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestedTagsHorizontalTagsList == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new FragmentStickerDoneBinding((ConstraintLayout) rootView, addTagsTextInput,
          addTagsTextInputLayout, addedTagsLinearLayout, addedTagsScrollView,
          fragmentStickerDoneParentLayout, fragmentStickerDoneSecondaryTopbar, imageView26, imageView5f,
          suggestedTagsHorizontalTagsList, textView65);
    }
    // getResourceName turns the numeric id into its package:id/entry form, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
