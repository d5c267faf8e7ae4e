/*
 * Declares the binding for the rank list item layout. It holds the container and card views and
 * the RankItemViewModel, while a concrete subclass implements setViewModel and the binding logic.
 * The static inflate and bind methods end in ViewDataBinding.inflateInternal or bind with the
 * it_rank layout, and use the default component when none is given.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

public abstract class ItRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView card;

  @Bindable
  protected RankViewModel.RankItemViewModel viewModel;

  /**
   * _localFieldCount is the number of observables the concrete subclass watches; that subclass
   * resolves the views and passes them in.
   */
  protected ItRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = card;
  }

  public abstract void setViewModel(@Nullable RankViewModel.RankItemViewModel viewModel);

  @Nullable
  public RankViewModel.RankItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; root also supplies the layout
   * parameters.
   */
  @NonNull
  public static ItRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere.
   */
  @NonNull
  public static ItRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_rank, null, false, component);
  }

  public static ItRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItRankBinding)bind(component, view, R.layout.it_rank);
  }
}
