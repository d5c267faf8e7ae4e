/*
 * Ties the views of R.layout.it_book_mode_2, a CardView and a TextView, to a CommonViewModel
 * through the androidx data binding base class ViewDataBinding. Every static bind and inflate
 * overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id and
 * casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass stores the model through the abstract
 * setViewModel, and getViewModel reads back the shared mViewModel field.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class BookModeBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CommonViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the two views
   * are assigned by position, so a caller must pass the CardView first and then the TextView.
   */
  protected BookModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CommonViewModel mViewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  public static BookModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookModeBinding)ViewDataBinding.bind(component, view, R.layout.it_book_mode_2);
  }

  /**
   * Inflates with no parent and attachToRoot false, so LayoutInflater creates no LayoutParams for
   * the root and the caller must add the returned view to a container itself.
   */
  @NonNull
  public static BookModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BookModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_book_mode_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (BookModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_book_mode_2, null, false, component);
  }
}
