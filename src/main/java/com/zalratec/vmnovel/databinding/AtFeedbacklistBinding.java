/*
 * Binds the at_feedbacklist layout to a FeedbackViewModel. The final view fields are set once by
 * the constructor, and mViewModel holds the variable that the abstract setViewModel fills. The
 * static inflate and bind overloads differ only in whether a parent and a component are given.
 * Those without a component use DataBindingUtil's default one, and all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.at_feedbacklist, casting
 * the result to this type.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AtFeedbacklistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final WaterDropHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TitleView titleView;

  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * The views are taken by position, so a caller must pass them in exactly this parameter order.
   * _localFieldCount goes to ViewDataBinding, which sizes its table of watched observable fields
   * by it.
   */
  protected AtFeedbacklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, WaterDropHeader header, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout container, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.container = container;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel mViewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  public static AtFeedbacklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtFeedbacklistBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtFeedbacklistBinding)ViewDataBinding.bind(component, view, R.layout.at_feedbacklist);
  }

  @NonNull
  public static AtFeedbacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. With a null root, nothing is
   * attached.
   */
  @NonNull
  public static AtFeedbacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtFeedbacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AtFeedbacklistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_feedbacklist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AtFeedbacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and gets no layout params from a
    // parent.
    return (AtFeedbacklistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_feedbacklist, null, false, component);
  }
}
