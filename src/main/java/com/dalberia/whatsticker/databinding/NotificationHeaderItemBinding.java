/*
 * Gives a typed reference to the single TextView of the notification_header_item layout, whose
 * root must be a FrameLayout. inflate inflates without attaching, adds the root to the parent
 * itself when asked, and then calls bind. bind requires the TextView by id and throws
 * NullPointerException naming the id when it is absent.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

/**
 * View binding for notification_header_item.
 */
public final class NotificationHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView69;

  private NotificationHeaderItemBinding(@NonNull FrameLayout rootView, @NonNull TextView textView69) {
    this.rootView = rootView;
    this.textView69 = textView69;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching applies the parent's layout params. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.notification_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new NotificationHeaderItemBinding((FrameLayout) rootView, textView69);
    }
    // Reached only when the lookup above failed, so id still holds the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
