/*
 * Binds the exceeded_aifilter_dialog layout's close image, continue card and three text views to
 * typed fields. Both inflate overloads end in bind. bind finds each required child by id and
 * builds the instance only when all five are present. getRoot hands back the ConstraintLayout root
 * for the dialog to show.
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

public final class ExceededAifilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exeededAiFilterDialogCloseButton;

  @NonNull
  public final CardView exeededAiFilterDialogContinueButton;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  /**
   * Private, so instances come only from bind, which has already checked that no view is null.
   */
  private ExceededAifilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView exeededAiFilterDialogCloseButton,
      @NonNull CardView exeededAiFilterDialogContinueButton, @NonNull TextView textView78,
      @NonNull TextView textView86, @NonNull TextView textView87) {
    this.rootView = rootView;
    this.exeededAiFilterDialogCloseButton = exeededAiFilterDialogCloseButton;
    this.exeededAiFilterDialogContinueButton = exeededAiFilterDialogContinueButton;
    this.textView78 = textView78;
    this.textView86 = textView86;
    this.textView87 = textView87;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExceededAifilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExceededAifilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can derive the root's layout
    // params from it without adding it. The add is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exceeded_aifilter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExceededAifilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so breaking out of this labelled block leaves id
    // naming the first view not found. For example, a layout lacking textView86 lands below with
    // id equal to R.id.textView86.
    missingId: {
      id = R.id.exeededAiFilterDialogCloseButton;
      ImageView exeededAiFilterDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (exeededAiFilterDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.exeededAiFilterDialogContinueButton;
      CardView exeededAiFilterDialogContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (exeededAiFilterDialogContinueButton == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ExceededAifilterDialogBinding((ConstraintLayout) rootView,
          exeededAiFilterDialogCloseButton, exeededAiFilterDialogContinueButton, textView78,
          textView86, textView87);
    }
    // Turns the missing id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
