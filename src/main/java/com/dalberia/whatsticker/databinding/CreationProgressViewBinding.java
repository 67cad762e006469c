/*
 * Gives typed access to seven required views of a progress layout whose root is a
 * ConstraintLayout: three LinearLayouts, two ImageViews and two TextViews. inflate builds the tree
 * and passes its root to bind. bind looks up each view by id and constructs the instance only when
 * all seven are present. Otherwise it throws an error that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class CreationProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three LinearLayout fields come before the image and text fields, and bind looks them up in
   * the same order.
   */
  @NonNull
  public final LinearLayout creationProgressViewBack;

  @NonNull
  public final LinearLayout creationProgressViewCurrentProgressLayout;

  @NonNull
  public final LinearLayout creationProgressViewNext;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView25a;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView60a;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CreationProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout creationProgressViewBack,
      @NonNull LinearLayout creationProgressViewCurrentProgressLayout,
      @NonNull LinearLayout creationProgressViewNext, @NonNull ImageView imageView25,
      @NonNull ImageView imageView25a, @NonNull TextView textView60, @NonNull TextView textView60a) {
    this.rootView = rootView;
    this.creationProgressViewBack = creationProgressViewBack;
    this.creationProgressViewCurrentProgressLayout = creationProgressViewCurrentProgressLayout;
    this.creationProgressViewNext = creationProgressViewNext;
    this.imageView25 = imageView25;
    this.imageView25a = imageView25a;
    this.textView60 = textView60;
    this.textView60a = textView60a;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the caller positions
   * and adds the returned root.
   */
  @NonNull
  public static CreationProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching would make it return the parent rather
    // than this layout's root, which bind needs. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.creation_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id holding the id that failed and breaks out to the throw below. The
    // successful path returns from inside the block.
    missingId: {
      id = R.id.creationProgressViewBack;
      // Only descendants of rootView are searched, and a non-ViewGroup root yields null at once. A
      // match of the wrong class fails with ClassCastException on assignment.
      LinearLayout creationProgressViewBack = ViewBindings.findChildViewById(rootView, id);
      if (creationProgressViewBack == null) {
        break missingId;
      }

      id = R.id.creationProgressViewCurrentProgressLayout;
      LinearLayout creationProgressViewCurrentProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (creationProgressViewCurrentProgressLayout == null) {
        break missingId;
      }

      id = R.id.creationProgressViewNext;
      LinearLayout creationProgressViewNext = ViewBindings.findChildViewById(rootView, id);
      if (creationProgressViewNext == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView25a;
      ImageView imageView25a = ViewBindings.findChildViewById(rootView, id);
      if (imageView25a == null) {
        break missingId;
      }

      // Text views are checked last, so a missing text view is reported only once the layouts and
      // images have all been found.
      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView60a;
      TextView textView60a = ViewBindings.findChildViewById(rootView, id);
      if (textView60a == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new CreationProgressViewBinding((ConstraintLayout) rootView,
          creationProgressViewBack, creationProgressViewCurrentProgressLayout,
          creationProgressViewNext, imageView25, imageView25a, textView60, textView60a);
    }
    // The failing id is reported as its resource name, inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
