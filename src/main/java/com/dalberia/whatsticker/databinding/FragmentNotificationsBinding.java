/*
 * Collects the notifications layout's views under a ConstraintLayout root: a SecondaryTopBar, a
 * RecyclerView and a TextView named textView6. The flow is inflate, which creates the views, then
 * bind, which checks each required ID and builds the instance. If a child is absent, bind throws
 * instead of returning a partial binding. The fields are assigned once in the private constructor.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecondaryTopBar fragmentNotificationsTopBar;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final TextView textView6;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryTopBar fragmentNotificationsTopBar,
      @NonNull RecyclerView notificationsRecyclerView, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.fragmentNotificationsTopBar = fragmentNotificationsTopBar;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching is left to addView below. Callers
    // must not set attachToParent with a null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A failed lookup breaks out with id naming the view that was
    // absent: top bar, then recycler view, then textView6.
    missingId: {
      id = R.id.fragmentNotificationsTopBar;
      SecondaryTopBar fragmentNotificationsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationsTopBar == null) {
        break missingId;
      }

      id = R.id.notificationsRecyclerView;
      RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView,
          fragmentNotificationsTopBar, notificationsRecyclerView, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. id then holds the first required ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
