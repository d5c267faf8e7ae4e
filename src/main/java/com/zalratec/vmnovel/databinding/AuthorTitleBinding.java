/*
 * Base binding for the it_author_title layout. It holds a bindable presenter of type
 * DetailViewModel.AuthorTitleViewModel and leaves storing it and rebinding to a concrete subclass.
 * Static inflate and bind methods give callers an instance tied to that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same resource, and both bind overloads
 * end in ViewDataBinding.bind.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class AuthorTitleBinding extends ViewDataBinding {

  @androidx.databinding.Bindable
  protected DetailViewModel.AuthorTitleViewModel presenter;

  /**
   * There are no view fields to store, so construction only forwards to the base class.
   */
  protected AuthorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @androidx.annotation.Nullable
  public DetailViewModel.AuthorTitleViewModel getPresenter() {
    return presenter;
  }

  /**
   * Abstract, so the subclass decides what setting the presenter triggers; null is accepted.
   */
  public abstract void setPresenter(
      @androidx.annotation.Nullable DetailViewModel.AuthorTitleViewModel presenter);

  @androidx.annotation.NonNull
  public static AuthorTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater
      inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AuthorTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater
      inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the returned binding still refers
    // to the it_author_title views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static AuthorTitleBinding inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_author_title, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static AuthorTitleBinding inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_author_title, null,
        false, component);
  }

  public static AuthorTitleBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthorTitleBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only if the view was inflated from it_author_title.
    return (AuthorTitleBinding) ViewDataBinding.bind(component, view,
        R.layout.it_author_title);
  }
}
