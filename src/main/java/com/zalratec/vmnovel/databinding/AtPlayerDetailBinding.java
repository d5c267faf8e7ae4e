/*
 * Binds the at_player_detail layout, exposing a container, a RecyclerView and a nested
 * NoNetBinding as final fields. It carries two bindable values: a PlayerDetailVM and a
 * BindingRecyclerViewAdapter from the bindingcollectionadapter2 library. The static bind and
 * inflate overloads all end in ViewDataBinding with R.layout.at_player_detail, and the shorter
 * ones supply the default component. Both bindable values are read through getters and written
 * only through abstract setters.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailVM;

public abstract class AtPlayerDetailBinding extends ViewDataBinding {

    /**
     * A raw BindingRecyclerViewAdapter type, so no item type is checked at compile time; it stays
     * null until setAdapter is called.
     */
    @Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter;

    @NonNull
    public final RelativeLayout container;

    /**
     * A binding object for an included layout, not a plain view, so its own views are reached
     * through its fields.
     */
    @NonNull
    public final NoNetBinding titleBar;

    /**
     * Read through getViewModel, and null until setViewModel stores one.
     */
    @Bindable
    protected PlayerDetailVM viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters arrive as title bar, container and then recycler view; the framework arguments go
     * to ViewDataBinding first.
     */
    protected AtPlayerDetailBinding(Object bindingComponent, View view, int localFieldCount, NoNetBinding titleBar, RelativeLayout container, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.titleBar = titleBar;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public static AtPlayerDetailBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component by way of the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtPlayerDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AtPlayerDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.at_player_detail);
    }

    @NonNull
    public static AtPlayerDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root element's layout parameters are
        // not resolved.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtPlayerDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is false, viewGroup still supplies layout parameters, but the tree
        // is not added to it.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AtPlayerDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (AtPlayerDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.at_player_detail, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AtPlayerDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every inflate path ends here or in the two-argument overload, both pinned to
        // R.layout.at_player_detail.
        return (AtPlayerDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.at_player_detail, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public PlayerDetailVM getViewModel() {
        return this.viewModel;
    }

    /**
     * Setting the adapter and the view model are separate abstract calls, and the subclass decides
     * how each is applied.
     */
    public abstract void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(@Nullable PlayerDetailVM playerDetailVM);
}
