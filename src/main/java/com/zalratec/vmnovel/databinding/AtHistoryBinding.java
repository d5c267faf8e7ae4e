/*
 * Binds the at_history layout to a HistoryViewModel. Final fields hold its root, refresh layout,
 * list, divider, TitleView and an included layout's binding, all set once in the constructor.
 * Overloads that take no component pass DataBindingUtil's default one on, so inflating and binding
 * both end in ViewDataBinding calls with R.layout.at_history. setViewModel is abstract.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.history.HistoryViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AtHistoryBinding extends ViewDataBinding {
  @Bindable
  protected HistoryViewModel viewModel;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * The included layout's binding, typed NoBookBinding. Its views are reached through it rather
   * than as fields of this class.
   */
  @NonNull
  public final NoBookBinding noFileLayout;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View divider;
  @NonNull
  public final TitleView titleView;
  /**
   * The views are taken by position in this order, which callers must match. _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected AtHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout rootLayout
    , NoBookBinding noFileLayout
    , SmartRefreshLayout refreshLayout
    , RecyclerView recyclerView
    , View divider
    , TitleView titleView
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.noFileLayout = noFileLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.titleView = titleView;
  }
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);
  @Nullable
  public HistoryViewModel getViewModel() {
    return viewModel;
  }
  public static AtHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AtHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtHistoryBinding)ViewDataBinding.bind(component, view, R.layout.at_history);
  }
  @NonNull
  public static AtHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * With attachToRoot true the layout is added to root; a null root leaves it detached.
   */
  @NonNull
  public static AtHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AtHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to AtHistoryBinding. A binding of another type for this layout id would
    // fail the cast.
    return (AtHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_history, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static AtHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached, with no parent layout params.
    return (AtHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_history, null, false, component);
  }
}
