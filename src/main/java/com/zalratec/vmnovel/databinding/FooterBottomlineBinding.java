/*
 * Declares the binding type for the vw_footer_bottomline layout, exposing one bindable variable, a
 * FreshRecyclerViewVM.RefreshCallback. The static factories either attach to an existing view
 * through ViewDataBinding.bind or inflate the layout through inflateInternal, always passing this
 * layout's id. The shorter overloads fill in DataBindingUtil's default component and delegate to
 * the longer ones. A concrete subclass supplies setVm.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM;

public abstract class FooterBottomlineBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected FreshRecyclerViewVM.RefreshCallback vm;

    /**
     * i is the count of observable local fields, passed straight to ViewDataBinding.
     */
    protected FooterBottomlineBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static FooterBottomlineBinding bind(@androidx.annotation.NonNull View view) {
        // Attaches to a view that already holds this layout, using the default component.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterBottomlineBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (FooterBottomlineBinding) ViewDataBinding.bind(obj, view, R.layout.vw_footer_bottomline);
    }

    @androidx.annotation.NonNull
    public static FooterBottomlineBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FooterBottomlineBinding inflateWithGroup(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithGroupAndComponent(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FooterBottomlineBinding inflateWithGroupAndComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (FooterBottomlineBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.vw_footer_bottomline, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FooterBottomlineBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // Passes no parent and false for attaching, so the returned root view is not added to any
        // ViewGroup.
        return (FooterBottomlineBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.vw_footer_bottomline, null, false, obj);
    }

    @androidx.annotation.Nullable
    public FreshRecyclerViewVM.RefreshCallback getVm() {
        return this.vm;
    }

    /**
     * Abstract, so the concrete binding decides how a new callback reaches the views.
     */
    public abstract void setVm(@androidx.annotation.Nullable FreshRecyclerViewVM.RefreshCallback refreshCallback);
}
