/*
 * Gives typed access to the fg_classify layout's views and holds a bindable ClassifyViewModel and
 * a BindingRecyclerViewAdapter. The layout includes another layout, exposed as a nested
 * NoNetBinding, next to a content layout, a TitleView and a root RelativeLayout. The static
 * factories inflate or attach the layout through ViewDataBinding; the short forms pass the default
 * component to the deprecated overloads. Both bindable values come in through abstract setters
 * that a concrete subclass implements.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public abstract class FgClassifyBinding extends ViewDataBinding {
    @Bindable
    protected ClassifyViewModel viewModel;
    /**
     * Adapter value exposed to the layout; it can be assigned independently of the view model.
     */
    @Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;
    /**
     * The binding of an included layout, not a plain view; its own views and variables are reached
     * through it.
     */
    @NonNull
    public final NoNetBinding includeTitleBar;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final RelativeLayout layoutRoot;
    /**
     * Takes views and the nested binding already resolved from the inflated tree; _localFieldCount
     * sizes the base class's observable slot table.
     */
    protected FgClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoNetBinding includeTitleBar, LinearLayout layoutContent, TitleView titleView
        , RelativeLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitleBar = includeTitleBar;
        this.layoutContent = layoutContent;
        this.titleView = titleView;
        this.layoutRoot = layoutRoot;
    }
    /**
     * Abstract; the concrete binding decides how the model is stored and when views refresh.
     */
    public abstract void setViewModel(@Nullable ClassifyViewModel ViewModel);

    public abstract void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding);

    /**
     * Returns the stored model or null.
     */
    @Nullable
    public ClassifyViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns the stored adapter or null.
     */
    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return itemBinding;
    }
    @NonNull
    public static FgClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FgClassifyBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fg_classify tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FgClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object component) {
        // The library picks the binding class from R.layout.fg_classify and returns a
        // ViewDataBinding, hence the cast.
        return (FgClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fg_classify, root
                , attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FgClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and no attachment.
        return (FgClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fg_classify, null
                , false, component);
    }
    @Deprecated
    public static FgClassifyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree instead of inflating a new one.
        return (FgClassifyBinding) ViewDataBinding.bind(component, view, R.layout.fg_classify);
    }
}
