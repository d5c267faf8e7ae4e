/*
 * Exposes four views of the at_vip4 layout: a NestedScrollView, a TitleView and two text views. It
 * also exposes a VipVM view model and a BindingRecyclerViewAdapter as bindable variables. The
 * static factories either inflate at_vip4 or attach to an existing view. The short overloads fill
 * in DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal or bind with
 * R.layout.at_vip4. The variables receive values through abstract setters that the concrete
 * binding implements.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public abstract class AtVip4Binding extends ViewDataBinding {

    /**
     * The final view fields declared further down must be assigned here, because Java requires a
     * final field to be set exactly once in each constructor.
     */
    protected AtVip4Binding(Object bindingComponent, View root, int localFieldCount
            , NestedScrollView scrollView
            , TitleView titleView
            , TextView primaryText
            , TextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @androidx.databinding.Bindable
    protected VipVM viewModel;
    @androidx.databinding.Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter;

    /**
     * The setter is abstract, so the concrete binding supplies it and decides whether a new value
     * triggers a rebind.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable VipVM ViewModel);
    /**
     * Returns null until the view model field has been assigned.
     */
    @androidx.annotation.Nullable
    public VipVM getViewModel() {
        return viewModel;
    }

    /**
     * The adapter uses the raw BindingRecyclerViewAdapter type, so the compiler checks no item
     * type.
     */
    public abstract void setAdapter(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter);
    @androidx.annotation.Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final TitleView titleView;
    @androidx.annotation.NonNull
    public final TextView primaryText;
    @androidx.annotation.NonNull
    public final TextView secondaryText;


    @androidx.annotation.NonNull
    public static AtVip4Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static AtVip4Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static AtVip4Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (AtVip4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.at_vip4, null, false, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static AtVip4Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // If root is given and attachToRoot is false, the inflater applies the parent's layout
        // params to the new root without adding it to the parent.
        return (AtVip4Binding)ViewDataBinding.inflateInternal(inflater, R.layout.at_vip4, root, attachToRoot, bindingComponent);
    }

    public static AtVip4Binding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AtVip4Binding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // A call with three arguments (component, view, layout id) matches neither bind overload
        // of this class, so it resolves to the inherited static ViewDataBinding.bind.
        return (AtVip4Binding)bind(bindingComponent, view, R.layout.at_vip4);
    }
}
