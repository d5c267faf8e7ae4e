/*
 * Binds the it_vipat_coupons layout, whose only named view is its root RelativeLayout, and carries
 * a VipVM.VipCouponsModel as its bindable variable. The static factories inflate that layout or
 * bind an existing view. They pass the default or a supplied DataBindingComponent to
 * ViewDataBinding.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

public abstract class VipCouponsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlRoot;
    /**
     * Read by the layout's expressions; null until the concrete setViewModel stores a model.
     */
    @Bindable
    protected VipVM.VipCouponsModel viewModel;

    protected VipCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RelativeLayout rlRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRoot = rlRoot;
    }

    /**
     * The generated subclass implements this; getViewModel only returns the stored field.
     */
    public abstract void setViewModel(@Nullable VipVM.VipCouponsModel viewModel);

    @Nullable
    public VipVM.VipCouponsModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static VipCouponsBinding inflateView(@NonNull LayoutInflater inflater) {
        // The default component is null unless one was registered with DataBindingUtil.
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipCouponsBinding inflateViewWith(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // No parent and no attach, so the coupon root has no layout params until the caller adds
        // it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_vipat_coupons, null, false, component);
    }

    @NonNull
    public static VipCouponsBinding inflateViewInto(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent lets its layout params apply to rlRoot's tree even when attachToRoot
        // is false.
        return inflateViewIntoWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipCouponsBinding inflateViewIntoWith(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root immediately.
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_vipat_coupons, root, attachToRoot, component);
    }

    public static VipCouponsBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipCouponsBinding bindViewWith(@NonNull View view,
                                                 @Nullable Object component) {
        // The cast expects a view inflated from it_vipat_coupons, because that layout id selects
        // the binding class.
        return (VipCouponsBinding) ViewDataBinding.bind(component, view, R.layout.it_vipat_coupons);
    }
}
