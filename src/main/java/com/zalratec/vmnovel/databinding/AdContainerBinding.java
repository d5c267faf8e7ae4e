/*
 * Binds the it_gdt_ad_container layout to a NativeAdItemVM and exposes the layout's FrameLayout as
 * container. Every inflate overload ends in ViewDataBinding.inflateInternal with that single
 * layout id, and both bind overloads end in ViewDataBinding.bind with the same id. Either way the
 * caller gets this type for the layout, then supplies the model through the abstract setViewModel
 * and reads it back with getViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.NativeAdItemVM;

public abstract class AdContainerBinding extends ViewDataBinding {
  /**
   * The implementing setViewModel writes this field, and it stays null until a model has been set.
   */
  @Bindable
  protected NativeAdItemVM viewModel;

  @NonNull
  public final FrameLayout container;

  protected AdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable NativeAdItemVM viewModel);

  @Nullable
  public NativeAdItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component, so callers need not pass one; root and attachToRoot
    // reach the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdContainerBinding>inflateInternal(inflater, R.layout.it_gdt_ad_container, root, attachToRoot, component);
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout on its own, so the XML layout params
    // of its top view are not applied until a caller adds it to a parent.
    return ViewDataBinding.<AdContainerBinding>inflateInternal(inflater, R.layout.it_gdt_ad_container, null, false, component);
  }

  public static AdContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an it_gdt_ad_container
    // layout.
    return (AdContainerBinding)bind(component, view, R.layout.it_gdt_ad_container);
  }
}
