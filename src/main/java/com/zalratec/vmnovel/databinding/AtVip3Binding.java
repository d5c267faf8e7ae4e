/*
 * Base binding for the at_vip3 layout. It keeps nine view references as final fields, set once in
 * the constructor. It also has two bindable variables, a collection adapter and a VipVM, and each
 * is written through an abstract setter that a subclass implements. The static factories either
 * inflate the layout or bind an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.at_vip3 and cast the result.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * Base binding for at_vip3. It has two variables, a collection adapter and a VipVM, each with its
 * own abstract setter.
 */
public abstract class AtVip3Binding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final CircleView circleView;
    @androidx.annotation.NonNull
    public final ImageView imageOne;
    @androidx.annotation.NonNull
    public final ImageView imageTwo;
    @androidx.annotation.NonNull
    public final RelativeLayout layout;
    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final TextView textOne;
    @androidx.annotation.NonNull
    public final TextView textTwo;
    @androidx.annotation.NonNull
    public final TextView textThree;
    @androidx.annotation.NonNull
    public final TextView textFour;
    @androidx.databinding.Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter mAdapter;
    @androidx.databinding.Bindable
    protected VipVM mViewModel2;

    /**
     * Views are matched to fields by position only. imageOne and imageTwo share a type, as do the
     * four TextViews, so swapping two of them still compiles but wires the wrong view to each
     * field.
     */
    protected AtVip3Binding(Object bindingComponent, View root, int localFieldCount
        , CircleView circleView
        , ImageView imageOne
        , ImageView imageTwo
        , RelativeLayout layout
        , NestedScrollView scrollView
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
    ) {
        // Java runs the base constructor before the view fields are stored. localFieldCount is
        // passed to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.circleView = circleView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.layout = layout;
        this.scrollView = scrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    public abstract void setAdapter(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter);

    @androidx.annotation.Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getViewModel() {
        return mAdapter;
    }
    /**
     * Nothing in this class writes mViewModel2, so getViewModel2 returns null until a subclass
     * setter stores a value there.
     */
    public abstract void setViewModel2(@androidx.annotation.Nullable VipVM viewModel2);

    @androidx.annotation.Nullable
    public VipVM getViewModel2() {
        return mViewModel2;
    }

    @androidx.annotation.NonNull
    public static AtVip3Binding inflate4(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // inflate4 delegates to inflate3 with the default component.
        return inflate3(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static AtVip3Binding inflate5(@androidx.annotation.NonNull LayoutInflater inflater) {
        // inflate5 delegates to inflate2, so the root is inflated without a parent and not
        // attached.
        return inflate2(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to the deprecated bind overload with the default component, which may be null if
     * none was set through DataBindingUtil.
     */
    public static AtVip3Binding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated root is also added to root. The binding is returned
     * in both cases.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static AtVip3Binding inflate3(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast holds because the layout id is fixed to at_vip3.
        return (AtVip3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.at_vip3, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AtVip3Binding inflate2(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent, the root's layout_ attributes are not applied.
        return (AtVip3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.at_vip3, null, false, component);
    }

    /**
     * If the binding found for this view and layout id is of another class, the cast throws
     * ClassCastException.
     */
    @Deprecated
    public static AtVip3Binding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The view must be the root of an inflated at_vip3 layout.
        return (AtVip3Binding)bind(component, view, R.layout.at_vip3);
    }
}
