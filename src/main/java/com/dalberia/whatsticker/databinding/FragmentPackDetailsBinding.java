/*
 * Declares the data-binding shape of the pack details layout. It holds six child views, including
 * include7, a nested ModelWithStatsTopViewBinding, and a bindable Pack field. setPack is abstract:
 * the concrete subclass stores the pack and schedules the views to update. getPack reads the value
 * back. The static inflate and bind methods go through ViewDataBinding and the default binding
 * component. The deprecated overloads take an explicit component instead.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Pack;
import com.dalberia.whatsticker.ui.custom_views.LikeView;
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public abstract class FragmentPackDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView fragmentPackDetailsAddView;

  @NonNull
  public final LikeView fragmentPackDetailsLikeView;

  @NonNull
  public final RecyclerView fragmentPackDetailsStickersRecyclerView;

  @NonNull
  public final SecondaryTopBar fragmentPackDetailsTopBar;

  /**
   * A binding object for an included layout, not a View. Its state is driven by this binding
   * rather than set directly.
   */
  @NonNull
  public final ModelWithStatsTopViewBinding include7;

  @NonNull
  public final TextView textView42;

  @Bindable
  protected Pack mPack;

  protected FragmentPackDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView fragmentPackDetailsAddView, LikeView fragmentPackDetailsLikeView,
      RecyclerView fragmentPackDetailsStickersRecyclerView,
      SecondaryTopBar fragmentPackDetailsTopBar, ModelWithStatsTopViewBinding include7,
      TextView textView42) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPackDetailsAddView = fragmentPackDetailsAddView;
    this.fragmentPackDetailsLikeView = fragmentPackDetailsLikeView;
    this.fragmentPackDetailsStickersRecyclerView = fragmentPackDetailsStickersRecyclerView;
    this.fragmentPackDetailsTopBar = fragmentPackDetailsTopBar;
    this.include7 = include7;
    this.textView42 = textView42;
  }

  /**
   * Implementations must store the pack in mPack and request a rebind so the bound views pick it
   * up. null is accepted.
   */
  public abstract void setPack(@Nullable Pack pack);

  @Nullable
  public Pack getPack() {
    return mPack;
  }

  @NonNull
  public static FragmentPackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Both non-deprecated inflate overloads end up at
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding linked to the new root.
    // It attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPackDetailsBinding>inflateInternal(inflater, R.layout.fragment_pack_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, matching the inflater-only overload above.
    return ViewDataBinding.<FragmentPackDetailsBinding>inflateInternal(inflater, R.layout.fragment_pack_details, null, false, component);
  }

  public static FragmentPackDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPackDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout so that the resolved binding is of
    // this type.
    return (FragmentPackDetailsBinding)bind(component, view, R.layout.fragment_pack_details);
  }
}
