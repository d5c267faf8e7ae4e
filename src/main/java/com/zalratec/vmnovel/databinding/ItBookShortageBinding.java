/*
 * Binding for the it_book_shortage layout. It exposes a single FrameLayout named container and
 * holds a ClassifyItemViewModel that a subclass stores through setViewModel. The static inflate
 * and bind overloads all route to the library's inflateInternal or bind call with that layout id.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public abstract class ItBookShortageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Stays null until the subclass's setViewModel runs.
   */
  @Bindable
  protected ClassifyViewModel.ClassifyItemViewModel viewModel;

  protected ItBookShortageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes in the view it found in the layout. The field is final, so it cannot be
    // replaced later.
    this.container = container;
  }

  public abstract void setViewModel(@Nullable ClassifyViewModel.ClassifyItemViewModel viewModel);

  @Nullable
  public ClassifyViewModel.ClassifyItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItBookShortageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItBookShortageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItBookShortageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_book_shortage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItBookShortageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached and gives it no parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_book_shortage, null, false, component);
  }

  public static ItBookShortageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItBookShortageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the cast expects one of
    // this type.
    return (ItBookShortageBinding)bind(component, view, R.layout.it_book_shortage);
  }
}
