/*
 * Gives typed access to the single FragmentContainerView in the fragment_complete_profile_empty
 * layout, which has no bindable variables. Static factories either inflate the layout or bind an
 * existing view by passing R.layout.fragment_complete_profile_empty to ViewDataBinding. The
 * convenience overloads supply DataBindingUtil's default component and delegate to deprecated
 * overloads.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalberia.whatsticker.R;

public abstract class FragmentCompleteProfileEmptyBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView completeProfileEmptyFragmentContainer;

    /**
     * Only a subclass calls this constructor, passing the container view located in the inflated
     * layout and the number of observed local fields.
     */
    protected FragmentCompleteProfileEmptyBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FragmentContainerView completeProfileEmptyFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeProfileEmptyFragmentContainer = completeProfileEmptyFragmentContainer;
    }

    @NonNull
    public static FragmentCompleteProfileEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCompleteProfileEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root provides layout parameters. The inflated view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentCompleteProfileEmptyBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_empty, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompleteProfileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCompleteProfileEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view is returned detached.
        return ViewDataBinding.<FragmentCompleteProfileEmptyBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_empty, null, false, component);
    }

    public static FragmentCompleteProfileEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCompleteProfileEmptyBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_complete_profile_empty,
        // because the lookup is keyed by that layout id.
        return (FragmentCompleteProfileEmptyBinding)bind(component, view, R.layout.fragment_complete_profile_empty);
    }
}
