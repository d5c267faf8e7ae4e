/*
 * Binds the at_classify_rank layout to a ClassifyRankVM. It keeps the root FrameLayout and the
 * view model variable. Its static factories either inflate that layout or attach to a view already
 * inflated from it. Each overload without a component argument passes DataBindingUtil's default
 * component to the overload that takes one, so every path ends in inflateInternal or bind with
 * R.layout.at_classify_rank. AtClassifyRankBindingImpl fills in setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankVM;

public abstract class AtClassifyRankBinding extends ViewDataBinding {

  @androidx.databinding.Bindable
  protected ClassifyRankVM viewModel;

  @androidx.annotation.NonNull
  public final FrameLayout rootLayout;

  protected AtClassifyRankBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * AtClassifyRankBindingImpl implements this, and its setVariable routes BR.viewModel here as
   * well.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable ClassifyRankVM viewModel);

  @androidx.annotation.Nullable
  public ClassifyRankVM getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static AtClassifyRankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AtClassifyRankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AtClassifyRankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.at_classify_rank, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AtClassifyRankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.at_classify_rank, null, false, component);
  }

  /**
   * Use only on a view inflated from at_classify_rank, because that layout id decides which
   * binding the lookup hands back for the cast below.
   */
  public static AtClassifyRankBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtClassifyRankBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (AtClassifyRankBinding)bind(component, view, R.layout.at_classify_rank);
  }
}
