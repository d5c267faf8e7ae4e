/*
 * Abstract binding for the second bottom bar of the detail page; it holds two TextViews and a
 * DetailViewModel, and the subclass writes into them. The static inflate overloads reach
 * inflateInternal with R.layout.it_detail_bottomfun_2, and bind reaches ViewDataBinding.bind with
 * the same id. Overloads called without a component fill in DataBindingUtil's default one.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binding for R.layout.it_detail_bottomfun_2, exposing the share and collect texts. The subclass
 * implements setViewModel.
 */
public abstract class ItDetailBottomfun2Binding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView shareText;
  @androidx.annotation.NonNull
  public final TextView collectText;
  /**
   * Null until setViewModel stores a DetailViewModel, so getViewModel may return null.
   */
  @androidx.databinding.Bindable
  protected DetailViewModel viewModel;

  /**
   * Both views are TextViews, so the order of these two arguments alone decides which is shareText
   * and which is collectText; the subclass passes binding slots 1 and 2.
   */
  protected ItDetailBottomfun2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareText,
      TextView collectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareText = shareText;
    this.collectText = collectText;
  }

  @androidx.annotation.Nullable
  public DetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * In ItDetailBottomfun2BindingImpl this stores the model, sets dirty bit 0x4 and requests a
   * rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable DetailViewModel viewModel);

  @androidx.annotation.NonNull
  public static ItDetailBottomfun2Binding inflate(@androidx.annotation.NonNull LayoutInflater
      inflater) {
    // Uses the default binding component with no parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItDetailBottomfun2Binding inflate(@androidx.annotation.NonNull LayoutInflater
      inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItDetailBottomfun2Binding inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Every inflate overload ends here with the it_detail_bottomfun_2 resource id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_bottomfun_2, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ItDetailBottomfun2Binding inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied to the
    // new view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_bottomfun_2, null,
        false, component);
  }

  public static ItDetailBottomfun2Binding bind(@androidx.annotation.NonNull View view) {
    // Supplies the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItDetailBottomfun2Binding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes view is the root of an it_detail_bottomfun_2 layout.
    return (ItDetailBottomfun2Binding) ViewDataBinding.bind(component, view,
        R.layout.it_detail_bottomfun_2);
  }
}
