/*
 * Binds the it_vipat_product3 item layout to a VipVM.ProductItemViewModel through three TextViews
 * held as public final fields. The binding work lives in a subclass that implements setViewModel
 * and sets mViewModel; getViewModel only reads it back. The inflate and bind factories all use
 * it_vipat_product3, and those without a component argument pass DataBindingUtil's default one to
 * the deprecated forms.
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
import com.zalratec.vmnovel.ui.activity.vip.VipVM;

public abstract class VipProductBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Bindable
  protected VipVM.ProductItemViewModel mViewModel;

  /**
   * Each field is assigned once here from the views the subclass found, and firstText, secondText
   * and thirdText keep that argument order.
   */
  protected VipProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setViewModel(@Nullable VipVM.ProductItemViewModel viewModel);

  @Nullable
  public VipVM.ProductItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipProductBinding>inflateInternal(inflater, R.layout.it_vipat_product3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipProductBinding>inflateInternal(inflater, R.layout.it_vipat_product3, null, false, component);
  }

  @Deprecated
  public static VipProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id tells the base bind which binding to create.
    return (VipProductBinding)bind(component, view, R.layout.it_vipat_product3);
  }

  public static VipProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
