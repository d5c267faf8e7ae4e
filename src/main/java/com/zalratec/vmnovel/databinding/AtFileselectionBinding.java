/*
 * Binds the at_fileselection layout to a FileSelectionViewModel. Final fields hold its list, root,
 * title and text views, plus the binding of an included layout, all set once in the constructor.
 * Overloads without a component pass DataBindingUtil's default one on. Every path ends in
 * inflateInternal or bind with R.layout.at_fileselection, and the abstract setViewModel is left to
 * a subclass.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.works.FileSelectionViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public abstract class AtFileselectionBinding extends ViewDataBinding {

    /**
     * Typed as NoFileBinding, which is the included layout's own binding. Its views are reached
     * through this object instead of as fields of this class.
     */
    @NonNull
    public final NoFileBinding includedBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    /**
     * Read back by getViewModel, and null until setViewModel has stored a value.
     */
    @Bindable
    protected FileSelectionViewModel mViewModel;

    /**
     * The parameter order differs from the field order: rootLayout comes first, then
     * includedBinding. Callers pass arguments by position, so they must follow this order.
     */
    protected AtFileselectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, NoFileBinding includedBinding, RecyclerView recyclerView
        , TitleView titleView, TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    public abstract void setViewModel(@Nullable FileSelectionViewModel viewModel);

    @Nullable
    public FileSelectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AtFileselectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtFileselectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit type argument makes inflateInternal return AtFileselectionBinding, where bind
     * below writes out a cast instead.
     */
    @NonNull
    @Deprecated
    public static AtFileselectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AtFileselectionBinding>inflateInternal(inflater, R.layout.at_fileselection, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AtFileselectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AtFileselectionBinding>inflateInternal(inflater, R.layout.at_fileselection, null, false, component);
    }

    public static AtFileselectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtFileselectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed with the view ties it to this binding type before the cast.
        return (AtFileselectionBinding)bind(component, view, R.layout.at_fileselection);
    }
}
