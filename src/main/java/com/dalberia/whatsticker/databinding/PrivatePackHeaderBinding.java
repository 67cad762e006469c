package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;

/**
 * A view binding class for the layout file `private_pack_header.xml`.
 *
 * <p>An instance of this class can be used to inflate the respective layout file. It is
 * recommended to use one of the inflate functions as it calls findViewById for you.
 */
public final class PrivatePackHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final TextView textView70;

  private PrivatePackHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView35, @NonNull TextView textView70) {
    this.rootView = rootView;
    this.imageView35 = imageView35;
    this.textView70 = textView70;
  }

  /**
   * Get the root view of this view binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the view from the specified layout and binds contents of the inflated hierarchy to a newly instantiated {@link PrivatePackHeaderBinding}.
   *
   * @param inflater Inflater to create new views with.
   * @return The new instance or fails with a NullPointerException
   */
  @NonNull
  public static PrivatePackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view from the specified layout and binds contents of the inflated hierarchy to a newly instantiated {@link PrivatePackHeaderBinding}.
   *
   * @param inflater Inflater to create new views with.
   * @param parent The parent view of the new views or null.
   * @param attachToParent True to append the new view tree to parent, false to return it.
   * @return The new instance or fails with a NullPointerException
   */
  @NonNull
  public static PrivatePackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view manually keeps bind working on the layout root
    // instead of the parent, while the root still gets layout params for the parent.
    View root = inflater.inflate(R.layout.private_pack_header, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy contents of a preinflated layout in {@link PrivatePackHeaderBinding}.
   *
   * @param rootView The root of the inflated hierarchy to bind.
   * @return The new instance or fails with a NullPointerException if any required view is missing from the hierarchy.
   */
  @NonNull
  public static PrivatePackHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first missing view, so only that one is reported.
    missingId: {
      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other view type fails this cast with
      // ClassCastException.
      return new PrivatePackHeaderBinding((LinearLayout) rootView, imageView35, textView70);
    }
    // id is the lookup that failed, because each break follows directly after its own id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
