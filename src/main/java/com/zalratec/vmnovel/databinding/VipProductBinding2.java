/*
 * Binds the it_vipat_product layout to a VipVM.ProductItemViewModel and exposes its price, origin,
 * vip and discount TextViews. The item model is stored by the abstract setViewModel, which a
 * concrete subclass implements, and is read back by getViewModel, which returns null until the
 * model is set. Static factories either inflate it_vipat_product or bind a view already built from
 * it. The overloads without a component forward DataBindingUtil.getDefaultComponent() to the ones
 * that take one.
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

public abstract class VipProductBinding2 extends ViewDataBinding {
  @Bindable
  protected VipVM.ProductItemViewModel viewModel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originText;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final TextView discountText;

  /**
   * The four TextViews stay fixed for the life of the binding; only the model can change after
   * construction.
   */
  protected VipProductBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText, TextView originText, TextView vipText, TextView discountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.originText = originText;
    this.vipText = vipText;
    this.discountText = discountText;
  }

  public abstract void setViewModel(@Nullable VipVM.ProductItemViewModel viewModel);

  @Nullable
  public VipVM.ProductItemViewModel getViewModel() {
    return viewModel;
  }

  public static VipProductBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipProductBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // A null bindingComponent is accepted; the view must come from it_vipat_product because the
    // binding is chosen by that layout id.
    return (VipProductBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.it_vipat_product);
  }

  @NonNull
  public static VipProductBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipProductBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipProductBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (VipProductBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.it_vipat_product, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VipProductBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Works like the four-argument form with a null parent and no attaching.
    return (VipProductBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.it_vipat_product, null, false, bindingComponent);
  }
}
