/*
 * Declares the view references and the Creator variable for the creator_profile_header_item
 * layout, and leaves setCreator abstract for a subclass to supply the binding logic. Seventeen
 * views are exposed as public final fields. They include a FollowView, several TextViews, three
 * LinearLayouts and a HorizontalScrollView. The static inflate and bind methods pass
 * R.layout.creator_profile_header_item to the base class helpers and use the default binding
 * component when the caller gives none.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Creator;
import com.dalberia.whatsticker.ui.custom_views.FollowView;

public abstract class CreatorProfileHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView creatorItemImageView;

  @NonNull
  public final TextView creatorProfileHeaderEditTapView;

  /**
   * Typed as the app's FollowView rather than a platform widget, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final FollowView creatorProfileHeaderFollowView;

  @NonNull
  public final TextView creatorProfileHeaderItemOnTheWebView;

  @NonNull
  public final TextView creatorProfileHeaderShareTapView;

  @NonNull
  public final LinearLayout followersCounterLayout;

  @NonNull
  public final LinearLayout followingCounterLayout;

  @NonNull
  public final LinearLayout fragmentProfileSocialLinksLayout;

  @NonNull
  public final HorizontalScrollView fragmentProfileSocialLinksLayoutScrollView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49a;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  /**
   * getCreator returns whatever value is current, which is null until a creator has been set.
   */
  @Bindable
  protected Creator mCreator;

  /**
   * Each view is stored once in a final field, so callers can keep these references for the life
   * of the binding. _localFieldCount tells the base class how many observables may be registered.
   */
  protected CreatorProfileHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView creatorItemImageView,
      TextView creatorProfileHeaderEditTapView, FollowView creatorProfileHeaderFollowView,
      TextView creatorProfileHeaderItemOnTheWebView, TextView creatorProfileHeaderShareTapView,
      LinearLayout followersCounterLayout, LinearLayout followingCounterLayout,
      LinearLayout fragmentProfileSocialLinksLayout,
      HorizontalScrollView fragmentProfileSocialLinksLayoutScrollView, ImageView imageView19,
      TextView textView47, TextView textView48, TextView textView49a, TextView textView50,
      TextView textView51, TextView textView52, TextView textView53) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creatorItemImageView = creatorItemImageView;
    this.creatorProfileHeaderEditTapView = creatorProfileHeaderEditTapView;
    this.creatorProfileHeaderFollowView = creatorProfileHeaderFollowView;
    this.creatorProfileHeaderItemOnTheWebView = creatorProfileHeaderItemOnTheWebView;
    this.creatorProfileHeaderShareTapView = creatorProfileHeaderShareTapView;
    this.followersCounterLayout = followersCounterLayout;
    this.followingCounterLayout = followingCounterLayout;
    this.fragmentProfileSocialLinksLayout = fragmentProfileSocialLinksLayout;
    this.fragmentProfileSocialLinksLayoutScrollView = fragmentProfileSocialLinksLayoutScrollView;
    this.imageView19 = imageView19;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49a = textView49a;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
  }

  public abstract void setCreator(@Nullable Creator creator);

  @Nullable
  public Creator getCreator() {
    return mCreator;
  }

  @NonNull
  public static CreatorProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so any component set
    // through DataBindingUtil applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CreatorProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot true the view is added to
    // root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<CreatorProfileHeaderItemBinding>inflateInternal(inflater, R.layout.creator_profile_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static CreatorProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CreatorProfileHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller decides where the returned
    // root goes.
    return ViewDataBinding.<CreatorProfileHeaderItemBinding>inflateInternal(inflater, R.layout.creator_profile_header_item, null, false, component);
  }

  @NonNull
  public static CreatorProfileHeaderItemBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CreatorProfileHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from creator_profile_header_item, the
    // layout id handed to the base bind.
    return (CreatorProfileHeaderItemBinding)bind(component, view, R.layout.creator_profile_header_item);
  }
}
