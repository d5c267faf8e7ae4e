/*
 * Keeps the closeIcon ImageView and the container RelativeLayout of the it_vipat_pay_way layout.
 * It also holds a PayWayItem view model that a subclass sets through setViewModel. Every static
 * inflate and bind overload ends in the library call with that single layout id.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

public abstract class ItVipPayWayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout container;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected VipVM.PayWayItem viewModel;

  protected ItVipPayWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, RelativeLayout container) {
    // The superclass is set up first, then the two views the subclass passed in are kept as final
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable VipVM.PayWayItem viewModel);

  @Nullable
  public VipVM.PayWayItem getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItVipPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItVipPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards. With attachToRoot true, the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItVipPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_vipat_pay_way, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItVipPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_vipat_pay_way, null, false, component);
  }

  public static ItVipPayWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItVipPayWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the layout id, and the result is cast to this type.
    return (ItVipPayWayBinding)bind(component, view, R.layout.it_vipat_pay_way);
  }
}
