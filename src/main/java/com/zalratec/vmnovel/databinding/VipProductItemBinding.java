/*
 * Binds the it_vipat_product2 layout to a VipVM.ProductItemViewModel and exposes two TextViews,
 * one for the original price and one for the price. The constructor stores the views it is given,
 * and the abstract setViewModel is how a model reaches the layout. getViewModel returns whatever
 * the protected field holds. Both the inflate and bind overloads resolve to it_vipat_product2 and
 * use the default binding component unless the caller passes one.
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

public abstract class VipProductItemBinding extends ViewDataBinding {
  /**
   * Typed as the nested product item model, so each item binding holds exactly one product.
   */
  @Bindable
  protected VipVM.ProductItemViewModel viewModel;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  /**
   * originalPriceText comes before priceText, and swapping the arguments would show each price in
   * the other's view without any error.
   */
  protected VipProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView originalPriceText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
  }

  public abstract void setViewModel(@Nullable VipVM.ProductItemViewModel viewModel);

  @Nullable
  public VipVM.ProductItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. With attachToRoot true, the product item is added to
    // root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipProductItemBinding>inflateInternal(inflater, R.layout.it_vipat_product2, root, attachToRoot, component);
  }

  @NonNull
  public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates standalone, so the caller chooses the parent and the layout params when attaching
    // the returned root.
    return ViewDataBinding.<VipProductItemBinding>inflateInternal(inflater, R.layout.it_vipat_product2, null, false, component);
  }

  public static VipProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view, so only the root of an it_vipat_product2
    // layout is valid here.
    return (VipProductItemBinding)bind(component, view, R.layout.it_vipat_product2);
  }
}
