/*
 * Holds direct references to the views of the at_launch layout plus a bindable LaunchVM, and
 * creates instances either by inflating that layout or by wrapping a view that is already
 * inflated. Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.at_launch. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The view model is read through getViewModel and written
 * only through the abstract setViewModel, which a concrete subclass must supply.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.launch.LaunchVM;
import com.zalratec.vmnovel.ui.activity.launch.SkipView;

public abstract class AtLaunchBinding extends ViewDataBinding {

    /**
     * The subclass must pass the views in this parameter order. bindingComponent, root and
     * localFieldCount go to ViewDataBinding unchanged, and each view is stored in a final field
     * that stays fixed for the life of the binding.
     */
    protected AtLaunchBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , ImageView logoImage
            , ConstraintLayout contentLayout
            , TextView titleText
            , SkipView skipView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.skipView = skipView;
    }

    /**
     * Stays null until setViewModel stores a value, which is why getViewModel is marked Nullable.
     */
    @androidx.databinding.Bindable
    protected LaunchVM viewModel;

    public abstract void setViewModel(@androidx.annotation.Nullable LaunchVM ViewModel);
    @androidx.annotation.Nullable
    public LaunchVM getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final ImageView logoImage;
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final SkipView skipView;


    @androidx.annotation.NonNull
    public static AtLaunchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets root supply layout parameters while leaving
        // the inflated tree detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static AtLaunchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Chains to the deprecated two-argument overload, which inflates with no parent, so the
        // layout's root layout parameters are not resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static AtLaunchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (AtLaunchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_launch, null, false, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static AtLaunchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (AtLaunchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_launch, root, attachToRoot, bindingComponent);
    }

    public static AtLaunchBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AtLaunchBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // With three arguments this call resolves to the inherited ViewDataBinding.bind rather
        // than to the two-argument overload above, and its result is cast to this type.
        return (AtLaunchBinding)bind(bindingComponent, view, R.layout.at_launch);
    }
}
