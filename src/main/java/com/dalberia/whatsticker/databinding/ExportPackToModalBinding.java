/*
 * Declares the data-binding holder for the export_pack_to_modal layout: nested share-button
 * bindings, three cards, a scroll view and two text views, all supplied through the protected
 * constructor by ExportPackToModalBindingImpl. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.export_pack_to_modal. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(), so callers normally use those shorter
 * forms.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class ExportPackToModalBinding extends ViewDataBinding {
  /**
   * Each of these fields is the binding of an included share_to_social_button_item layout rather
   * than a plain view, so its icon and text are reached through its own setters.
   */
  @NonNull
  public final ShareToSocialButtonItemBinding ExportPackToModalCopyCode;

  @NonNull
  public final ShareToSocialButtonItemBinding ExportPackToModalInstagram;

  @NonNull
  public final ShareToSocialButtonItemBinding ExportPackToModalMessages;

  @NonNull
  public final ShareToSocialButtonItemBinding ExportPackToModalTwitter;

  @NonNull
  public final ShareToSocialButtonItemBinding ExportPackToModalWhatsapp;

  /**
   * The three cards are the containers that hold the included add-button layouts. Their icons and
   * labels are set through those nested bindings in ExportPackToModalBindingImpl, not through
   * these fields.
   */
  @NonNull
  public final CardView exportPackToModalAddToMessages;

  @NonNull
  public final CardView exportPackToModalAddToTelegram;

  @NonNull
  public final CardView exportPackToModalAddToWhatsapp;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  /**
   * _localFieldCount tells the base class how many observed slots to keep;
   * ExportPackToModalBindingImpl passes 5, one per nested share-button binding.
   */
  protected ExportPackToModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShareToSocialButtonItemBinding ExportPackToModalCopyCode,
      ShareToSocialButtonItemBinding ExportPackToModalInstagram,
      ShareToSocialButtonItemBinding ExportPackToModalMessages,
      ShareToSocialButtonItemBinding ExportPackToModalTwitter,
      ShareToSocialButtonItemBinding ExportPackToModalWhatsapp,
      CardView exportPackToModalAddToMessages, CardView exportPackToModalAddToTelegram,
      CardView exportPackToModalAddToWhatsapp, HorizontalScrollView horizontalScrollView,
      TextView textView26, TextView textView27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ExportPackToModalCopyCode = ExportPackToModalCopyCode;
    this.ExportPackToModalInstagram = ExportPackToModalInstagram;
    this.ExportPackToModalMessages = ExportPackToModalMessages;
    this.ExportPackToModalTwitter = ExportPackToModalTwitter;
    this.ExportPackToModalWhatsapp = ExportPackToModalWhatsapp;
    this.exportPackToModalAddToMessages = exportPackToModalAddToMessages;
    this.exportPackToModalAddToTelegram = exportPackToModalAddToTelegram;
    this.exportPackToModalAddToWhatsapp = exportPackToModalAddToWhatsapp;
    this.horizontalScrollView = horizontalScrollView;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }

  @NonNull
  public static ExportPackToModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportPackToModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding for that layout cast to this type.
    return ViewDataBinding.<ExportPackToModalBinding>inflateInternal(inflater, R.layout.export_pack_to_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ExportPackToModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportPackToModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ExportPackToModalBinding>inflateInternal(inflater, R.layout.export_pack_to_modal, null, false, component);
  }

  @NonNull
  public static ExportPackToModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExportPackToModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an export_pack_to_modal layout; the base bind looks up the
    // binding by that layout id and the result is cast here.
    return (ExportPackToModalBinding)bind(component, view, R.layout.export_pack_to_modal);
  }
}
