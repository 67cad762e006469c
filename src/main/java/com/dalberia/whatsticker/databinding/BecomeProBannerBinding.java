/*
 * Gives typed access to the views of the become_pro_banner layout, including the nested binding of
 * an included text_circle_button layout, with static factories that inflate the layout or attach
 * to an existing view. The overloads without a component pass DataBindingUtil's default component
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.become_pro_banner. The
 * layout declares no variables, so the binding only exposes views.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.R;

public abstract class BecomeProBannerBinding extends ViewDataBinding {

    public final TextView bannerTextView;

    /**
     * A child binding, not a view: it owns the included button's own views and is rebound together
     * with this banner.
     */
    public final TextCircleButtonBinding becameProBannerUpgradeButton;

    public final ImageView imageView4;

    public final Space space;

    /**
     * The subclass passes 1 as _localFieldCount, the slot used to observe the included button
     * binding.
     */
    protected BecomeProBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bannerTextView, TextCircleButtonBinding becameProBannerUpgradeButton,
        ImageView imageView4, Space space) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTextView = bannerTextView;
        this.becameProBannerUpgradeButton = becameProBannerUpgradeButton;
        this.imageView4 = imageView4;
        this.space = space;
    }

    /**
     * root may be null; attachToRoot decides whether the inflated banner is added to root.
     */
    @NonNull
    public static BecomeProBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BecomeProBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BecomeProBannerBinding>inflateInternal(inflater, R.layout.become_pro_banner, root, attachToRoot, component);
    }
    @NonNull
    public static BecomeProBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BecomeProBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BecomeProBannerBinding>inflateInternal(inflater, R.layout.become_pro_banner, null, false, component);
    }
    /**
     * Expects a view inflated from become_pro_banner; the cast assumes that layout.
     */
    @NonNull
    public static BecomeProBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BecomeProBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (BecomeProBannerBinding)bind(component, view, R.layout.become_pro_banner);
    }
}
