/*
 * Abstract binding for the decorate_sticker_bottom_item layout. Besides an image view and a text
 * view, it declares bindable values for a label, an image, a tint and several flags. Their setters
 * are left to a concrete subclass, while the getters here only return the stored fields. Inflate
 * and bind overloads end in ViewDataBinding's inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.dalberia.whatsticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class DecorateStickerBottomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView18;

  @Bindable
  protected String mLabelTitle;

  @Bindable
  protected Drawable mImage;

  /**
   * A boxed Boolean, so it stays null until set, unlike the primitive mAlpha, which starts as
   * false.
   */
  @Bindable
  protected Boolean mHideProIndicator;

  /**
   * A primitive int, so it reads as 0 until a value is set.
   */
  @Bindable
  protected int mColorTint;

  @Bindable
  protected boolean mAlpha;

  @Bindable
  protected Boolean mSelected;

  protected DecorateStickerBottomItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView4, TextView textView18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.textView18 = textView18;
  }

  /**
   * Abstract, so mLabelTitle changes only through a concrete subclass; until then getLabelTitle
   * returns null.
   */
  public abstract void setLabelTitle(@Nullable String labelTitle);

  @Nullable
  public String getLabelTitle() {
    return mLabelTitle;
  }

  public abstract void setImage(@Nullable Drawable image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  public abstract void setHideProIndicator(@Nullable Boolean hideProIndicator);

  @Nullable
  public Boolean getHideProIndicator() {
    return mHideProIndicator;
  }

  public abstract void setColorTint(int colorTint);

  public int getColorTint() {
    return mColorTint;
  }

  /**
   * Takes a boolean flag and is unrelated to View's float setAlpha, since this class is a binding,
   * not a view.
   */
  public abstract void setAlpha(boolean alpha);

  public boolean getAlpha() {
    return mAlpha;
  }

  /**
   * A nullable Boolean, so callers of getSelected must handle null before unboxing.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static DecorateStickerBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DecorateStickerBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params even when the view is not attached to it.
    return ViewDataBinding.<DecorateStickerBottomItemBinding>inflateInternal(inflater, R.layout.decorate_sticker_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  public static DecorateStickerBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DecorateStickerBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DecorateStickerBottomItemBinding>inflateInternal(inflater, R.layout.decorate_sticker_bottom_item, null, false, component);
  }

  public static DecorateStickerBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DecorateStickerBottomItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from decorate_sticker_bottom_item.
    return (DecorateStickerBottomItemBinding)bind(component, view, R.layout.decorate_sticker_bottom_item);
  }
}
