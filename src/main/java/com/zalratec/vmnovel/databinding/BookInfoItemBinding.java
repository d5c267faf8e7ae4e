/*
 * Gives typed access to the four views of layout it_book_info_4 and holds a CommonViewModel for
 * them. Every inflate overload ends in inflateInternal with that layout id, and bind attaches to a
 * view already inflated from it. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Only a concrete subclass, through setViewModel, assigns
 * the field that getViewModel reads.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class BookInfoItemBinding extends ViewDataBinding {

  /**
   * Stays null until setViewModel runs, so a binding straight from inflate or bind reports null
   * from getViewModel.
   */
  @androidx.databinding.Bindable
  protected CommonViewModel viewModel;

  @androidx.annotation.NonNull
  public final TextView authorText;

  @androidx.annotation.NonNull
  public final CardView coverCard;

  @androidx.annotation.NonNull
  public final ImageView coverImage;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * A concrete subclass must pass the views in this order. titleText and authorText are both
   * TextView, so swapping them still compiles but puts each view in the other's field.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected BookInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView titleText, TextView authorText, CardView coverCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.coverCard = coverCard;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable CommonViewModel viewModel);

  @androidx.annotation.Nullable
  public CommonViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static BookInfoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Chains through inflate(inflater, component) to inflateInternal with a null parent and
    // attachToParent false, so the root comes back unattached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static BookInfoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BookInfoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.it_book_info_4, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BookInfoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.it_book_info_4, null, false, component);
  }

  public static BookInfoItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookInfoItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // view must be the root of it_book_info_4, because the result is cast to this type.
    return (BookInfoItemBinding)bind(component, view, R.layout.it_book_info_4);
  }
}
