/*
 * Typed access to the views of the at_invite_code_2 layout (an ImageView, a LinearLayout, a
 * TitleView and five TextViews) and to one HomePushViewModel variable. The static inflate and bind
 * methods build the binding, either by inflating that layout or by wrapping a view already
 * inflated from it. Each overload without a component argument passes DataBindingUtil's default
 * component to the deprecated overload that does the work. A concrete subclass fills the view
 * fields through the constructor and supplies setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.push.HomePushViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public abstract class FgMineBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView imageView;
    @androidx.annotation.NonNull
    public final TextView titleText;
    /**
     * Read by getViewModel. It stays null until something assigns it, so callers of the getter
     * must handle null.
     */
    @androidx.databinding.Bindable
    protected HomePushViewModel mViewModel;
    @androidx.annotation.NonNull
    public final LinearLayout container;
    @androidx.annotation.NonNull
    public final TitleView titleView;
    @androidx.annotation.NonNull
    public final TextView textOne;
    @androidx.annotation.NonNull
    public final TextView textTwo;
    @androidx.annotation.NonNull
    public final TextView textThree;
    @androidx.annotation.NonNull
    public final TextView textFour;

    /**
     * The view fields are final and set only here. localFieldCount goes to the base class as the
     * number of observable fields it tracks.
     */
    protected FgMineBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , TextView titleText
        , LinearLayout container
        , TitleView titleView
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.container = container;
        this.titleView = titleView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable HomePushViewModel viewModel);

    @androidx.annotation.Nullable
    public HomePushViewModel getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.NonNull
    public static FgMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FgMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view tree instead of inflating a new one, so the view must come from
     * at_invite_code_2.
     */
    public static FgMineBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FgMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (FgMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_invite_code_2, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FgMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (FgMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_invite_code_2, null, false, component);
    }

    @Deprecated
    public static FgMineBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // This calls the inherited three-argument ViewDataBinding.bind, not this class's
        // two-argument overload, because the arguments are (Object, View, int). The cast is needed
        // because that method returns ViewDataBinding.
        return (FgMineBinding)bind(component, view, R.layout.at_invite_code_2);
    }
}
