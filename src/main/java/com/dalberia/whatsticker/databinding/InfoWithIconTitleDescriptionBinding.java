/*
 * Typed base for the info_with_icon_title_description layout: it exposes an ImageView and two
 * TextViews and holds three bindable values, a description string, an icon drawable and a header
 * string. The getters read the protected fields directly. The setters are abstract so that the
 * concrete binding can store the value, mark it dirty and schedule a rebind. The static inflate
 * and bind overloads hand the layout id to the data-binding library, taking the component from
 * DataBindingUtil by default.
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

public abstract class InfoWithIconTitleDescriptionBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mDescriptionString;
    /**
     * Like the description field above it, this is written only through its abstract setter and
     * read back by its getter and by the concrete binding's executeBindings.
     */
    @Bindable
    protected Drawable mIconDrawable;
    @Bindable
    protected String mHeaderString;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView14;

    protected InfoWithIconTitleDescriptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView7, TextView textView12, TextView textView14) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView7 = imageView7;
        this.textView12 = textView12;
        this.textView14 = textView14;
    }

    /**
     * Implementations store the value and mark it dirty, so getDescriptionString returns the new
     * field value even before any rebind has run.
     */
    public abstract void setDescriptionString(@Nullable String DescriptionString);

    @Nullable
    public Drawable getIconDrawable() {
        return mIconDrawable;
    }

    public abstract void setIconDrawable(@Nullable Drawable IconDrawable);

    @Nullable
    public String getHeaderString() {
        return mHeaderString;
    }

    public abstract void setHeaderString(@Nullable String HeaderString);

    @Nullable
    public String getDescriptionString() {
        return mDescriptionString;
    }

    @NonNull
    public static InfoWithIconTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InfoWithIconTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated forms take an explicit component; the non-deprecated ones pass the
        // default.
        return ViewDataBinding.<InfoWithIconTitleDescriptionBinding>inflateInternal(inflater, R.layout.info_with_icon_title_description, root, attachToRoot, component);
    }

    @NonNull
    public static InfoWithIconTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InfoWithIconTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the caller adds the root view itself.
        return ViewDataBinding.<InfoWithIconTitleDescriptionBinding>inflateInternal(inflater, R.layout.info_with_icon_title_description, null, false, component);
    }

    public static InfoWithIconTitleDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoWithIconTitleDescriptionBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (InfoWithIconTitleDescriptionBinding) bind(component, view, R.layout.info_with_icon_title_description);
    }
}
