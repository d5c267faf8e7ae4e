/*
 * Declares the binding type for the fg_classify_2 layout, which has an included toolbar binding, a
 * tab layout and a view pager. Callers get an instance from bind or inflate. Each overload without
 * a component fills in DataBindingUtil's default component and delegates to the deprecated
 * overload that takes one, which looks up the binding registered for that layout and casts it to
 * this type. The view model is held in a bindable field, and a concrete subclass supplies
 * setViewModel.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public abstract class ClassifyBinding extends ViewDataBinding {
  /**
   * Only a subclass's setViewModel writes this field, and getViewModel returns it.
   */
  @Bindable
  protected ClassifyViewModel viewModel;
  @NonNull
  public final NoNetBinding includedToolbar;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;
  /**
   * The views arrive already resolved and are stored as given. _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected ClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
    , NoNetBinding includedToolbar
    , TabLayout tabLayout
    , ViewPager viewPager
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
  public abstract void setViewModel(@Nullable ClassifyViewModel viewModel);
  @Nullable
  public ClassifyViewModel getViewModel() {
    return viewModel;
  }
  public static ClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding registered for fg_classify_2 is a ClassifyBinding.
    return (ClassifyBinding)ViewDataBinding.bind(component, view, R.layout.fg_classify_2);
  }
  @NonNull
  public static ClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ClassifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_classify_2, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached to any view
    // group.
    return (ClassifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_classify_2, null, false, component);
  }
}
