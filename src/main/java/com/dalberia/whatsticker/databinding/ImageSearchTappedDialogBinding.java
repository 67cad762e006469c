/*
 * Gives typed access to the image_search_tapped_dialog layout: seven views, namely two CardViews,
 * two ImageViews, a ConstraintLayout and two TextViews, kept as final fields set once by the
 * constructor. It declares no bindable variables, so it serves only as a view holder. The static
 * inflate and bind overloads route through DataBindingUtil's default component to the library,
 * which inflates or binds the layout by its id and returns the result cast to this type.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class ImageSearchTappedDialogBinding extends ViewDataBinding {
    @NonNull
    public final CardView imageSearchTappedDialogCancelView;
    @NonNull
    public final ImageView imageSearchTappedDialogCloseView;
    @NonNull
    public final ImageView imageSearchTappedDialogImageView;
    @NonNull
    public final CardView imageSearchTappedDialogUseImageView;
    @NonNull
    public final ConstraintLayout linearLayout;
    @NonNull
    public final TextView textView6b;
    @NonNull
    public final TextView textView6e;

    /**
     * The concrete binding passes the views in this parameter order, which does not match the slot
     * numbers it assigns them, so a change on either side must keep the two in step.
     */
    protected ImageSearchTappedDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView imageSearchTappedDialogCancelView,
            ImageView imageSearchTappedDialogCloseView, ImageView imageSearchTappedDialogImageView,
            CardView imageSearchTappedDialogUseImageView, ConstraintLayout linearLayout,
            TextView textView6b, TextView textView6e) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSearchTappedDialogCancelView = imageSearchTappedDialogCancelView;
        this.imageSearchTappedDialogCloseView = imageSearchTappedDialogCloseView;
        this.imageSearchTappedDialogImageView = imageSearchTappedDialogImageView;
        this.imageSearchTappedDialogUseImageView = imageSearchTappedDialogUseImageView;
        this.linearLayout = linearLayout;
        this.textView6b = textView6b;
        this.textView6e = textView6e;
    }

    @NonNull
    public static ImageSearchTappedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageSearchTappedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImageSearchTappedDialogBinding>inflateInternal(inflater, R.layout.image_search_tapped_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ImageSearchTappedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageSearchTappedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the result has no parent until the caller adds it.
        return ViewDataBinding.<ImageSearchTappedDialogBinding>inflateInternal(inflater, R.layout.image_search_tapped_dialog, null, false, component);
    }

    public static ImageSearchTappedDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageSearchTappedDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts whatever the library binds for this layout id to this abstract type.
        return (ImageSearchTappedDialogBinding) bind(component, view, R.layout.image_search_tapped_dialog);
    }
}
