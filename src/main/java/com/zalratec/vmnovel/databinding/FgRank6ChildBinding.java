/*
 * Typed access to the fg_rank_6_child layout: a SmartRefreshLayout with a WaterDropHeader, two
 * RecyclerViews, a RelativeLayout and an included NoNetBinding, plus one bindable RankViewModel.
 * Callers build it with the inflate or bind overloads. Those without a component pass
 * DataBindingUtil's default component to the deprecated versions, which inflate or bind
 * R.layout.fg_rank_6_child. The view model is set through the abstract setRankViewModel and read
 * with getRankViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FgRank6ChildBinding extends ViewDataBinding {
  @NonNull
  public final WaterDropHeader refreshHeader;

  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * This holds the binding of an included layout, not a View. Its own views hang off that binding.
   */
  @NonNull
  public final NoNetBinding headerBinding;

  /**
   * The layout has two RecyclerViews, so pick this one or rankRecyclerView deliberately when
   * attaching adapters.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rankRecyclerView;

  /**
   * Null until set, and getRankViewModel returns it unchanged.
   */
  @Bindable
  protected RankViewModel mRankViewModel;

  protected FgRank6ChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WaterDropHeader refreshHeader, RelativeLayout emptyLayout, NoNetBinding headerBinding,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RecyclerView rankRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshHeader = refreshHeader;
    this.emptyLayout = emptyLayout;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rankRecyclerView = rankRecyclerView;
  }

  public abstract void setRankViewModel(@Nullable RankViewModel rankViewModel);

  @Nullable
  public RankViewModel getRankViewModel() {
    return mRankViewModel;
  }

  @NonNull
  public static FgRank6ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgRank6ChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgRank6ChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic result to this class, so no cast
    // is needed.
    return ViewDataBinding.<FgRank6ChildBinding>inflateInternal(inflater, R.layout.fg_rank_6_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FgRank6ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgRank6ChildBinding>inflateInternal(inflater, R.layout.fg_rank_6_child, null, false, component);
  }

  public static FgRank6ChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgRank6ChildBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to the inherited ViewDataBinding.bind(Object, View, int), not the overload
    // above, because of the argument order.
    return (FgRank6ChildBinding)bind(component, view, R.layout.fg_rank_6_child);
  }
}
