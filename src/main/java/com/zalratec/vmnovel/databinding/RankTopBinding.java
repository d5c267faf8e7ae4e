/*
 * Base binding for the it_rank3_top layout. It exposes three cover ImageViews, three row
 * LinearLayouts and six label TextViews as final fields, and it carries a bindable
 * FreshRecyclerViewVM.RecyclerItemViewModel. A subclass resolves the twelve views, passes them to
 * the protected constructor in the order covers, rows, labels, and implements setViewModel.
 * Inflate overloads end in ViewDataBinding.inflateInternal with it_rank3_top, and bind overloads
 * end in ViewDataBinding.bind.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonfg.FreshRecyclerViewVM;

public abstract class RankTopBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor and marked non-null, so it can be used as
   * soon as inflate or bind returns.
   */
  @androidx.annotation.NonNull
  public final ImageView coverOne;
  @androidx.annotation.NonNull
  public final ImageView coverTwo;
  @androidx.annotation.NonNull
  public final ImageView coverThree;
  @androidx.annotation.NonNull
  public final LinearLayout rowOne;
  @androidx.annotation.NonNull
  public final LinearLayout rowTwo;
  @androidx.annotation.NonNull
  public final LinearLayout rowThree;
  @androidx.annotation.NonNull
  public final TextView labelOne;
  @androidx.annotation.NonNull
  public final TextView labelTwo;
  @androidx.annotation.NonNull
  public final TextView labelThree;
  @androidx.annotation.NonNull
  public final TextView labelFour;
  @androidx.annotation.NonNull
  public final TextView labelFive;
  @androidx.annotation.NonNull
  public final TextView labelSix;
  /**
   * Written by the subclass in setViewModel; getViewModel returns null until a model is set.
   */
  @androidx.databinding.Bindable
  protected FreshRecyclerViewVM.RecyclerItemViewModel viewModel;

  /**
   * Twelve views are passed by position. Swapping two of the same type still compiles but wires
   * the wrong view to a field, so callers must keep this exact order.
   */
  protected RankTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverOne, ImageView coverTwo,
      ImageView coverThree, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix) {
    // _localFieldCount is forwarded unchanged; this class registers no observables itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverOne = coverOne;
    this.coverTwo = coverTwo;
    this.coverThree = coverThree;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @androidx.annotation.Nullable
  public FreshRecyclerViewVM.RecyclerItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so the subclass decides what setting the item view model triggers; null is accepted.
   */
  public abstract void setViewModel(
      @androidx.annotation.Nullable FreshRecyclerViewVM.RecyclerItemViewModel viewModel);

  @androidx.annotation.NonNull
  public static RankTopBinding inflate(@androidx.annotation.NonNull LayoutInflater
      inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, leaving the root detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static RankTopBinding inflate(@androidx.annotation.NonNull LayoutInflater
      inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies the layout's params without adding the
    // view, the usual choice for a list item whose holder adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static RankTopBinding inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Every inflate path ends here or in the two-argument form with the same layout resource and
    // the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_rank3_top, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static RankTopBinding inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_rank3_top, null, false, component);
  }

  public static RankTopBinding bind(@androidx.annotation.NonNull View view) {
    // Uses the default binding component for the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankTopBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast depends on the view having been inflated from it_rank3_top.
    return (RankTopBinding) ViewDataBinding.bind(component, view,
        R.layout.it_rank3_top);
  }
}
