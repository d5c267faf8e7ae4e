/*
 * Gives typed access to the fg_book_rack_2 layout: a RefreshLoadLayout around a RecyclerView,
 * several image, text and container views, and a nested NoNetBinding held as titleBar. Two
 * @Bindable properties feed the layout: a BindingRecyclerViewAdapter from the
 * bindingcollectionadapter2 library and a BookRackVM. The static bind and inflate overloads all
 * end in ViewDataBinding calls for that layout id, and the shorter ones only add the default
 * component. Both setters are abstract and left to the implementing subclass.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.commonViews.RefreshLoadLayout;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;

public abstract class BookRackBinding6 extends ViewDataBinding {

    /**
     * Written fully qualified because the type is not imported. It is null until a subclass
     * assigns it, and getAdapter returns it as is.
     */
    @Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Holds a nested binding rather than a View, so the included layout's own views are reached
     * through that binding's fields.
     */
    @NonNull
    public final NoNetBinding titleBar;

    @Bindable
    protected BookRackVM viewModel;

    @NonNull
    public final RefreshLoadLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView backImage;

    /**
     * The argument order differs from the field order: the LinearLayout becomes bottomBar,
     * followed by emptyContainer, coverImage and titleBar. coverImage and backImage are both
     * ImageViews, and titleText and countText are both TextViews. Swapping either pair compiles
     * but wires the wrong view.
     */
    protected BookRackBinding6(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, FrameLayout emptyContainer, ImageView coverImage, NoNetBinding titleBarLayoutBinding, RefreshLoadLayout refreshLoadLayout, RecyclerView recyclerView, TextView titleText, TextView countText, ImageView backImage) {
        super(bindingComponent, view, localFieldCount);
        this.bottomBar = linearLayout;
        this.emptyContainer = emptyContainer;
        this.coverImage = coverImage;
        this.titleBar = titleBarLayoutBinding;
        this.refreshLayout = refreshLoadLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
        this.backImage = backImage;
    }

    public static BookRackBinding6 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookRackBinding6 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, looking it up by the fg_book_rack_2 layout id.
        // bindingComponent may be null.
        return (BookRackBinding6) ViewDataBinding.bind(bindingComponent, view, R.layout.fg_book_rack_2);
    }

    @NonNull
    public static BookRackBinding6 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookRackBinding6 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Keeps the caller's parent and attach flag and only defaults the component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookRackBinding6 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The root is inflated detached, with no parent whose layout parameters could apply.
        return (BookRackBinding6) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fg_book_rack_2, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BookRackBinding6 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (BookRackBinding6) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fg_book_rack_2, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public BookRackVM getViewModel() {
        return this.viewModel;
    }

    /**
     * The two setters are independent. This class fixes no order between setAdapter and
     * setViewModel.
     */
    public abstract void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(@Nullable BookRackVM bookRackVM);
}
