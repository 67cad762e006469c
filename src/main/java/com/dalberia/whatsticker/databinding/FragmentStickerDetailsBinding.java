/*
 * Abstract data-binding class for the sticker details layout. It exposes typed references to that
 * layout's views, plus include8, the binding of an included stats view. It also holds one bindable
 * variable, the Sticker being shown. The concrete subclass implements setSticker, which stores the
 * value and schedules a rebind that reevaluates the layout expressions against it. The static
 * inflate and bind overloads without a component pass DataBindingUtil's default component on. All
 * of them end in ViewDataBinding's inflateInternal or bind with R.layout.fragment_sticker_details,
 * which yields the matching implementation.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Sticker;
import com.dalberia.whatsticker.ui.custom_views.LikeView;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentStickerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentStickerDetailsAddTextView;

  @NonNull
  public final CardView fragmentStickerDetailsAddView;

  @NonNull
  public final SimpleDraweeView fragmentStickerDetailsStickerImageView;

  @NonNull
  public final CardView fragmentStickerDetailsStickerImageViewParent;

  @NonNull
  public final LikeView fragmentStickerDetailsStickerLikeView;

  @NonNull
  public final RecyclerView fragmentStickerDetailsStickersRecyclerView;

  @NonNull
  public final SecondaryTopBar fragmentStickerDetailsTopBar;

  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * Binding of an included layout rather than a view; its model is fed from the sticker on each
   * rebind that concerns the sticker.
   */
  @NonNull
  public final ModelWithStatsTopViewBinding include8;

  @NonNull
  public final ProgressBar stickerItemCircularIndicator;

  /**
   * Written only by the subclass's setSticker; stays null until a sticker is set.
   */
  @Bindable
  protected Sticker mSticker;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation
   * passes 2.
   */
  protected FragmentStickerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fragmentStickerDetailsAddTextView,
      CardView fragmentStickerDetailsAddView,
      SimpleDraweeView fragmentStickerDetailsStickerImageView,
      CardView fragmentStickerDetailsStickerImageViewParent,
      LikeView fragmentStickerDetailsStickerLikeView,
      RecyclerView fragmentStickerDetailsStickersRecyclerView,
      SecondaryTopBar fragmentStickerDetailsTopBar, ConstraintLayout frameLayout,
      ModelWithStatsTopViewBinding include8, ProgressBar stickerItemCircularIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentStickerDetailsAddTextView = fragmentStickerDetailsAddTextView;
    this.fragmentStickerDetailsAddView = fragmentStickerDetailsAddView;
    this.fragmentStickerDetailsStickerImageView = fragmentStickerDetailsStickerImageView;
    this.fragmentStickerDetailsStickerImageViewParent = fragmentStickerDetailsStickerImageViewParent;
    this.fragmentStickerDetailsStickerLikeView = fragmentStickerDetailsStickerLikeView;
    this.fragmentStickerDetailsStickersRecyclerView = fragmentStickerDetailsStickersRecyclerView;
    this.fragmentStickerDetailsTopBar = fragmentStickerDetailsTopBar;
    this.frameLayout = frameLayout;
    this.include8 = include8;
    this.stickerItemCircularIndicator = stickerItemCircularIndicator;
  }

  /**
   * The implementation stores the value, marks the sticker bit dirty, notifies listeners and
   * requests a rebind; null is accepted.
   */
  public abstract void setSticker(@Nullable Sticker sticker);

  @Nullable
  public Sticker getSticker() {
    // Returns the last value passed to setSticker, or null if none was set.
    return mSticker;
  }

  @NonNull
  public static FragmentStickerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sticker_details and builds its binding; when attachToRoot is true a
    // non-null root is needed to attach to.
    return ViewDataBinding.<FragmentStickerDetailsBinding>inflateInternal(inflater, R.layout.fragment_sticker_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStickerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<FragmentStickerDetailsBinding>inflateInternal(inflater, R.layout.fragment_sticker_details, null, false, component);
  }

  /**
   * For a view already inflated from fragment_sticker_details; the view must come from that
   * layout.
   */
  public static FragmentStickerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding, so the result is cast to this type.
    return (FragmentStickerDetailsBinding)bind(component, view, R.layout.fragment_sticker_details);
  }
}
