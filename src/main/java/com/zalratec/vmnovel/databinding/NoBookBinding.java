/*
 * Holds references to the four views of the vw_no_book layout and offers static factories that
 * either inflate that layout or bind an existing view tree, returning this binding type. The
 * shorter inflateView and bindView forms supply the default binding component and delegate to the
 * deprecated forms, which pass it on to ViewDataBinding.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

public abstract class NoBookBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvAction;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the concrete binding
   * watches; the views arrive ready-made and are only stored.
   */
  protected NoBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlContainer, TextView tvTitle, TextView tvMessage, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.tvAction = tvAction;
  }

  @NonNull
  public static NoBookBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoBookBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the inflated root comes back detached and gets
    // no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vw_no_book, null, false, component);
  }

  @NonNull
  public static NoBookBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoBookBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vw_no_book, parent, attachToParent, component);
  }

  public static NoBookBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoBookBinding bindView(@NonNull View view, @Nullable Object component) {
    // Attaches to views already inflated from vw_no_book, finding the layout by its id, and casts
    // the result to this type.
    return (NoBookBinding)ViewDataBinding.bind(component, view, R.layout.vw_no_book);
  }
}
