/*
 * Binds layout it_detail_comment to a DetailViewModel.CommentViewModel without exposing any child
 * view as a field, so callers work only through the view model and the root. The inflate and bind
 * overloads route to inflateInternal or bind with that layout id. The component defaults to
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass implements setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class DetailCommentBinding extends ViewDataBinding {

  /**
   * Typed as the nested CommentViewModel of DetailViewModel, not DetailViewModel itself. It stays
   * null until set.
   */
  @androidx.databinding.Bindable
  protected DetailViewModel.CommentViewModel viewModel;

  /**
   * Takes only the shared ViewDataBinding arguments, because the class keeps no view fields.
   */
  protected DetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@androidx.annotation.Nullable DetailViewModel.CommentViewModel viewModel);

  @androidx.annotation.Nullable
  public DetailViewModel.CommentViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static DetailCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DetailCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DetailCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    // When attachToParent is true, inflation adds the root to parent.
    return inflateInternal(inflater, R.layout.it_detail_comment, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DetailCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.it_detail_comment, null, false, component);
  }

  public static DetailCommentBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailCommentBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must be a root of it_detail_comment for the cast to this type to hold.
    return (DetailCommentBinding)bind(component, view, R.layout.it_detail_comment);
  }
}
