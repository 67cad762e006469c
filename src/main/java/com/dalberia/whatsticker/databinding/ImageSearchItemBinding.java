/*
 * Gives typed access to the image_search_item layout through the data-binding library: it holds
 * the ImageView and ProgressBar found in that layout and offers static inflate and bind entry
 * points. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones. Those hand the layout id to the library and cast the result to this type.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class ImageSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageSearchItemImageView;
    @NonNull
    public final ProgressBar imageSearchItemLoadingView;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the two views arrive already resolved by
     * the concrete binding.
     */
    protected ImageSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageSearchItemImageView, ProgressBar imageSearchItemLoadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSearchItemImageView = imageSearchItemImageView;
        this.imageSearchItemLoadingView = imageSearchItemLoadingView;
    }

    @NonNull
    public static ImageSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImageSearchItemBinding>inflateInternal(inflater, R.layout.image_search_item, root, attachToRoot, component);
    }

    @NonNull
    public static ImageSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.<ImageSearchItemBinding>inflateInternal(inflater, R.layout.image_search_item, null, false, component);
    }

    public static ImageSearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImageSearchItemBinding) bind(component, view, R.layout.image_search_item);
    }
}
