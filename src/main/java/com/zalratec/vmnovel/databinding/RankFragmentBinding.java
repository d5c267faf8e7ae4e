/*
 * Declares the binding for the fg_rank_3 layout. It holds final references to the root
 * FrameLayout, an included NoNetBinding, a title view, two checkable tabs and their container,
 * plus a bindable RankViewModel. The static inflate and bind methods create or attach a binding
 * through the data binding library, and a subclass implements setViewModel to push the model into
 * the views.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public abstract class RankFragmentBinding extends ViewDataBinding {

    protected RankFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout rootLayout
            , NoNetBinding includedContent
            , TitleView titleView
            , CheckedTextView firstTab
            , CheckedTextView secondTab
            , LinearLayout tabContainer
    ) {
        // localFieldCount is passed through to the superclass for the subclass's observable
        // registrations.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.includedContent = includedContent;
        this.titleView = titleView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabContainer = tabContainer;
    }

    @androidx.databinding.Bindable
    protected RankViewModel viewModel;

    public abstract void setViewModel(@androidx.annotation.Nullable RankViewModel ViewModel);
    @androidx.annotation.Nullable
    public RankViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public final FrameLayout rootLayout;
    @androidx.annotation.NonNull
    public final NoNetBinding includedContent;
    @androidx.annotation.NonNull
    public final TitleView titleView;
    @androidx.annotation.NonNull
    public final CheckedTextView firstTab;
    @androidx.annotation.NonNull
    public final CheckedTextView secondTab;
    @androidx.annotation.NonNull
    public final LinearLayout tabContainer;


    @androidx.annotation.NonNull
    public static RankFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static RankFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static RankFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (RankFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_rank_3, null, false, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static RankFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root.
        return (RankFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_rank_3, root, attachToRoot, bindingComponent);
    }

    public static RankFragmentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RankFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view is expected to come from fg_rank_3, and the result is cast to this type.
        return (RankFragmentBinding)bind(bindingComponent, view, R.layout.fg_rank_3);
    }
}
