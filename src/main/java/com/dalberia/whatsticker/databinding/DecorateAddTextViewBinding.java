/*
 * Abstract holder for the decorate_add_text_view layout under the data binding library. It exposes
 * each child view that has an id as a public final field, and the included color buttons as a
 * nested ColorsButtonLayoutBinding. The concrete subclass finds the views and passes them in
 * through the protected constructor. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.StrokedEditText;

public abstract class DecorateAddTextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBarMainTitleView2;

  @NonNull
  public final ConstraintLayout addTextBaseLayout;

  @NonNull
  public final TextView decorateAddTextBoldItalicTextView;

  @NonNull
  public final TextView decorateAddTextBoldTextView;

  @NonNull
  public final ImageView decorateAddTextBorderView;

  /**
   * A nested binding, not a plain View, with its own pending bindings, invalidation and lifecycle
   * owner; the concrete subclass forwards each of these to it.
   */
  @NonNull
  public final ColorsButtonLayoutBinding decorateAddTextColorInclude;

  @NonNull
  public final ImageView decorateAddTextFontsView;

  /**
   * Typed as the app's StrokedEditText, so the element with this id in the layout must be that
   * class, or the subclass's cast fails.
   */
  @NonNull
  public final StrokedEditText decorateAddTextInputTextView;

  @NonNull
  public final TextView decorateAddTextItalicTextView;

  @NonNull
  public final TextView decorateAddTextNormalTextView;

  @NonNull
  public final ConstraintLayout decorateAddTextTopBar;

  @NonNull
  public final ImageView decorateAddTextTopBarBackButton;

  @NonNull
  public final ImageView decorateAddTextTopBarDoneButton;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * _localFieldCount sets how many observable slots the base class reserves. The concrete subclass
   * passes 1 and uses slot 0 for the included color binding.
   */
  protected DecorateAddTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBarMainTitleView2, ConstraintLayout addTextBaseLayout,
      TextView decorateAddTextBoldItalicTextView, TextView decorateAddTextBoldTextView,
      ImageView decorateAddTextBorderView, ColorsButtonLayoutBinding decorateAddTextColorInclude,
      ImageView decorateAddTextFontsView, StrokedEditText decorateAddTextInputTextView,
      TextView decorateAddTextItalicTextView, TextView decorateAddTextNormalTextView,
      ConstraintLayout decorateAddTextTopBar, ImageView decorateAddTextTopBarBackButton,
      ImageView decorateAddTextTopBarDoneButton, LinearLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarMainTitleView2 = actionBarMainTitleView2;
    this.addTextBaseLayout = addTextBaseLayout;
    this.decorateAddTextBoldItalicTextView = decorateAddTextBoldItalicTextView;
    this.decorateAddTextBoldTextView = decorateAddTextBoldTextView;
    this.decorateAddTextBorderView = decorateAddTextBorderView;
    this.decorateAddTextColorInclude = decorateAddTextColorInclude;
    this.decorateAddTextFontsView = decorateAddTextFontsView;
    this.decorateAddTextInputTextView = decorateAddTextInputTextView;
    this.decorateAddTextItalicTextView = decorateAddTextItalicTextView;
    this.decorateAddTextNormalTextView = decorateAddTextNormalTextView;
    this.decorateAddTextTopBar = decorateAddTextTopBar;
    this.decorateAddTextTopBarBackButton = decorateAddTextTopBarBackButton;
    this.decorateAddTextTopBarDoneButton = decorateAddTextTopBarDoneButton;
    this.linearLayout2 = linearLayout2;
  }

  @NonNull
  public static DecorateAddTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component held by DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DecorateAddTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets DataBindingUtil pick the binding class for this
    // layout id; the type argument only casts the result.
    return ViewDataBinding.<DecorateAddTextViewBinding>inflateInternal(inflater, R.layout.decorate_add_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static DecorateAddTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DecorateAddTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<DecorateAddTextViewBinding>inflateInternal(inflater, R.layout.decorate_add_text_view, null, false, component);
  }

  public static DecorateAddTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DecorateAddTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding from the layout id, and the cast assumes the view was
    // inflated from decorate_add_text_view.
    return (DecorateAddTextViewBinding)bind(component, view, R.layout.decorate_add_text_view);
  }
}
