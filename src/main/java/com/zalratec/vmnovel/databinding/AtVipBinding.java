/*
 * Gives typed access to the views of the at_vip layout and holds two bindable values: a VipVM and
 * a BindingRecyclerViewAdapter used as itemBinding. The static factories inflate or attach the
 * layout through ViewDataBinding, and the short forms forward DataBindingUtil's default component
 * to the deprecated overloads. The view fields are final and set once in the constructor. The two
 * bindable values are separate from the view fields and come in through abstract setters that a
 * concrete subclass implements.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.utils.CircleView;

public abstract class AtVipBinding extends ViewDataBinding {
    @Bindable
    protected VipVM viewModel;
    /**
     * Kept as a second bindable so the layout can hand this adapter to a list; it is independent
     * of viewModel and may be set in either order.
     */
    @Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final CircleView circleProgress;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageShare;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final TextView textSubmit;
    /**
     * Takes the child views already found in the inflated tree; _localFieldCount sizes the base
     * class's table of observable listener slots.
     */
    protected AtVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View viewDivider, RelativeLayout layoutRoot, CircleView circleProgress
        , ImageView imageBack, ImageView imageShare, NestedScrollView scrollContent
        , TextView textName, TextView textPrice, TextView textDesc
        , TextView textSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDivider = viewDivider;
        this.layoutRoot = layoutRoot;
        this.circleProgress = circleProgress;
        this.imageBack = imageBack;
        this.imageShare = imageShare;
        this.scrollContent = scrollContent;
        this.textName = textName;
        this.textPrice = textPrice;
        this.textDesc = textDesc;
        this.textSubmit = textSubmit;
    }
    /**
     * Abstract: the concrete binding defines how the model is stored and when the views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable VipVM ViewModel);

    /**
     * Abstract like setViewModel; the annotation allows null, so callers may clear the adapter.
     */
    public abstract void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding);

    @Nullable
    public VipVM getViewModel() {
        return viewModel;
    }

    /**
     * Returns the stored adapter, or null if none has been assigned yet.
     */
    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return itemBinding;
    }
    @NonNull
    public static AtVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root only provides layout parameters and the caller must add
        // the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root keeps no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AtVipBinding bind(@NonNull View view) {
        // Expects the root view of an inflated at_vip tree; other views cannot be mapped to this
        // binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AtVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object component) {
        // The library resolves the binding class from R.layout.at_vip and returns it as
        // ViewDataBinding, hence the cast.
        return (AtVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.at_vip, root
                , attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AtVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and no attachment.
        return (AtVipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.at_vip, null
                , false, component);
    }
    @Deprecated
    public static AtVipBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over an existing view tree rather than inflating a new one.
        return (AtVipBinding) ViewDataBinding.bind(component, view, R.layout.at_vip);
    }
}
