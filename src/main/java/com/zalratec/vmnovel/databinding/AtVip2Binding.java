/*
 * Gives typed access to the views of the at_vip2 layout and to two bindable variables, a VipVM
 * view model and a BindingRecyclerViewAdapter. Callers get an instance from the static factories.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on. The component
 * overloads hand R.layout.at_vip2 to ViewDataBinding, which returns the concrete binding for that
 * layout. New values for the variables go through the abstract setters, so the concrete class
 * decides how a value reaches the views.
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

/**
 * A utility class that can be used to perform data binding.
 *
 */
public abstract class AtVip2Binding extends ViewDataBinding {

    /**
     * The view fields are final and assigned once in the constructor, from views that were already
     * found in the layout.
     */
    @NonNull
    public final CircleView circleView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvTag;
    // variables
    @Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;
    /**
     * Being Bindable, each variable gets an id in the BR class, and a binding's setVariable can
     * dispatch on that id.
     */
    @Bindable
    protected VipVM viewModel;

    /**
     * ViewDataBinding sizes its table of watched observables from the local field count.
     */
    protected AtVip2Binding(Object _bindingComponent, View _root, int _localFieldCount, CircleView circleView, ImageView ivBack, ImageView ivCover, RelativeLayout rlContent, NestedScrollView scrollView, TextView tvTitle, TextView tvPrice, TextView tvDesc, TextView tvAuthor, TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleView = circleView;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.rlContent = rlContent;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvDesc = tvDesc;
        this.tvAuthor = tvAuthor;
        this.tvTag = tvTag;
    }

    public static AtVip2Binding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtVip2Binding bindView(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base ViewDataBinding that bind returns for R.layout.at_vip2.
        return (AtVip2Binding) ViewDataBinding.bind(component, view, R.layout.at_vip2);
    }

    @NonNull
    public static AtVip2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtVip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AtVip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // No cast is needed because inflateInternal is generic and takes its type from this
        // method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.at_vip2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AtVip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back unattached and no parent
        // layout params are applied, so the caller must add it to a view tree itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.at_vip2, null, false, component);
    }

    public abstract void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding);

    public abstract void setViewModel(@Nullable VipVM viewModel);

    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        // Returns the field as stored, which is null until something assigns it.
        return this.itemBinding;
    }

    @Nullable
    public VipVM getViewModel() {
        return this.viewModel;
    }
}
