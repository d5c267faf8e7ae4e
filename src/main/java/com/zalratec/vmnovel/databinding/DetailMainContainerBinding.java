/*
 * Gives typed access to the views of the detail_main_container layout: a top bar with back, share,
 * collect and title views, a SmartRefreshLayout with a WaterDropHeader around a RecyclerView, and
 * separate empty and error layouts. Two bindable variables sit beside the views, each with an
 * abstract setter that a subclass implements and a getter that returns the stored field. Instances
 * come from the inflate overloads, which all pass R.layout.detail_main_container to
 * inflateInternal, or from bind on an existing root view of that layout.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Base binding for R.layout.detail_main_container with two variables: the list item binding of
 * type BindingRecyclerViewAdapter and the detail view model.
 */
public abstract class DetailMainContainerBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  /**
   * Header view held apart from smartRefreshLayout, so code can reach the header directly.
   */
  @NonNull
  public final WaterDropHeader refreshHeader;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The empty and error containers are separate fields, so code that shows one state can address
   * each independently of recyclerView.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as a BindingRecyclerViewAdapter, so setItemBinding and getItemBinding deal in adapter
   * instances; null until a subclass assigns it.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mItemBinding;

  /**
   * Null until setDetailViewModel has been handled by the subclass; getDetailViewModel returns it
   * as is.
   */
  @Bindable
  protected DetailViewModel mDetailViewModel;

  protected DetailMainContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, WaterDropHeader refreshHeader, LinearLayout leftLayout,
      LinearLayout rightLayout, RelativeLayout topLayout, SmartRefreshLayout smartRefreshLayout,
      RelativeLayout emptyLayout, RelativeLayout errorLayout, RecyclerView recyclerView,
      ImageView backImage, ImageView shareImage, ImageView collectImage, TextView titleText) {
    // The thirteen view arguments are assigned one to one after the base constructor runs, so a
    // subclass must pass them in exactly this parameter order or the fields will point at the
    // wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.refreshHeader = refreshHeader;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.topLayout = topLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.collectImage = collectImage;
    this.titleText = titleText;
  }

  /**
   * Each variable has its own setter, so setting the adapter leaves the view model untouched and
   * the other way round.
   */
  public abstract void setItemBinding(@Nullable BindingRecyclerViewAdapter itemBinding);

  @Nullable
  public BindingRecyclerViewAdapter getItemBinding() {
    return mItemBinding;
  }

  public abstract void setDetailViewModel(@Nullable DetailViewModel detailViewModel);

  @Nullable
  public DetailViewModel getDetailViewModel() {
    return mDetailViewModel;
  }

  @NonNull
  public static DetailMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload with the default component, giving a view
    // with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot true adds the inflated root to that parent during
    // inflation.
    return ViewDataBinding.<DetailMainContainerBinding>inflateInternal(inflater, R.layout.detail_main_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DetailMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailMainContainerBinding>inflateInternal(inflater, R.layout.detail_main_container, null, false, component);
  }

  public static DetailMainContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailMainContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a detail_main_container layout.
    return (DetailMainContainerBinding)bind(component, view, R.layout.detail_main_container);
  }
}
