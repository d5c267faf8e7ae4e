/*
 * Typed access to the it_detail_bottomfun_1 layout: a LinearLayout holding three TextViews, bound
 * to a DetailViewModel. The static bind and inflate methods create it. Those without a component
 * pass DataBindingUtil's default component to the deprecated versions, which use
 * R.layout.it_detail_bottomfun_1. A subclass implements setViewModel, and getViewModel returns the
 * stored field.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class ItDetailBottomfun1Binding extends ViewDataBinding {
  /**
   * A bindable field holding the bound view model. It is null until set.
   */
  @Bindable
  protected DetailViewModel viewModel;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The four views are final and set once here. localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ItDetailBottomfun1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return viewModel;
  }

  public static ItDetailBottomfun1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItDetailBottomfun1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Qualifying the call with ViewDataBinding selects the inherited three-argument bind and
    // avoids this class's own bind overloads. The view must come from it_detail_bottomfun_1.
    return (ItDetailBottomfun1Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.it_detail_bottomfun_1);
  }

  @NonNull
  public static ItDetailBottomfun1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItDetailBottomfun1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItDetailBottomfun1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the view
    // itself.
    return (ItDetailBottomfun1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_bottomfun_1, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItDetailBottomfun1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return (ItDetailBottomfun1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_bottomfun_1, null, false, bindingComponent);
  }
}
