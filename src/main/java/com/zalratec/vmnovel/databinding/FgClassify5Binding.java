/*
 * Exposes the views of the fg_classify_5 layout, with a ClassifyViewModel and a
 * BindingRecyclerViewAdapter as bindable variables. The views are a SmartRefreshLayout with a
 * WaterDropHeader, a RecyclerView, a container LinearLayout and a TitleView, plus the binding of
 * an included NoNet layout. The static factories inflate fg_classify_5 or attach to an existing
 * view. The short overloads add DataBindingUtil.getDefaultComponent() and finish in
 * ViewDataBinding.inflateInternal or bind with R.layout.fg_classify_5. The concrete binding
 * implements both setters, and the getters read back the protected fields.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FgClassify5Binding extends ViewDataBinding {

    /**
     * The concrete binding supplies the views in this parameter order. The final fields declared
     * further down are each assigned here once, as Java requires.
     */
    protected FgClassify5Binding(Object bindingComponent, View root, int localFieldCount
            , WaterDropHeader header
            , LinearLayout container
            , NoNetBinding includedContent
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , TitleView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.container = container;
        this.includedContent = includedContent;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    @androidx.databinding.Bindable
    protected ClassifyViewModel viewModel;
    /**
     * The adapter is declared with the raw BindingRecyclerViewAdapter type, so any item type is
     * accepted and the compiler does no generic check.
     */
    @androidx.databinding.Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter;

    /**
     * The setter is abstract, so the concrete binding supplies it and decides whether a new value
     * triggers a rebind.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable ClassifyViewModel ViewModel);
    @androidx.annotation.Nullable
    public ClassifyViewModel getViewModel() {
        // Returns the stored field, which is null before any assignment.
        return viewModel;
    }

    public abstract void setAdapter(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter);
    @androidx.annotation.Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @androidx.annotation.NonNull
    public final WaterDropHeader header;
    @androidx.annotation.NonNull
    public final LinearLayout container;
    /**
     * includedContent is the binding of an included layout, not a View. Its views and its root,
     * through getRoot(), are reached through it.
     */
    @androidx.annotation.NonNull
    public final NoNetBinding includedContent;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final TitleView titleView;


    @androidx.annotation.NonNull
    public static FgClassify5Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FgClassify5Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FgClassify5Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the root comes back unattached and gets
        // no parent layout params.
        return (FgClassify5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_classify_5, null, false, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FgClassify5Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // When root is given and attachToRoot is false, the inflater applies the parent's layout
        // params to the new root without adding it.
        return (FgClassify5Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_classify_5, root, attachToRoot, bindingComponent);
    }

    public static FgClassify5Binding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FgClassify5Binding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // These three arguments match neither bind overload of this class, so the call resolves to
        // the inherited static ViewDataBinding.bind.
        return (FgClassify5Binding)bind(bindingComponent, view, R.layout.fg_classify_5);
    }
}
