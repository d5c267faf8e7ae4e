/*
 * Wraps R.layout.vw_no_net, a RelativeLayout with title, message and retry TextViews. This class
 * declares no @Bindable model field or setter, so any text or listener must go directly on the
 * view fields. Every bind and inflate overload ends in ViewDataBinding.bind or inflateInternal
 * with that layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class NoNetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout noNetLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView retryText;

  /**
   * The constructor's root parameter is stored in noNetLayout, not in a field named root; the
   * other three TextViews are assigned by position.
   */
  protected NoNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView titleText, TextView messageText, TextView retryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNetLayout = root;
    this.titleText = titleText;
    this.messageText = messageText;
    this.retryText = retryText;
  }

  /**
   * Binds a view already inflated from vw_no_net using the default component.
   */
  public static NoNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoNetBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoNetBinding)ViewDataBinding.bind(component, view, R.layout.vw_no_net);
  }

  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (NoNetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vw_no_net, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned view.
   */
  @Deprecated
  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (NoNetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vw_no_net, null, false, component);
  }
}
