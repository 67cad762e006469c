/*
 * Defines the abstract data-binding type for the base_navigation_bar layout. It exposes each view
 * in that layout as a final field, together with nested bindings for its repeated items. It also
 * holds a bindable NavigationViewModel. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.base_navigation_bar. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). getViewModel only
 * reads mViewModel; this class has no code that writes it, so it stays null until something
 * assigns it.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.NavigationViewModel;

public abstract class BaseNavigationBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseNavigationBarBackground;

  @NonNull
  public final ConstraintLayout baseNavigationBarBarLayout;

  @NonNull
  public final ImageView baseNavigationBarCentralView;

  @NonNull
  public final ImageView baseNavigationBarCreateStickerView;

  /**
   * Each creation header (AI, static and animated) is a separate instance of the same included
   * header binding type, with its own views.
   */
  @NonNull
  public final BaseNavigationBarCreationHearderItemBinding baseNavigationBarCreationAiHeader;

  /**
   * The creation sub-items share one binding type. There are four static entries (camera, giphy,
   * image, web) and four animated entries (gallery gif, giphy, record video, video gallery), each
   * with its own instance.
   */
  @NonNull
  public final BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationAnimatedGalleryGif;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationAnimatedGiphy;

  @NonNull
  public final BaseNavigationBarCreationHearderItemBinding baseNavigationBarCreationAnimatedHeader;

  @NonNull
  public final LinearLayout baseNavigationBarCreationAnimatedLayout;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationAnimatedRecordVideo;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationAnimatedVideoGallery;

  @NonNull
  public final CardView baseNavigationBarCreationLayout;

  @NonNull
  public final LinearLayout baseNavigationBarCreationLinearLayout;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationStaticCamera;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationStaticGiphy;

  @NonNull
  public final BaseNavigationBarCreationHearderItemBinding baseNavigationBarCreationStaticHeader;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationStaticImage;

  @NonNull
  public final LinearLayout baseNavigationBarCreationStaticLayout;

  @NonNull
  public final BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationStaticWeb;

  /**
   * The home, liked, profile and search tabs are four instances of BaseNavigationBarItemBinding,
   * so a change to that item layout reaches all four.
   */
  @NonNull
  public final BaseNavigationBarItemBinding baseNavigationBarHomeView;

  @NonNull
  public final BaseNavigationBarItemBinding baseNavigationBarLikedView;

  @NonNull
  public final BaseNavigationBarItemBinding baseNavigationBarProfileView;

  @NonNull
  public final ConstraintLayout baseNavigationBarRootLayout;

  @NonNull
  public final BaseNavigationBarItemBinding baseNavigationBarSearchView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @Bindable
  protected NavigationViewModel mViewModel;

  protected BaseNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseNavigationBarBackground, ConstraintLayout baseNavigationBarBarLayout,
      ImageView baseNavigationBarCentralView, ImageView baseNavigationBarCreateStickerView,
      BaseNavigationBarCreationHearderItemBinding baseNavigationBarCreationAiHeader,
      BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationAnimatedGalleryGif,
      BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationAnimatedGiphy,
      BaseNavigationBarCreationHearderItemBinding baseNavigationBarCreationAnimatedHeader,
      LinearLayout baseNavigationBarCreationAnimatedLayout,
      BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationAnimatedRecordVideo,
      BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationAnimatedVideoGallery,
      CardView baseNavigationBarCreationLayout,
      LinearLayout baseNavigationBarCreationLinearLayout,
      BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationStaticCamera,
      BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationStaticGiphy,
      BaseNavigationBarCreationHearderItemBinding baseNavigationBarCreationStaticHeader,
      BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationStaticImage,
      LinearLayout baseNavigationBarCreationStaticLayout,
      BaseNavigationBarCreationSubItemBinding baseNavigationBarCreationStaticWeb,
      BaseNavigationBarItemBinding baseNavigationBarHomeView,
      BaseNavigationBarItemBinding baseNavigationBarLikedView,
      BaseNavigationBarItemBinding baseNavigationBarProfileView,
      ConstraintLayout baseNavigationBarRootLayout,
      BaseNavigationBarItemBinding baseNavigationBarSearchView, View divider, View divider2) {
    // The base constructor records the binding component and root view. It sizes its table of
    // observed fields from _localFieldCount, which must match the number of fields the concrete
    // binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseNavigationBarBackground = baseNavigationBarBackground;
    this.baseNavigationBarBarLayout = baseNavigationBarBarLayout;
    this.baseNavigationBarCentralView = baseNavigationBarCentralView;
    this.baseNavigationBarCreateStickerView = baseNavigationBarCreateStickerView;
    this.baseNavigationBarCreationAiHeader = baseNavigationBarCreationAiHeader;
    this.baseNavigationBarCreationAnimatedGalleryGif = baseNavigationBarCreationAnimatedGalleryGif;
    this.baseNavigationBarCreationAnimatedGiphy = baseNavigationBarCreationAnimatedGiphy;
    this.baseNavigationBarCreationAnimatedHeader = baseNavigationBarCreationAnimatedHeader;
    this.baseNavigationBarCreationAnimatedLayout = baseNavigationBarCreationAnimatedLayout;
    this.baseNavigationBarCreationAnimatedRecordVideo = baseNavigationBarCreationAnimatedRecordVideo;
    this.baseNavigationBarCreationAnimatedVideoGallery = baseNavigationBarCreationAnimatedVideoGallery;
    this.baseNavigationBarCreationLayout = baseNavigationBarCreationLayout;
    this.baseNavigationBarCreationLinearLayout = baseNavigationBarCreationLinearLayout;
    this.baseNavigationBarCreationStaticCamera = baseNavigationBarCreationStaticCamera;
    this.baseNavigationBarCreationStaticGiphy = baseNavigationBarCreationStaticGiphy;
    this.baseNavigationBarCreationStaticHeader = baseNavigationBarCreationStaticHeader;
    this.baseNavigationBarCreationStaticImage = baseNavigationBarCreationStaticImage;
    this.baseNavigationBarCreationStaticLayout = baseNavigationBarCreationStaticLayout;
    this.baseNavigationBarCreationStaticWeb = baseNavigationBarCreationStaticWeb;
    this.baseNavigationBarHomeView = baseNavigationBarHomeView;
    this.baseNavigationBarLikedView = baseNavigationBarLikedView;
    this.baseNavigationBarProfileView = baseNavigationBarProfileView;
    this.baseNavigationBarRootLayout = baseNavigationBarRootLayout;
    this.baseNavigationBarSearchView = baseNavigationBarSearchView;
    this.divider = divider;
    this.divider2 = divider2;
  }

  /**
   * Has no body here; whatever implements it decides how the model is stored and applied.
   * getViewModel simply returns mViewModel.
   */
  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

  @Nullable
  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds the layout in one step. Whether the result is attached to root follows
    // attachToRoot; a null root yields a view with no parent layout params.
    return ViewDataBinding.<BaseNavigationBarBinding>inflateInternal(inflater, R.layout.base_navigation_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BaseNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with the default component; it does not go
    // through the root-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false gives a detached view tree, the same result as the parentless
    // inflate.
    return ViewDataBinding.<BaseNavigationBarBinding>inflateInternal(inflater, R.layout.base_navigation_bar, null, false, component);
  }

  @NonNull
  public static BaseNavigationBarBinding bind(@NonNull View view) {
    // Binds an already-inflated view rather than inflating a new one. The view must come from
    // base_navigation_bar so its ids and included items line up with these fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseNavigationBarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id and returns the general
    // ViewDataBinding type, so it is cast down here. A binding of any other type makes the cast
    // throw ClassCastException.
    return (BaseNavigationBarBinding)bind(component, view, R.layout.base_navigation_bar);
  }
}
