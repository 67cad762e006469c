/*
 * Gives typed access to the views of the base_top_action_bar layout and holds one bindable Creator
 * variable, plus static factories that either inflate that layout or attach to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component on,
 * so each path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.base_top_action_bar. BaseTopActionBarBindingImpl fills every view field once through
 * the constructor and implements setCreator, which stores mCreator and schedules a rebind that
 * maps the creator onto view visibilities.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;
import com.dalberia.whatsticker.core.models.cloud.Creator;
import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseTopActionBarBinding extends ViewDataBinding {

    public final ConstraintLayout baseTopActionBarBaseLayout;

    public final ConstraintLayout baseTopActionBarHomeLayout;

    public final ImageView baseTopActionBarHomeLayoutNotificationImageView;

    public final ConstraintLayout baseTopActionBarHomeLayoutNotificationView;

    public final ImageView baseTopActionBarHomeNotificationDot;

    public final ConstraintLayout baseTopActionBarSearchInputLayout;

    public final ImageView baseTopActionBarSearchLayoutCloseView;

    public final TextInputEditText baseTopActionBarSearchTextInput;

    public final ConstraintLayout baseTopActionCreatorImageLayout;

    public final TextView centerTitleTextView;

    public final ImageView creatorItemImageView;

    public final ImageView imageView17;

    public final ImageView imageView19;

    public final ProgressBar progressBar;

    public final TextView textView2;

    public final TextView textView4;

    @Bindable
    protected Creator mCreator;

    /**
     * The view arguments arrive already resolved by the subclass from its mapped view array, and
     * _localFieldCount is how many observables the subclass tracks (1 in
     * BaseTopActionBarBindingImpl). All fields are final, so each view reference is fixed for the
     * life of the binding.
     */
    protected BaseTopActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout baseTopActionBarBaseLayout, ConstraintLayout baseTopActionBarHomeLayout,
        ImageView baseTopActionBarHomeLayoutNotificationImageView,
        ConstraintLayout baseTopActionBarHomeLayoutNotificationView,
        ImageView baseTopActionBarHomeNotificationDot,
        ConstraintLayout baseTopActionBarSearchInputLayout,
        ImageView baseTopActionBarSearchLayoutCloseView,
        TextInputEditText baseTopActionBarSearchTextInput,
        ConstraintLayout baseTopActionCreatorImageLayout, TextView centerTitleTextView,
        ImageView creatorItemImageView, ImageView imageView17, ImageView imageView19,
        ProgressBar progressBar, TextView textView2, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTopActionBarBaseLayout = baseTopActionBarBaseLayout;
        this.baseTopActionBarHomeLayout = baseTopActionBarHomeLayout;
        this.baseTopActionBarHomeLayoutNotificationImageView = baseTopActionBarHomeLayoutNotificationImageView;
        this.baseTopActionBarHomeLayoutNotificationView = baseTopActionBarHomeLayoutNotificationView;
        this.baseTopActionBarHomeNotificationDot = baseTopActionBarHomeNotificationDot;
        this.baseTopActionBarSearchInputLayout = baseTopActionBarSearchInputLayout;
        this.baseTopActionBarSearchLayoutCloseView = baseTopActionBarSearchLayoutCloseView;
        this.baseTopActionBarSearchTextInput = baseTopActionBarSearchTextInput;
        this.baseTopActionCreatorImageLayout = baseTopActionCreatorImageLayout;
        this.centerTitleTextView = centerTitleTextView;
        this.creatorItemImageView = creatorItemImageView;
        this.imageView17 = imageView17;
        this.imageView19 = imageView19;
        this.progressBar = progressBar;
        this.textView2 = textView2;
        this.textView4 = textView4;
    }

    /**
     * Implementations must store the value in mCreator and request a rebind; getCreator only
     * returns whatever was last stored.
     */
    public abstract void setCreator(Creator creator);

    public Creator getCreator() {
        return mCreator;
    }

    /**
     * root may be null; when attachToRoot is true the inflated hierarchy is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static BaseTopActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BaseTopActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseTopActionBarBinding>inflateInternal(inflater, R.layout.base_top_action_bar, root, attachToRoot, component);
    }
    @NonNull
    public static BaseTopActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Never attaches: the delegate passes a null root and false to inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BaseTopActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BaseTopActionBarBinding>inflateInternal(inflater, R.layout.base_top_action_bar, null, false, component);
    }
    /**
     * For a view already inflated from base_top_action_bar; the cast assumes the view's layout
     * matches that id.
     */
    @NonNull
    public static BaseTopActionBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BaseTopActionBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseTopActionBarBinding)bind(component, view, R.layout.base_top_action_bar);
    }
}
