/*
 * Exposes the views of layout fg_recyclerview_refresh: a SmartRefreshLayout, a WaterDropHeader, a
 * RecyclerView, a RelativeLayout and an included NoNetBinding. It carries a FreshRecyclerViewVM
 * and a BindingRecyclerViewAdapter as bindable inputs. Inflate overloads converge on
 * inflateInternal with that layout id, and bind reuses an inflated root; both fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given. The setters are abstract, so a
 * concrete subclass stores each value and the getters read it back.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class RecyclerViewRefreshBinding extends ViewDataBinding {

  @androidx.databinding.Bindable
  protected FreshRecyclerViewVM viewModel;

  /**
   * Raw type, like the itemAdapter field in BookRackBinding. It stays null until setItemAdapter
   * assigns it.
   */
  @androidx.databinding.Bindable
  protected BindingRecyclerViewAdapter itemAdapter;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  /**
   * Named emptyLayout but typed as the NoNetBinding of an included layout, so its views are
   * reached through that binding rather than through a View.
   */
  @androidx.annotation.NonNull
  public final NoNetBinding emptyLayout;

  @androidx.annotation.NonNull
  public final WaterDropHeader refreshHeader;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshHeader comes first and refreshLayout last, unlike the field declarations. Each
   * parameter here has its own type, unlike the TextView runs in the other bindings.
   */
  protected RecyclerViewRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WaterDropHeader refreshHeader, RelativeLayout contentLayout, NoNetBinding emptyLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshHeader = refreshHeader;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable FreshRecyclerViewVM viewModel);

  @androidx.annotation.Nullable
  public FreshRecyclerViewVM getViewModel() {
    return viewModel;
  }

  /**
   * Until an implementation stores the adapter, getItemAdapter returns null.
   */
  public abstract void setItemAdapter(@androidx.annotation.Nullable BindingRecyclerViewAdapter itemAdapter);

  @androidx.annotation.Nullable
  public BindingRecyclerViewAdapter getItemAdapter() {
    return itemAdapter;
  }

  @androidx.annotation.NonNull
  public static RecyclerViewRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static RecyclerViewRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecyclerViewRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.fg_recyclerview_refresh, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecyclerViewRefreshBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Returns an unattached root, with no parent and attachToParent false.
    return inflateInternal(inflater, R.layout.fg_recyclerview_refresh, null, false, component);
  }

  public static RecyclerViewRefreshBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewRefreshBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // view must be inflated from fg_recyclerview_refresh for the cast to hold.
    return (RecyclerViewRefreshBinding)bind(component, view, R.layout.fg_recyclerview_refresh);
  }
}
