/*
 * Gives typed access to the it_detail_comment_2 layout. Its only view field is a RatingBar, and
 * its @Bindable property is a DetailViewModel.CommentViewModel. The static bind and inflate
 * overloads call ViewDataBinding with that layout id, and the shorter forms pass DataBindingUtil's
 * default component. setViewModel is abstract, leaving storage and refresh to the concrete
 * subclass.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class DetailCommentBinding2 extends ViewDataBinding {

    /**
     * A nested type of DetailViewModel. It is null until a subclass assigns it.
     */
    @Bindable
    protected DetailViewModel.CommentViewModel viewModel;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * Forwards the component, root view and field count to ViewDataBinding before storing the
     * single view, as Java requires.
     */
    protected DetailCommentBinding2(Object bindingComponent, View view, int localFieldCount, RatingBar ratingBar) {
        super(bindingComponent, view, localFieldCount);
        this.ratingBar = ratingBar;
    }

    public static DetailCommentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailCommentBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for an already inflated view by layout id. bindingComponent may be
        // null.
        return (DetailCommentBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.it_detail_comment_2);
    }

    @NonNull
    public static DetailCommentBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailCommentBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailCommentBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The root is inflated without a parent and without attaching.
        return (DetailCommentBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_detail_comment_2, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DetailCommentBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is false, viewGroup only supplies layout parameters. When it is
        // true, the root is also added to it.
        return (DetailCommentBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_detail_comment_2, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public DetailViewModel.CommentViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract; how the comment model is stored and pushed to the views is up to the subclass.
     */
    public abstract void setViewModel(@Nullable DetailViewModel.CommentViewModel commentViewModel);
}
