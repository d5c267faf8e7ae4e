/*
 * Gives typed access to every named view of the header_detail_5 layout and holds a
 * DetailViewModel.HeaderItemViewModel as its one bindable variable. A concrete subclass finds the
 * views and passes them up through the constructor, which stores each in a final field, so the
 * references never change after construction. Callers get an instance from the static factories,
 * which inflate the layout, either detached or into a parent, or bind a view already inflated from
 * it. They then supply the header model through setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class HeaderDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView ivBookCover;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout llAuthor;
    @NonNull
    public final LinearLayout llRead;
    @NonNull
    public final LinearLayout llDownload;
    @NonNull
    public final LinearLayout llAddShelf;
    @NonNull
    public final RatingBar rbRating;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvWords;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    /**
     * The header model read by the layout's expressions; null until the concrete setter stores
     * one.
     */
    @Bindable
    protected DetailViewModel.HeaderItemViewModel viewModel;

    /**
     * The views are assigned by position, so a subclass must keep this exact order. Several
     * arguments share a type, such as the TextViews, ImageViews and divider Views, so a swap
     * compiles but wires the wrong view. _localFieldCount tells ViewDataBinding how many
     * observable fields it tracks.
     */
    protected HeaderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout rootFrame, ImageView ivBookCover, ImageView ivBack, ImageView ivShare, ImageView ivMore, LinearLayout llAuthor, LinearLayout llRead, LinearLayout llDownload, LinearLayout llAddShelf, RatingBar rbRating, RelativeLayout rlHeader, ImageView ivVip, ImageView ivBadge, TextView tvTitle, TextView tvAuthor, TextView tvCategory, TextView tvWords, TextView tvStatus, TextView tvDesc, TextView tvUpdate, TextView tvScore, View divider1, View divider2, View divider3, View divider4, View divider5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.ivBookCover = ivBookCover;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivMore = ivMore;
        this.llAuthor = llAuthor;
        this.llRead = llRead;
        this.llDownload = llDownload;
        this.llAddShelf = llAddShelf;
        this.rbRating = rbRating;
        this.rlHeader = rlHeader;
        this.ivVip = ivVip;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.tvAuthor = tvAuthor;
        this.tvCategory = tvCategory;
        this.tvWords = tvWords;
        this.tvStatus = tvStatus;
        this.tvDesc = tvDesc;
        this.tvUpdate = tvUpdate;
        this.tvScore = tvScore;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }

    /**
     * Abstract so the generated implementation can record the model and schedule a rebind; the
     * getter below only reads the field back.
     */
    public abstract void setViewModel(@Nullable DetailViewModel.HeaderItemViewModel viewModel);

    @Nullable
    public DetailViewModel.HeaderItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with no parent, so the header root has no layout params until the caller adds it to
     * a container.
     */
    @NonNull
    public static HeaderDetailBinding2 inflateView(@NonNull LayoutInflater inflater) {
        // The default component comes from DataBindingUtil and is null unless one was registered.
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderDetailBinding2 inflateViewWith(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A custom component lets binding adapters differ per call. A null component is allowed
        // and means no component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.header_detail_5, null, false, component);
    }

    @NonNull
    public static HeaderDetailBinding2 inflateViewInto(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form when the parent is known, so the header root gets layout params from root.
        return inflateViewIntoWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderDetailBinding2 inflateViewIntoWith(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the tree is added to root at once; with a null root the flag is
        // ignored.
        return ViewDataBinding.inflateInternal(inflater, R.layout.header_detail_5, root, attachToRoot, component);
    }

    public static HeaderDetailBinding2 bindView(@NonNull View view) {
        // For a header view that already exists, such as one inflated without data binding in this
        // process.
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderDetailBinding2 bindViewWith(@NonNull View view,
                                                    @Nullable Object component) {
        // The layout id must match the view's inflation, since it picks the binding class this
        // cast expects.
        return (HeaderDetailBinding2) ViewDataBinding.bind(component, view, R.layout.header_detail_5);
    }
}
