/*
 * Gives typed access to the recycler view and the secondary top bar in the
 * fragment_choose_ai_filter layout, and provides static factories that either inflate that layout
 * or attach to a view already inflated from it. Every factory ends in one of two ViewDataBinding
 * entry points keyed by R.layout.fragment_choose_ai_filter. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to their deprecated
 * counterparts. Both view fields are final and are set once, by the constructor of whichever
 * subclass is created.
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
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar;

public abstract class FragmentChooseAiFilterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView fragmentChooseAiFilterRecyclerView;

    @NonNull
    public final SecondaryTopBar fragmentChooseAiFilterTopBar;

    /**
     * Only a subclass can call this constructor. It hands over the views it located in the
     * inflated layout, and _localFieldCount tells the base class how many observed fields it must
     * track.
     */
    protected FragmentChooseAiFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView fragmentChooseAiFilterRecyclerView, SecondaryTopBar fragmentChooseAiFilterTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentChooseAiFilterRecyclerView = fragmentChooseAiFilterRecyclerView;
        this.fragmentChooseAiFilterTopBar = fragmentChooseAiFilterTopBar;
    }

    @NonNull
    public static FragmentChooseAiFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChooseAiFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a non-null root lets it supply layout parameters for the inflated root view.
        // When attachToRoot is also true, the inflated view is added to root.
        return ViewDataBinding.<FragmentChooseAiFilterBinding>inflateInternal(inflater, R.layout.fragment_choose_ai_filter, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChooseAiFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChooseAiFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root view is detached and
        // gets no layout parameters from a parent.
        return ViewDataBinding.<FragmentChooseAiFilterBinding>inflateInternal(inflater, R.layout.fragment_choose_ai_filter, null, false, component);
    }

    public static FragmentChooseAiFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseAiFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds if the view was inflated from fragment_choose_ai_filter, because the
        // lookup is keyed by that layout id.
        return (FragmentChooseAiFilterBinding)bind(component, view, R.layout.fragment_choose_ai_filter);
    }
}
