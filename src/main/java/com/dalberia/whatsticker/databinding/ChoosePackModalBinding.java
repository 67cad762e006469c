/*
 * Gives typed access to the views of the choose_pack_modal layout: a create-new-pack card, the
 * packs RecyclerView, an included modal title binding and two plain views. Static factories
 * inflate the layout or attach to a view inflated from it; the overloads without a component pass
 * DataBindingUtil's default component to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.choose_pack_modal. The layout declares no variables here, so callers set up the
 * RecyclerView's adapter and the card's handlers themselves.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.whatsticker.R;

public abstract class ChoosePackModalBinding extends ViewDataBinding {

    public final CardView choosePackModalCreateNewPackView;

    public final RecyclerView choosePackModalPacksRecyclerView;

    /**
     * A nested ModalTitleBackBinding for the included title layout; its views are reached through
     * its own fields, not directly on this binding.
     */
    public final ModalTitleBackBinding choosePackModalTitleInclude;

    public final ImageView imageView5;

    public final TextView textView10;

    /**
     * Every view argument comes from a concrete subclass and is stored in a final field, fixed for
     * the binding's lifetime.
     */
    protected ChoosePackModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView choosePackModalCreateNewPackView, RecyclerView choosePackModalPacksRecyclerView,
        ModalTitleBackBinding choosePackModalTitleInclude, ImageView imageView5,
        TextView textView10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choosePackModalCreateNewPackView = choosePackModalCreateNewPackView;
        this.choosePackModalPacksRecyclerView = choosePackModalPacksRecyclerView;
        this.choosePackModalTitleInclude = choosePackModalTitleInclude;
        this.imageView5 = imageView5;
        this.textView10 = textView10;
    }

    /**
     * root may be null; when attachToRoot is true the inflated modal is added to root.
     */
    @NonNull
    public static ChoosePackModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChoosePackModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChoosePackModalBinding>inflateInternal(inflater, R.layout.choose_pack_modal, root, attachToRoot, component);
    }
    @NonNull
    public static ChoosePackModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChoosePackModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the result is never attached and the caller must add
        // getRoot() to a parent.
        return ViewDataBinding.<ChoosePackModalBinding>inflateInternal(inflater, R.layout.choose_pack_modal, null, false, component);
    }
    @NonNull
    public static ChoosePackModalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChoosePackModalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from choose_pack_modal.
        return (ChoosePackModalBinding)bind(component, view, R.layout.choose_pack_modal);
    }
}
