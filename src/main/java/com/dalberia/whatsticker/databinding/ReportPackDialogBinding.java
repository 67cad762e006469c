/*
 * Holds typed references to the seven divider views and ten text views of the report_pack_dialog
 * layout, with a ConstraintLayout root. inflate inflates the layout and passes its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws, naming the first id that is missing.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

public final class ReportPackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider16;

  @NonNull
  public final View divider17;

  @NonNull
  public final View divider18;

  @NonNull
  public final View divider19;

  @NonNull
  public final TextView reportPackAdultContent;

  @NonNull
  public final TextView reportPackBullying;

  @NonNull
  public final TextView reportPackCopycat;

  @NonNull
  public final TextView reportPackHatefulAbusive;

  @NonNull
  public final TextView reportPackOtherObjection;

  @NonNull
  public final TextView reportPackPrescriptionDrug;

  @NonNull
  public final TextView reportPackViolence;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView64;

  /**
   * Private, so bind is the only way to build one, and by then every field has been checked as
   * non-null.
   */
  private ReportPackDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View divider13,
      @NonNull View divider14, @NonNull View divider15, @NonNull View divider16,
      @NonNull View divider17, @NonNull View divider18, @NonNull View divider19,
      @NonNull TextView reportPackAdultContent, @NonNull TextView reportPackBullying,
      @NonNull TextView reportPackCopycat, @NonNull TextView reportPackHatefulAbusive,
      @NonNull TextView reportPackOtherObjection, @NonNull TextView reportPackPrescriptionDrug,
      @NonNull TextView reportPackViolence, @NonNull TextView textView45,
      @NonNull TextView textView49, @NonNull TextView textView64) {
    this.rootView = rootView;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider15 = divider15;
    this.divider16 = divider16;
    this.divider17 = divider17;
    this.divider18 = divider18;
    this.divider19 = divider19;
    this.reportPackAdultContent = reportPackAdultContent;
    this.reportPackBullying = reportPackBullying;
    this.reportPackCopycat = reportPackCopycat;
    this.reportPackHatefulAbusive = reportPackHatefulAbusive;
    this.reportPackOtherObjection = reportPackOtherObjection;
    this.reportPackPrescriptionDrug = reportPackPrescriptionDrug;
    this.reportPackViolence = reportPackViolence;
    this.textView45 = textView45;
    this.textView49 = textView49;
    this.textView64 = textView64;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view passed to bind, so it is the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ReportPackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root and not the
    // parent, and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.report_pack_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this labeled block leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.divider13;
      // findChildViewById searches the children of rootView, and a null result breaks out at once,
      // so later ids are never looked up.
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.divider16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.divider17;
      View divider17 = ViewBindings.findChildViewById(rootView, id);
      if (divider17 == null) {
        break missingId;
      }

      id = R.id.divider18;
      View divider18 = ViewBindings.findChildViewById(rootView, id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.divider19;
      View divider19 = ViewBindings.findChildViewById(rootView, id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.reportPackAdultContent;
      TextView reportPackAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (reportPackAdultContent == null) {
        break missingId;
      }

      id = R.id.reportPackBullying;
      TextView reportPackBullying = ViewBindings.findChildViewById(rootView, id);
      if (reportPackBullying == null) {
        break missingId;
      }

      id = R.id.reportPackCopycat;
      TextView reportPackCopycat = ViewBindings.findChildViewById(rootView, id);
      if (reportPackCopycat == null) {
        break missingId;
      }

      id = R.id.reportPackHatefulAbusive;
      TextView reportPackHatefulAbusive = ViewBindings.findChildViewById(rootView, id);
      if (reportPackHatefulAbusive == null) {
        break missingId;
      }

      id = R.id.reportPackOtherObjection;
      TextView reportPackOtherObjection = ViewBindings.findChildViewById(rootView, id);
      if (reportPackOtherObjection == null) {
        break missingId;
      }

      id = R.id.reportPackPrescriptionDrug;
      TextView reportPackPrescriptionDrug = ViewBindings.findChildViewById(rootView, id);
      if (reportPackPrescriptionDrug == null) {
        break missingId;
      }

      id = R.id.reportPackViolence;
      TextView reportPackViolence = ViewBindings.findChildViewById(rootView, id);
      if (reportPackViolence == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed, and rootView must be a ConstraintLayout
      // for this cast.
      return new ReportPackDialogBinding((ConstraintLayout) rootView, divider13, divider14,
          divider15, divider16, divider17, divider18, divider19, reportPackAdultContent,
          reportPackBullying, reportPackCopycat, reportPackHatefulAbusive, reportPackOtherObjection,
          reportPackPrescriptionDrug, reportPackViolence, textView45, textView49, textView64);
    }
    // getResourceName turns the int id into its full resource name, which is always that of the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time with its name, instead of surfacing later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
