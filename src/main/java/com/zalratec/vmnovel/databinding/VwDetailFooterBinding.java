/*
 * Declares the binding for the detail footer layout. It exposes no views, only a DetailViewModel
 * that a concrete subclass sets through setViewModel. The inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with vw_detail_footer, and fill in the default binding
 * component when none is passed.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class VwDetailFooterBinding extends ViewDataBinding {
  @Bindable
  protected DetailViewModel viewModel;

  /**
   * No views are passed up, only the subclass's observable slot count.
   */
  protected VwDetailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Used when the footer is inflated into a parent; attachToRoot controls whether it is added to
   * root right away.
   */
  @NonNull
  public static VwDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VwDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VwDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vw_detail_footer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VwDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vw_detail_footer, null, false, component);
  }

  /**
   * Binds a view already inflated from vw_detail_footer and casts the result to this type.
   */
  public static VwDetailFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VwDetailFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (VwDetailFooterBinding)bind(component, view, R.layout.vw_detail_footer);
  }
}
