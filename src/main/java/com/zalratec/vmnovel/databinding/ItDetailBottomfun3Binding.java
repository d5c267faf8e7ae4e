/*
 * Typed access to the it_detail_bottomfun_3 layout: a LinearLayout and three TextViews, with a
 * DetailViewModel variable under the name detailViewModel. The inflate and bind overloads without
 * a component pass DataBindingUtil's default component to the deprecated versions, which use
 * R.layout.it_detail_bottomfun_3. A subclass implements setDetailViewModel, and getDetailViewModel
 * returns the stored field, which is null until set.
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

public abstract class ItDetailBottomfun3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Bindable
  protected DetailViewModel mDetailViewModel;

  /**
   * The views are assigned once. localFieldCount sizes the base class's set of observed fields.
   */
  protected ItDetailBottomfun3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setDetailViewModel(@Nullable DetailViewModel detailViewModel);

  @Nullable
  public DetailViewModel getDetailViewModel() {
    return mDetailViewModel;
  }

  @NonNull
  public static ItDetailBottomfun3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the view is added to root. Otherwise root, if not null, only
   * supplies layout parameters.
   */
  @NonNull
  public static ItDetailBottomfun3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItDetailBottomfun3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives inflateInternal's generic result this class's type without
    // a cast.
    return ViewDataBinding.<ItDetailBottomfun3Binding>inflateInternal(inflater, R.layout.it_detail_bottomfun_3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItDetailBottomfun3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItDetailBottomfun3Binding>inflateInternal(inflater, R.layout.it_detail_bottomfun_3, null, false, component);
  }

  public static ItDetailBottomfun3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItDetailBottomfun3Binding bind(@NonNull View view, @Nullable Object component) {
    // Argument order (Object, View, int) selects the inherited ViewDataBinding.bind rather than
    // this class's bind(View, Object).
    return (ItDetailBottomfun3Binding)bind(component, view, R.layout.it_detail_bottomfun_3);
  }
}
