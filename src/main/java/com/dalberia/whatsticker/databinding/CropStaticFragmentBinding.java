/*
 * Holds direct references to the ConstraintLayout root and the two required children of the
 * crop_static_fragment layout, so callers avoid repeated lookups. Both inflate overloads end in
 * bind, which finds each child by id and either builds the holder or throws, naming the first id
 * it could not find.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.EditBottomCropMenu;

public final class CropStaticFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cropStaticFragmentBodyLayout;

  @NonNull
  public final EditBottomCropMenu editBottomBarCropMenuView;

  private CropStaticFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cropStaticFragmentBodyLayout,
      @NonNull EditBottomCropMenu editBottomBarCropMenuView) {
    this.rootView = rootView;
    this.cropStaticFragmentBodyLayout = cropStaticFragmentBodyLayout;
    this.editBottomBarCropMenuView = editBottomBarCropMenuView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropStaticFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropStaticFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards, so when attachToParent is
    // true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.crop_static_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropStaticFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cropStaticFragmentBodyLayout;
      ConstraintLayout cropStaticFragmentBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropStaticFragmentBodyLayout == null) {
        break missingId;
      }

      id = R.id.editBottomBarCropMenuView;
      EditBottomCropMenu editBottomBarCropMenuView = ViewBindings.findChildViewById(rootView, id);
      if (editBottomBarCropMenuView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type fails with a
      // ClassCastException instead of returning a holder.
      return new CropStaticFragmentBinding((ConstraintLayout) rootView, cropStaticFragmentBodyLayout,
          editBottomBarCropMenuView);
    }
    // Reached only after a break, so id still holds the failed lookup. The body layout is checked
    // before the menu, so when both are missing the body layout is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
