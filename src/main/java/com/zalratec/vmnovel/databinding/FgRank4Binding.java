/*
 * Gives typed access to the fg_rank_4 layout: a root RelativeLayout, a nested NoNetBinding for an
 * included layout, and a RecyclerView. It also holds a bindable RankViewModel and
 * BindingRecyclerViewAdapter. The static factories create or attach the binding through
 * ViewDataBinding, and the short overloads forward the default component. The view fields are
 * final and assigned once in the constructor; the two bindable values arrive through abstract
 * setters.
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
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

public abstract class FgRank4Binding extends ViewDataBinding {
    @Bindable
    protected RankViewModel viewModel;
    /**
     * Adapter handed to the layout, presumably for recyclerRank; it is set separately from the
     * view model.
     */
    @Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;
    @NonNull
    public final RelativeLayout layoutRoot;
    /**
     * A nested binding for an included layout; its inner views are accessed through it.
     */
    @NonNull
    public final NoNetBinding includeTitleBar;
    @NonNull
    public final RecyclerView recyclerRank;
    /**
     * _localFieldCount sizes the base class's observable slot table; the views are already
     * resolved from the inflated tree.
     */
    protected FgRank4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout layoutRoot, NoNetBinding includeTitleBar, RecyclerView recyclerRank
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.includeTitleBar = includeTitleBar;
        this.recyclerRank = recyclerRank;
    }
    /**
     * Abstract; a concrete binding defines storage and refresh behaviour.
     */
    public abstract void setViewModel(@Nullable RankViewModel ViewModel);

    public abstract void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding);

    @Nullable
    public RankViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return itemBinding;
    }
    @NonNull
    public static FgRank4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgRank4Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent container, so no layout parameters are applied to the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FgRank4Binding bind(@NonNull View view) {
        // The view must be the root of an inflated fg_rank_4 tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FgRank4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object component) {
        // The library maps R.layout.fg_rank_4 to its binding class and returns it as
        // ViewDataBinding, hence the cast.
        return (FgRank4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fg_rank_4, root
                , attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FgRank4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The four-argument path with a null parent and no attachment.
        return (FgRank4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fg_rank_4, null
                , false, component);
    }
    @Deprecated
    public static FgRank4Binding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over existing views rather than inflating.
        return (FgRank4Binding) ViewDataBinding.bind(component, view, R.layout.fg_rank_4);
    }
}
