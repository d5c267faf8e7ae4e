/*
 * Base binding type for the feed-ad list item. Its static inflate and bind methods hand
 * R.layout.ad_item to ViewDataBinding, which returns the concrete subclass, and that subclass
 * implements setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.ManisItemVM;

/**
 * Holds the views of R.layout.ad_item, a feed ad: the clickable root, the card with the ad image,
 * the recommend badge and the title. AdItemBinding writes the bound ManisItemVM into them.
 */
public abstract class AdItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivRecommend;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    // variables
    @Bindable
    protected ManisItemVM viewModel;

    /**
     * The subclass passes the views it has already looked up, so each final field is assigned once
     * here and never changes.
     */
    protected AdItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, CardView cardView, ImageView ivRecommend, ImageView mboundView1, TextView mboundView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.cardView = cardView;
        this.ivRecommend = ivRecommend;
        this.mboundView1 = mboundView1;
        this.mboundView2 = mboundView2;
    }

    /**
     * Only the subclass writes viewModel, so getViewModel returns whatever this setter last
     * stored, or null before any call.
     */
    public abstract void setViewModel(@Nullable ManisItemVM viewModel);

    @Nullable
    public ManisItemVM getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static AdItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the caller must add getRoot() to a parent itself. A non-null
        // root still supplies the item's layout params.
        return ViewDataBinding.<AdItemBindingBase>inflateInternal(inflater, R.layout.ad_item, root, attachToRoot, component);
    }

    public static AdItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from ad_item. A view from another layout yields
        // another binding type and a ClassCastException.
        return (AdItemBindingBase) ViewDataBinding.bind(component, view, R.layout.ad_item);
    }
}
