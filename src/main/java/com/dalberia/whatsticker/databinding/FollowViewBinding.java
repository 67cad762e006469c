/*
 * Holds typed references to the card, parent layout and text view of the follow_view layout, plus
 * two bindable values: a text string and a Boolean colour flag. Callers get an instance from one
 * of the static inflate or bind methods, all of which hand R.layout.follow_view to the data
 * binding library. They then call setText and setUseGreenColor, which the concrete subclass
 * implements by storing the value and scheduling a rebind that updates the views.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class FollowViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView followViewCardView;

  @NonNull
  public final ConstraintLayout followViewParent;

  @NonNull
  public final TextView textView11;

  /**
   * Backing value for getText, assigned by the subclass's setText; getText returns null until a
   * value has been set.
   */
  @Bindable
  protected String mText;

  /**
   * Backing value for getUseGreenColor; a null here is a distinct case from false when the colours
   * are chosen.
   */
  @Bindable
  protected Boolean mUseGreenColor;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and the three views are stored as given,
   * with no null check.
   */
  protected FollowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView followViewCardView, ConstraintLayout followViewParent, TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followViewCardView = followViewCardView;
    this.followViewParent = followViewParent;
    this.textView11 = textView11;
  }

  public abstract void setText(@Nullable String Text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setUseGreenColor(@Nullable Boolean UseGreenColor);

  @Nullable
  public Boolean getUseGreenColor() {
    return mUseGreenColor;
  }

  @NonNull
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that have no component of their own
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FollowViewBinding>inflateInternal(inflater, R.layout.follow_view, root, attachToRoot, component);
  }

  @NonNull
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FollowViewBinding>inflateInternal(inflater, R.layout.follow_view, null, false, component);
  }

  @NonNull
  public static FollowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast relies on the library returning a
    // FollowViewBinding for the follow_view layout id.
    return (FollowViewBinding)bind(component, view, R.layout.follow_view);
  }
}
