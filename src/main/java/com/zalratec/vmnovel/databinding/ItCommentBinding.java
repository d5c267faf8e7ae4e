/*
 * Abstract base for a comment row. It keeps the nine views of it_comment as public final fields,
 * together with the bound CommentItemVM. Its static inflate and bind entry points return the
 * concrete subclass through ViewDataBinding. Writing values into the views is left to the
 * subclass's setViewModel and its binding pass.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommentItemVM;

/**
 * Holds the views of R.layout.it_comment, one comment of the detail page. The concrete subclass
 * writes the bound CommentItemVM into them.
 */
public abstract class ItCommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvPraiseNum;
    @NonNull
    public final ImageView ivPraise;
    @NonNull
    public final TextView tvReply;
    @NonNull
    public final View viewClick;
    // variables
    @Bindable
    protected CommentItemVM viewModel;

    /**
     * The view arguments must come in this order: ItCommentBindingImpl passes them from binding
     * slots 1 to 9, with the root in slot 0.
     */
    protected ItCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, TextView tvNick, RatingBar ratingBar, TextView tvComment, TextView tvTime, TextView tvPraiseNum, ImageView ivPraise, TextView tvReply, View viewClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvNick = tvNick;
        this.ratingBar = ratingBar;
        this.tvComment = tvComment;
        this.tvTime = tvTime;
        this.tvPraiseNum = tvPraiseNum;
        this.ivPraise = ivPraise;
        this.tvReply = tvReply;
        this.viewClick = viewClick;
    }

    /**
     * In ItCommentBindingImpl this stores the model, sets dirty bit 0x4 and requests a rebind;
     * null is accepted.
     */
    public abstract void setViewModel(@Nullable CommentItemVM viewModel);

    @Nullable
    public CommentItemVM getViewModel() {
        // Null until a view model has been set.
        return this.viewModel;
    }

    @NonNull
    public static ItCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with it_comment, and inflateInternal builds the binding for
        // that layout.
        return ViewDataBinding.<ItCommentBinding>inflateInternal(inflater, R.layout.it_comment, root, attachToRoot, component);
    }

    public static ItCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an it_comment layout.
        return (ItCommentBinding) ViewDataBinding.bind(component, view, R.layout.it_comment);
    }
}
