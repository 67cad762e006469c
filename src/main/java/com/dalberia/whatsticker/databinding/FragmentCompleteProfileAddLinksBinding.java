/*
 * Gives typed access to the recycler view and the included step header of the
 * fragment_complete_profile_add_links layout. It has no bindable variable. Static factories
 * inflate or bind that layout through ViewDataBinding. Each convenience overload adds
 * DataBindingUtil's default component and forwards to a deprecated overload that passes the layout
 * id.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberia.whatsticker.R;

public abstract class FragmentCompleteProfileAddLinksBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView fragmentEditProfileRecyclerView;

    /**
     * The binding of the included step-header layout. Its image and title are supplied through
     * this reference rather than through a variable of this layout.
     */
    @NonNull
    public final CompleteProfileStepHeaderWithStickerBinding include13;

    /**
     * Called only by a subclass with the views it found. _localFieldCount sizes the base class's
     * tracking of observed fields.
     */
    protected FragmentCompleteProfileAddLinksBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView fragmentEditProfileRecyclerView,
            CompleteProfileStepHeaderWithStickerBinding include13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentEditProfileRecyclerView = fragmentEditProfileRecyclerView;
        this.include13 = include13;
    }

    @NonNull
    public static FragmentCompleteProfileAddLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCompleteProfileAddLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters. The inflated view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentCompleteProfileAddLinksBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_add_links, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompleteProfileAddLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCompleteProfileAddLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root view is detached.
        return ViewDataBinding.<FragmentCompleteProfileAddLinksBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_add_links, null, false, component);
    }

    public static FragmentCompleteProfileAddLinksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCompleteProfileAddLinksBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_complete_profile_add_links, because
        // the lookup is keyed by that layout id.
        return (FragmentCompleteProfileAddLinksBinding)bind(component, view, R.layout.fragment_complete_profile_add_links);
    }
}
