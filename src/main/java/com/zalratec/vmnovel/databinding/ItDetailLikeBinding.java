/*
 * Binding for it_detail_like_vm. It holds no view fields beyond its root, plus one CommonViewModel
 * that a subclass assigns through setViewModel. Its static inflate and bind overloads resolve to
 * the library's inflateInternal or bind call with that layout id.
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
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class ItDetailLikeBinding extends ViewDataBinding {
  /**
   * Left null until setViewModel runs in the subclass, so getViewModel may return null.
   */
  @Bindable
  protected CommonViewModel viewModel;

  protected ItDetailLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItDetailLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on. The view is inflated with no parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItDetailLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_like_vm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItDetailLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_like_vm, null, false, component);
  }

  public static ItDetailLikeBinding bind(@NonNull View view) {
    // Same as the two-argument form, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItDetailLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItDetailLikeBinding)bind(component, view, R.layout.it_detail_like_vm);
  }
}
