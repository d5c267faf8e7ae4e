/*
 * Binding for the vm_divider_line5 layout. It keeps no views or variables of its own and offers
 * only static inflate and bind entry points. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout, and the bind overloads end in
 * ViewDataBinding.bind. The default component is used when none is given.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

public abstract class DividerLineBinding extends ViewDataBinding {

  /**
   * With no view fields or bindable variables to keep, construction just forwards to the base
   * class.
   */
  protected DividerLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @androidx.annotation.NonNull
  public static DividerLineBinding inflate(@androidx.annotation.NonNull LayoutInflater
      inflater) {
    // Inflates detached, with no parent and attachToRoot false; the caller adds the root view
    // where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DividerLineBinding inflate(@androidx.annotation.NonNull LayoutInflater
      inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the divider is added to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DividerLineBinding inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vm_divider_line5, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DividerLineBinding inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vm_divider_line5, null,
        false, component);
  }

  public static DividerLineBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DividerLineBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast depends on the view having been inflated from vm_divider_line5.
    return (DividerLineBinding) ViewDataBinding.bind(component, view,
        R.layout.vm_divider_line5);
  }
}
