/*
 * Gives typed access to the views of the fragment_complete_profile_add_image layout, including an
 * included step header and a bindable EditProfileViewModel. Static factories inflate or bind that
 * layout through ViewDataBinding. Each convenience overload supplies DataBindingUtil's default
 * component and forwards to a deprecated overload that passes the layout id. Storing and reacting
 * to the view model is left to the subclass through the abstract setViewModel, while getViewModel
 * only reads the protected field that the subclass writes.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.viewmodel.EditProfileViewModel;

public abstract class FragmentCompleteProfileAddImageBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView3;

    @NonNull
    public final ImageView fragmentEditProfileImageView;

    /**
     * Holds the current view model, which may be null. It is written by the subclass's
     * setViewModel and read during binding and by getViewModel.
     */
    @Bindable
    protected EditProfileViewModel mViewModel;

    /**
     * The binding of the included step-header layout, which is exposed so its own bindable values
     * can be set through it.
     */
    @NonNull
    public final CompleteProfileStepHeaderWithStickerBinding include13;

    @NonNull
    public final ImageView noImagePlaceholder;

    @NonNull
    public final TextView textView75;

    /**
     * Receives the views that the subclass found in the inflated layout. _localFieldCount is the
     * number of observed fields the base class tracks for change callbacks.
     */
    protected FragmentCompleteProfileAddImageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cardView3, ImageView fragmentEditProfileImageView,
            CompleteProfileStepHeaderWithStickerBinding include13, ImageView noImagePlaceholder,
            TextView textView75) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView3 = cardView3;
        this.fragmentEditProfileImageView = fragmentEditProfileImageView;
        this.include13 = include13;
        this.noImagePlaceholder = noImagePlaceholder;
        this.textView75 = textView75;
    }

    /**
     * Implementations store the view model in mViewModel and schedule a rebind, so the views
     * reflect it on the next binding pass.
     */
    public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

    @Nullable
    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCompleteProfileAddImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCompleteProfileAddImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When a root is given it supplies layout parameters. The inflated view is added to that
        // root only when attachToRoot is true.
        return ViewDataBinding.<FragmentCompleteProfileAddImageBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_add_image, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompleteProfileAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCompleteProfileAddImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller decides later where the view
        // goes.
        return ViewDataBinding.<FragmentCompleteProfileAddImageBinding>inflateInternal(inflater, R.layout.fragment_complete_profile_add_image, null, false, component);
    }

    public static FragmentCompleteProfileAddImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCompleteProfileAddImageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from fragment_complete_profile_add_image, because the
        // lookup is keyed by that layout id.
        return (FragmentCompleteProfileAddImageBinding)bind(component, view, R.layout.fragment_complete_profile_add_image);
    }
}
