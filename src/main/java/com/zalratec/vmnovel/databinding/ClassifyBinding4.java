/*
 * Binds the classify item layout it_classify to a ClassifyViewModel.ClassifyItemViewModel and
 * exposes its root LinearLayout and a CardView to callers. A subclass implements setViewModel and
 * writes the protected mViewModel, which getViewModel reads back. The static inflate and bind
 * overloads all reach the same layout id, and the shorter ones pass DataBindingUtil's default
 * component.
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
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public abstract class ClassifyBinding4 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView v_book_all;

  @Bindable
  protected ClassifyViewModel.ClassifyItemViewModel mViewModel;

  protected ClassifyBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, CardView v_book_all) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.v_book_all = v_book_all;
  }

  public abstract void setViewModel(@Nullable ClassifyViewModel.ClassifyItemViewModel viewModel);

  @Nullable
  public ClassifyViewModel.ClassifyItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ClassifyBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, the one place where the layout id and
    // component meet for an inflate with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassifyBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassifyBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassifyBinding4>inflateInternal(inflater, R.layout.it_classify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ClassifyBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ClassifyBinding4>inflateInternal(inflater, R.layout.it_classify, null, false, component);
  }

  @Deprecated
  public static ClassifyBinding4 bind(@NonNull View view, @Nullable Object component) {
    return (ClassifyBinding4)bind(component, view, R.layout.it_classify);
  }

  public static ClassifyBinding4 bind(@NonNull View view) {
    // Wraps a view already inflated from it_classify, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
