/*
 * Wraps the rotation_angle_wheel layout, a FrameLayout root holding one required RecyclerView.
 * inflate builds the view tree and hands it to bind, which checks that the RecyclerView exists
 * before creating the binding.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

/**
 * View binding for rotation_angle_wheel.
 */
public final class RotationAngleWheelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rotationAngleWheelRecyclerView;

  /**
   * Private, so bind is the only way to get an instance, and it builds one only once the
   * RecyclerView has been found.
   */
  private RotationAngleWheelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rotationAngleWheelRecyclerView) {
    this.rootView = rootView;
    this.rotationAngleWheelRecyclerView = rotationAngleWheelRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotationAngleWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotationAngleWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true, the view is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.rotation_angle_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotationAngleWheelBinding bind(@NonNull View rootView) {
    // If the RecyclerView lookup returns null, control leaves the labeled block with id still
    // holding that id, so the exception message gives that view's resource name.
    int id;
    missingId: {
      id = R.id.rotationAngleWheelRecyclerView;
      RecyclerView rotationAngleWheelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rotationAngleWheelRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new RotationAngleWheelBinding((FrameLayout) rootView, rotationAngleWheelRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
