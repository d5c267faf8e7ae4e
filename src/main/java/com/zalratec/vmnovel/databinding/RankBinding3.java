/*
 * Binds the fg_rank_5 layout to a RankViewModel and a BindingRecyclerViewAdapter. It exposes an
 * included NoNetBinding named toolbar, a MagicIndicator tab strip and a ViewPager. Both values are
 * @Bindable properties stored by abstract setters that a concrete subclass implements, and their
 * getters return them as-is, so each stays null until it is set. The static bind and inflate
 * overloads all end in ViewDataBinding calls keyed by R.layout.fg_rank_5, and the ones without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class RankBinding3 extends ViewDataBinding {
  @Bindable
  protected RankViewModel viewModel;

  /**
   * Holds a BindingRecyclerViewAdapter; the type is written with its full name because it is not
   * imported.
   */
  @Bindable
  protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;

  /**
   * A nested binding object rather than a View, so its own views are reached through its fields
   * and getRoot().
   */
  @NonNull
  public final NoNetBinding toolbar;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager pager;

  protected RankBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      NoNetBinding toolbar, MagicIndicator tabIndicator, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabIndicator = tabIndicator;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable RankViewModel viewModel);

  @Nullable
  public RankViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding);

  @Nullable
  public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
    return itemBinding;
  }

  public static RankBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankBinding3 bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (RankBinding3)ViewDataBinding.bind(bindingComponent, view, R.layout.fg_rank_5);
  }

  @NonNull
  public static RankBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only resolves
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RankBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.fg_rank_5, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RankBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (RankBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.fg_rank_5, null, false, bindingComponent);
  }
}
