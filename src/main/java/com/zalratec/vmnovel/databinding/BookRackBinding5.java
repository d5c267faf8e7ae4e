/*
 * Holds typed references to the views of the fg_book_rack layout, plus two bindable variables: a
 * BookRackVM view model and a RecyclerView adapter. Callers get an instance from an inflate
 * overload or attach one to an existing view with bind. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and end in inflateInternal or the base bind with the
 * fixed layout id. The constructor only stores the views it is handed, so each view field is set
 * once and never reassigned. The variables are read here, but writing them is left to the abstract
 * setters of a concrete subclass.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.commonViews.RefreshLoadLayout;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;
import com.zalratec.vmnovel.ui.commonViews.MarqueeView;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * Abstract, so instances come only from the static factories, which cast the binding they get back
 * to this type.
 */
public abstract class BookRackBinding5 extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final View bgView;
    @androidx.annotation.NonNull
    public final LinearLayout llHeader;
    @androidx.annotation.NonNull
    public final FrameLayout flContainer;
    @androidx.annotation.NonNull
    public final ImageView ivIcon;
    @androidx.annotation.NonNull
    public final TextView tvTitle;
    @androidx.annotation.NonNull
    public final ImageView ivAvatar;
    @androidx.annotation.NonNull
    public final CircleView circleView;
    @androidx.annotation.NonNull
    public final ImageView ivBadge;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * Nested binding for an included layout, typed as NoNetBinding (the class TipsBinding
     * extends); the included views are reached through this field, not through fields of their own
     * here.
     */
    @androidx.annotation.NonNull
    public final NoNetBinding includeTips;
    @androidx.annotation.NonNull
    public final LinearLayout llTips;
    @androidx.annotation.NonNull
    public final MarqueeView marquee;
    @androidx.annotation.NonNull
    public final RefreshLoadLayout refreshLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final TextView tvCount;
    @androidx.annotation.NonNull
    public final TextView tvName;
    @androidx.annotation.NonNull
    public final TextView tvHint;
    @androidx.annotation.NonNull
    public final ImageView ivArrow;

    // variables
    @androidx.databinding.Bindable
    protected BookRackVM mViewModel;
    /**
     * Holds the adapter for the recycler list and is null until a setter stores one, which is why
     * getAdapter is marked nullable.
     */
    @androidx.databinding.Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter mAdapter;

    protected BookRackBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , View bgView
        , LinearLayout llHeader
        , FrameLayout flContainer
        , ImageView ivIcon
        , TextView tvTitle
        , ImageView ivAvatar
        , CircleView circleView
        , ImageView ivBadge
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , NoNetBinding includeTips
        , LinearLayout llTips
        , MarqueeView marquee
        , RefreshLoadLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TextView tvCount
        , TextView tvName
        , TextView tvHint
        , ImageView ivArrow
        ) {
        // The base class receives the binding component, the root view and the count of observed
        // local fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.llHeader = llHeader;
        this.flContainer = flContainer;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.ivAvatar = ivAvatar;
        this.circleView = circleView;
        this.ivBadge = ivBadge;
        this.clRoot = clRoot;
        this.includeTips = includeTips;
        this.llTips = llTips;
        this.marquee = marquee;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvHint = tvHint;
        this.ivArrow = ivArrow;
    }

    @androidx.annotation.NonNull
    public static BookRackBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so only the deprecated factories name the
        // layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static BookRackBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so inflateInternal gets a null root and attachToRoot false, and the
        // caller must add getRoot() to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static BookRackBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (BookRackBinding5)inflateInternal(inflater, R.layout.fg_book_rack, null, false, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static BookRackBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds because fg_book_rack is the layout whose binding is this type; pairing
        // this class with another layout id would throw ClassCastException here.
        return (BookRackBinding5)inflateInternal(inflater, R.layout.fg_book_rack, root, attachToRoot, bindingComponent);
    }
    public static BookRackBinding5 bind(@androidx.annotation.NonNull View view) {
        // For a view already inflated from fg_book_rack; the default component is filled in as in
        // the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BookRackBinding5 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (BookRackBinding5)bind(bindingComponent, view, R.layout.fg_book_rack);
    }

    //getters
    @androidx.annotation.Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
        // Returns the last stored adapter, or null if none has been set.
        return mAdapter;
    }

    @androidx.annotation.Nullable
    public BookRackVM getViewModel() {
        return mViewModel;
    }

    /**
     * Has no body here; how the adapter is stored and whether the views refresh is up to the
     * concrete subclass.
     */
    public abstract void setAdapter(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter);

    /**
     * Also has no body; getViewModel returns null until an implementation stores a value in
     * mViewModel.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable BookRackVM ViewModel);

}
