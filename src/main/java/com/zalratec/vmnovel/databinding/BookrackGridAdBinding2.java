/*
 * Base binding for the it_bookrack_grid_inner_ad_2 layout. It exposes that layout's CardView and
 * TextView as final fields and carries a bindable AdItemViewModel. A concrete subclass resolves
 * the two views, passes them to the protected constructor and implements setViewModel. The static
 * inflate overloads all resolve to ViewDataBinding.inflateInternal with this layout, and bind
 * resolves to ViewDataBinding.bind with it.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.AdItemViewModel;

public abstract class BookrackGridAdBinding2 extends ViewDataBinding {

  /**
   * Assigned once in the constructor and marked non-null, so callers can use it right after
   * inflate or bind returns.
   */
  @androidx.annotation.NonNull
  public final CardView cardView;
  @androidx.annotation.NonNull
  public final TextView adText;
  /**
   * Written by the subclass's setViewModel; getViewModel returns null until a model is set.
   */
  @androidx.databinding.Bindable
  protected AdItemViewModel viewModel;

  /**
   * The views arrive already resolved and are only stored, so they stay fixed for the life of the
   * binding.
   */
  protected BookrackGridAdBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      TextView adText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.adText = adText;
  }

  @androidx.annotation.Nullable
  public AdItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so whether a new view model triggers a rebind is up to the subclass; null is
   * accepted.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable AdItemViewModel viewModel);

  @androidx.annotation.NonNull
  public static BookrackGridAdBinding2 inflate(@androidx.annotation.NonNull LayoutInflater
      inflater) {
    // The one-argument path inflates with no parent and attachToRoot false, so the returned root
    // is detached and the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static BookrackGridAdBinding2 inflate(@androidx.annotation.NonNull LayoutInflater
      inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies the layout's own layout params without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static BookrackGridAdBinding2 inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_bookrack_grid_inner_ad_2, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static BookrackGridAdBinding2 inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_bookrack_grid_inner_ad_2
        , null, false, component);
  }

  public static BookrackGridAdBinding2 bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookrackGridAdBinding2 bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast depends on the view having been inflated from it_bookrack_grid_inner_ad_2.
    return (BookrackGridAdBinding2) ViewDataBinding.bind(component, view,
        R.layout.it_bookrack_grid_inner_ad_2);
  }
}
