/*
 * Binds the header_player_detail layout to a PlayerDetailVM.HeaderViewModel. No view fields are
 * exposed, so callers reach the header only through getRoot and the view model. A subclass
 * implements setViewModel. The static overloads inflate or bind header_player_detail and supply
 * DataBindingUtil's default component when none is given.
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
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailVM;

public abstract class HeaderPlayerDetailBinding extends ViewDataBinding {
  @Bindable
  protected PlayerDetailVM.HeaderViewModel mViewModel;

  /**
   * Passes only the component, the root and the observable-field count to the base class, because
   * there are no view fields to assign.
   */
  protected HeaderPlayerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PlayerDetailVM.HeaderViewModel viewModel);

  @Nullable
  public PlayerDetailVM.HeaderViewModel getViewModel() {
    // Returns null before the first setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static HeaderPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the returned binding still
    // wraps the layout's own root view.
    return ViewDataBinding.<HeaderPlayerDetailBinding>inflateInternal(inflater, R.layout.header_player_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderPlayerDetailBinding>inflateInternal(inflater, R.layout.header_player_detail, null, false, component);
  }

  @Deprecated
  public static HeaderPlayerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderPlayerDetailBinding)bind(component, view, R.layout.header_player_detail);
  }

  public static HeaderPlayerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
