/*
 * Base binding for the it_detail_like_3 layout. It exposes the two TextViews and keeps two
 * bindable properties, events and itemBinding, whose setters a concrete subclass has to provide.
 * All the static inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * that layout id, and use DataBindingUtil's default component when the caller passes none.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class DetailLikeBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @Bindable
    protected DetailViewModel.LikeItemViewModel mEvents;

    @Bindable
    protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter mItemBinding;

    /**
     * The subclass locates the views and passes them in; _localFieldCount tells ViewDataBinding
     * how many observable slots to reserve.
     */
    protected DetailLikeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Abstract because the concrete binding has to mark itself dirty and rebind. The getter below
     * only returns the stored field.
     */
    public abstract void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding);

    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return mItemBinding;
    }

    public abstract void setEvents(@Nullable DetailViewModel.LikeItemViewModel events);

    @Nullable
    public DetailViewModel.LikeItemViewModel getEvents() {
        return mEvents;
    }

    @NonNull
    public static DetailLikeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailLikeBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailLikeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the view comes back unattached, and root only supplies layout
        // parameters.
        return ViewDataBinding.<DetailLikeBinding2>inflateInternal(inflater, R.layout.it_detail_like_3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DetailLikeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so any layout parameters on the root element are not applied
        // against a parent.
        return ViewDataBinding.<DetailLikeBinding2>inflateInternal(inflater, R.layout.it_detail_like_3, null, false, component);
    }

    public static DetailLikeBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailLikeBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view is expected to come from it_detail_like_3.
        return (DetailLikeBinding2)bind(component, view, R.layout.it_detail_like_3);
    }
}
