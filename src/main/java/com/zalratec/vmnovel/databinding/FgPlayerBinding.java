/*
 * Typed access to the fg_player layout: a SmartRefreshLayout with a WaterDropHeader around a
 * RecyclerView, a TitleView, a container, and an included no-network layout held as its own
 * NoNetBinding. Two bindable variables, a list adapter and a PlayerFgViewModel, are set through
 * abstract setters and read back by plain getters. The inflate and bind overloads without a
 * component pass the default component to the deprecated ones, which inflate or bind
 * R.layout.fg_player.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.player.PlayerFgViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FgPlayerBinding extends ViewDataBinding {
  @NonNull
  public final WaterDropHeader header;

  @NonNull
  public final LinearLayout container;

  /**
   * This field is a nested binding for an included layout, not a View. Reach its views through
   * this binding's own fields.
   */
  @NonNull
  public final NoNetBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Both bindable fields start null, and their getters return whatever a subclass's setter last
   * stored.
   */
  @Bindable
  protected BindingRecyclerViewAdapter adapter;

  @Bindable
  protected PlayerFgViewModel viewModel;

  /**
   * The fields are assigned once, in the order the subclass passes them. Swapping two arguments of
   * the same type, such as two views, would not fail to compile.
   */
  protected FgPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WaterDropHeader header, LinearLayout container, NoNetBinding toolbar,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return adapter;
  }

  public abstract void setViewModel(@Nullable PlayerFgViewModel viewModel);

  @Nullable
  public PlayerFgViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FgPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // No cast is needed because inflateInternal is generic and infers FgPlayerBinding from the
    // return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fg_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FgPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fg_player, null, false, component);
  }

  public static FgPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding's inherited bind(Object, View, int), because the argument
    // order differs from this class's bind(View, Object).
    return (FgPlayerBinding)bind(component, view, R.layout.fg_player);
  }
}
