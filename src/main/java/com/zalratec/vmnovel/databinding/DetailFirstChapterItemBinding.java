/*
 * Binds a DetailViewModel.FirstChapterViewModel to the it_detail_first_chapter layout. No view
 * fields are exposed, so the layout's widgets are reached only through the root view. Instances
 * come from the inflateView or bindView overloads, which all resolve against that layout id.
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
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class DetailFirstChapterItemBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called. getViewModel returns this value as it is.
   */
  @Bindable
  protected DetailViewModel.FirstChapterViewModel viewModel;
  /**
   * Takes no view arguments, unlike the other bindings, and only forwards its three parameters to
   * the base constructor.
   */
  protected DetailFirstChapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Abstract; a concrete subclass supplies how the model is stored.
   */
  public abstract void setViewModel( @Nullable DetailViewModel.FirstChapterViewModel viewModel);
  public @Nullable DetailViewModel.FirstChapterViewModel getViewModel() {
    return viewModel;
  }
  public static DetailFirstChapterItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DetailFirstChapterItemBinding bindView(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The given view must be the root of it_detail_first_chapter for the cast to this type to
    // succeed.
    return (DetailFirstChapterItemBinding)bind(_bindingComponent, view, R.layout.it_detail_first_chapter);
  }
  @NonNull
  public static DetailFirstChapterItemBinding inflateView(@NonNull LayoutInflater _inflater) {
    return inflateView(_inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DetailFirstChapterItemBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent) {
    return inflateView(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DetailFirstChapterItemBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent, @Nullable Object _bindingComponent) {
    return (DetailFirstChapterItemBinding)inflateInternal(_inflater, R.layout.it_detail_first_chapter, _root, _attachToParent, _bindingComponent);
  }
  @Deprecated
  @NonNull
  public static DetailFirstChapterItemBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container.
    return (DetailFirstChapterItemBinding)inflateInternal(_inflater, R.layout.it_detail_first_chapter, null, false, _bindingComponent);
  }
}
