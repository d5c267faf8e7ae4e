/*
 * Gives typed access to the fg_classify_3 layout and to a ClassifyViewModel variable. The layout
 * parts are a root LinearLayout, two AutoLinefeedLayout containers, a TitleView and the
 * NoNetBinding of an included layout. The static bindView and inflate factories fill in the
 * default component and pass R.layout.fg_classify_3 to ViewDataBinding. The concrete binding they
 * return implements setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.ui.commonViews.AutoLinefeedLayout;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

/**
 * A utility class that can be used to perform data binding.
 *
 */
public abstract class FgClassify3Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRoot;
    /**
     * headerInclude is a binding, not a View. The included layout's views and variables are
     * reached through it, and its root view through getRoot().
     */
    @NonNull
    public final NoNetBinding headerInclude;
    @NonNull
    public final AutoLinefeedLayout autoLayoutTags;
    @NonNull
    public final AutoLinefeedLayout autoLayoutAuthors;
    @NonNull
    public final TitleView titleView;
    // variables
    @Bindable
    protected ClassifyViewModel viewModel;

    /**
     * The concrete binding passes the views and the included binding in this order, and each final
     * field is assigned exactly once.
     */
    protected FgClassify3Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, NoNetBinding headerInclude, AutoLinefeedLayout autoLayoutTags, AutoLinefeedLayout autoLayoutAuthors, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.headerInclude = headerInclude;
        this.autoLayoutTags = autoLayoutTags;
        this.autoLayoutAuthors = autoLayoutAuthors;
        this.titleView = titleView;
    }

    /**
     * Expects a view inflated from fg_classify_3 and uses the default binding component.
     */
    public static FgClassify3Binding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgClassify3Binding bindView(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base ViewDataBinding returned for R.layout.fg_classify_3.
        return (FgClassify3Binding) ViewDataBinding.bind(component, view, R.layout.fg_classify_3);
    }

    @NonNull
    public static FgClassify3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgClassify3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FgClassify3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so the return type of this method fixes the result type
        // without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fg_classify_3, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FgClassify3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller has to attach the
        // returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fg_classify_3, null, false, component);
    }

    public abstract void setViewModel(@Nullable ClassifyViewModel viewModel);

    @Nullable
    public ClassifyViewModel getViewModel() {
        // Returns null until a view model has been assigned.
        return this.viewModel;
    }
}
