/*
 * Holds typed references to the views of the it_book_s_info layout and a bindable CommonViewModel,
 * as the abstract base that a concrete data-binding subclass fills in. The static factories either
 * inflate that layout or attach to a view already inflated from it. Each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, using the
 * default or a supplied DataBindingComponent. The view fields are final and set once in the
 * constructor, so an instance always refers to one inflated view tree.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class BookInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvExtra;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final View vDivider1;
    @NonNull
    public final View vDivider2;
    /**
     * Holds the model the layout's expressions read; it stays null until the concrete setViewModel
     * stores a value.
     */
    @Bindable
    protected CommonViewModel viewModel;

    /**
     * Arguments are assigned by position, so a subclass must pass the views in exactly this order.
     * Swapping two views of the same type, such as two TextViews, still compiles but binds the
     * wrong view. _localFieldCount goes to ViewDataBinding, which sizes its table of observed
     * fields with it.
     */
    protected BookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView ivCover, ImageView ivIcon, ImageView ivBadge, LinearLayout llContainer, ImageView ivArrow, TextView tvName, TextView tvDesc, TextView tvCount, TextView tvTime, TextView tvTag, TextView tvPrice, TextView tvExtra, CardView cardContainer, View vDivider1, View vDivider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivIcon = ivIcon;
        this.ivBadge = ivBadge;
        this.llContainer = llContainer;
        this.ivArrow = ivArrow;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.tvTag = tvTag;
        this.tvPrice = tvPrice;
        this.tvExtra = tvExtra;
        this.cardContainer = cardContainer;
        this.vDivider1 = vDivider1;
        this.vDivider2 = vDivider2;
    }

    /**
     * Left abstract so the concrete binding decides how a new model leads to a rebind;
     * getViewModel only returns the stored field.
     */
    public abstract void setViewModel(@Nullable CommonViewModel viewModel);

    @Nullable
    public CommonViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BookInfoBinding inflateView(@NonNull LayoutInflater inflater) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookInfoBinding inflateViewWith(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_book_s_info, null, false, component);
    }

    @NonNull
    public static BookInfoBinding inflateViewInto(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewIntoWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookInfoBinding inflateViewIntoWith(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; with a null root the flag
        // has no effect and no layout params are generated.
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_book_s_info, root, attachToRoot, component);
    }

    public static BookInfoBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookInfoBinding bindViewWith(@NonNull View view,
                                               @Nullable Object component) {
        // The cast expects a view that was inflated from it_book_s_info, since the binding class
        // is chosen from that layout id.
        return (BookInfoBinding) ViewDataBinding.bind(component, view, R.layout.it_book_s_info);
    }
}
