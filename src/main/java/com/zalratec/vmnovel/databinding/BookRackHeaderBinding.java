/*
 * Wraps the it_book_rack3_header layout, exposing its XBanner view and one bindable BannerItemVM.
 * All static inflate and bind overloads resolve to that one layout id, and the ones without a
 * component use DataBindingUtil.getDefaultComponent(). The view model is read through getViewModel
 * and written only by a concrete subclass's setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.BannerItemVM;
import com.stx.xhb.xbanner.XBanner;

public abstract class BookRackHeaderBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final XBanner banner;

    // variables
    @androidx.databinding.Bindable
    protected BannerItemVM mViewModel;

    /**
     * Takes the one banner view after the three values every binding passes to ViewDataBinding,
     * and stores it in the final field.
     */
    protected BookRackHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XBanner banner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    @androidx.annotation.NonNull
    public static BookRackHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged; with attachToRoot true the inflated header is
        // added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static BookRackHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned header is detached and its root gets no layout
        // params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static BookRackHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (BookRackHeaderBinding)inflateInternal(inflater, R.layout.it_book_rack3_header, null, false, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static BookRackHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast matches because it_book_rack3_header maps to this binding type; the other three
        // factories all end here or in the two-argument form.
        return (BookRackHeaderBinding)inflateInternal(inflater, R.layout.it_book_rack3_header, root, attachToRoot, bindingComponent);
    }
    public static BookRackHeaderBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BookRackHeaderBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Casts the binding returned for an existing view, which must have been inflated from
        // it_book_rack3_header.
        return (BookRackHeaderBinding)bind(bindingComponent, view, R.layout.it_book_rack3_header);
    }

    //getters
    @androidx.annotation.Nullable
    public BannerItemVM getViewModel() {
        // Null until setViewModel has stored a BannerItemVM.
        return mViewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable BannerItemVM ViewModel);

}
