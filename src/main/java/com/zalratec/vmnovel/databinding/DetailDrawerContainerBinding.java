/*
 * Exposes typed references to the six views of the detail_drawer_container layout, plus two
 * bindable slots: an item adapter for the list and a DetailViewModel. The static inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those call ViewDataBinding and cast the result to this type. The two
 * setters are abstract and the getters only return the protected fields, so values appear there
 * only after something assigns them.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;
import com.zhy.android.percent.support.PercentLinearLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class DetailDrawerContainerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final LinearLayout layoutDrawer;
    @NonNull
    public final PercentLinearLayout layoutPercent;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;
    /**
     * Returned by getItemAdapter even though the names differ. It uses the raw
     * BindingRecyclerViewAdapter type, so item types are not checked at compile time.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected DetailViewModel mDetailViewModel;

    /**
     * Each view parameter is stored in its same-named final field; localFieldCount is handed to
     * ViewDataBinding to size its observable registrations.
     */
    protected DetailDrawerContainerBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageBack
            , LinearLayout layoutDrawer
            , PercentLinearLayout layoutPercent
            , RecyclerView rvList
            , TextView tvTitle
            , TextView tvCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageBack;
        this.layoutDrawer = layoutDrawer;
        this.layoutPercent = layoutPercent;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
    }

    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Fails with ClassCastException if the binding created for this layout is not a
        // DetailDrawerContainerBinding.
        return (DetailDrawerContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.detail_drawer_container, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DetailDrawerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DetailDrawerContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.detail_drawer_container, null, false, bindingComponent);
    }

    public static DetailDrawerContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailDrawerContainerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view that was already inflated from this layout instead of inflating a new
        // one.
        return (DetailDrawerContainerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.detail_drawer_container);
    }

    public abstract void setItemAdapter(@Nullable BindingRecyclerViewAdapter itemAdapter);

    public abstract void setDetailViewModel(@Nullable DetailViewModel detailViewModel);

    @Nullable
    public BindingRecyclerViewAdapter getItemAdapter() {
        return mAdapter;
    }

    @Nullable
    public DetailViewModel getDetailViewModel() {
        return mDetailViewModel;
    }
}
