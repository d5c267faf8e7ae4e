/*
 * Binds the it_detail_like layout, exposing an icon, a label and a divider. It carries two
 * bindable variables: a DetailViewModel.LikeItemViewModel and a BindingRecyclerViewAdapter from
 * the bindingcollectionadapter2 library. The two are independent, each with its own abstract
 * setter and plain getter, so either may be set or left null. The static factories inflate or bind
 * with that layout id and the default or a supplied DataBindingComponent.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class DetailLikeBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final View vDivider;
    /**
     * Item model for this row; null until setDetailModel stores one.
     */
    @Bindable
    protected DetailViewModel.LikeItemViewModel detailModel;
    /**
     * A raw type, so any BindingRecyclerViewAdapter subtype is accepted with no check on its item
     * type.
     */
    @Bindable
    protected BindingRecyclerViewAdapter adapter;

    protected DetailLikeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView ivIcon, TextView tvLabel, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
        this.vDivider = vDivider;
    }

    /**
     * Implemented by the concrete binding; getAdapter returns whatever that implementation stored.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

    @Nullable
    public BindingRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Setting the model does not touch the adapter variable; the two are set separately.
     */
    public abstract void setDetailModel(@Nullable DetailViewModel.LikeItemViewModel detailModel);

    @Nullable
    public DetailViewModel.LikeItemViewModel getDetailModel() {
        return detailModel;
    }

    @NonNull
    public static DetailLikeBinding3 inflateView(@NonNull LayoutInflater inflater) {
        // Falls back to the process-wide default component, which may be null.
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailLikeBinding3 inflateViewWith(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // A null parent means no layout params are created for the root, and the caller attaches
        // the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_like, null, false, component);
    }

    @NonNull
    public static DetailLikeBinding3 inflateViewInto(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewIntoWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailLikeBinding3 inflateViewIntoWith(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; the returned binding still refers
        // to the inflated item root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_like, root, attachToRoot, component);
    }

    public static DetailLikeBinding3 bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailLikeBinding3 bindViewWith(@NonNull View view,
                                                  @Nullable Object component) {
        // Works only for a view inflated from it_detail_like, because the layout id selects the
        // binding class that is cast here.
        return (DetailLikeBinding3) ViewDataBinding.bind(component, view, R.layout.it_detail_like);
    }
}
