/*
 * Binds the fg_rank_2 layout to two variables set independently: a RankViewModel and a
 * BindingRecyclerViewAdapter. It also exposes the RecyclerView and a nested NoNetBinding for the
 * title bar. Each variable has its own abstract setter and its own protected field, so either one
 * can be replaced without touching the other. The static inflate and bind overloads resolve to
 * this layout id and fall back to the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FgRankBinding extends ViewDataBinding {
  /**
   * Kept apart from viewModel, so a caller can swap in a different adapter for the list while the
   * same model stays in place.
   */
  @Bindable
  protected BindingRecyclerViewAdapter adapter;

  @Bindable
  protected RankViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding nested inside this one, not a plain View, so the title bar's own views are reached
   * through its fields.
   */
  @NonNull
  public final NoNetBinding titleBar;

  /**
   * The parameter order puts titleBar before recyclerView, the reverse of the field declarations,
   * so arguments must be passed in the parameter order.
   */
  protected FgRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoNetBinding titleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return adapter;
  }

  public abstract void setViewModel(@Nullable RankViewModel viewModel);

  @Nullable
  public RankViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FgRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component, and root and attachToRoot decide whether the result
    // is added to a parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgRankBinding>inflateInternal(inflater, R.layout.fg_rank_2, root, attachToRoot, component);
  }

  @NonNull
  public static FgRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no layout params are derived from a container until the caller
    // attaches the root.
    return ViewDataBinding.<FgRankBinding>inflateInternal(inflater, R.layout.fg_rank_2, null, false, component);
  }

  public static FgRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view, so the view must be the root of an
    // fg_rank_2 layout.
    return (FgRankBinding)bind(component, view, R.layout.fg_rank_2);
  }
}
