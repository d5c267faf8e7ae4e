/*
 * Holds no view fields of its own, only the root, plus a CateTitleItem view model that a subclass
 * sets through setViewModel. Inflating or binding always goes through the library with the
 * it_cate_title_2 layout id. DataBindingUtil's default component is used unless one is given.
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

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public abstract class ItCateTitleBinding extends ViewDataBinding {
  @Bindable
  protected ClassifyViewModel.CateTitleItem viewModel;

  /**
   * Takes no view references; only the root and the observed-field count reach ViewDataBinding.
   */
  protected ItCateTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ClassifyViewModel.CateTitleItem viewModel);

  @Nullable
  public ClassifyViewModel.CateTitleItem getViewModel() {
    // Null until a subclass assigns it.
    return viewModel;
  }

  @NonNull
  public static ItCateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItCateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root. With false, root, if any, is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItCateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_cate_title_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItCateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_cate_title_2, null, false, component);
  }

  public static ItCateTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItCateTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding built for it_cate_title_2 and casts it to this type.
    return (ItCateTitleBinding)bind(component, view, R.layout.it_cate_title_2);
  }
}
