/*
 * Binds the it_bookrack_grid layout and exposes a card, a title, four cover images and a count
 * text as fields. It also holds a CommonViewModel that the layout's expressions can read. The
 * model is stored through the abstract setViewModel, which a concrete subclass implements, and is
 * read back through getViewModel. Static factories build the binding either by inflating
 * it_bookrack_grid or by binding a view already made from it, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class BookrackGridBinding extends ViewDataBinding {
  @Bindable
  protected CommonViewModel viewModel;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView cover1;

  @NonNull
  public final ImageView cover2;

  @NonNull
  public final ImageView cover3;

  @NonNull
  public final ImageView cover4;

  @NonNull
  public final TextView countText;

  protected BookrackGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView titleText, ImageView cover1, ImageView cover2, ImageView cover3,
      ImageView cover4, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleText = titleText;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.cover4 = cover4;
    this.countText = countText;
  }

  /**
   * Implemented by a concrete subclass; null is allowed, as the annotation states.
   */
  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return viewModel;
  }

  public static BookrackGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookrackGridBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BookrackGridBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.it_bookrack_grid);
  }

  @NonNull
  public static BookrackGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookrackGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Pass attachToRoot false when a container such as a list adapter will add the view itself;
    // root is still used to resolve layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookrackGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BookrackGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_bookrack_grid, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BookrackGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (BookrackGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_bookrack_grid, null, false, bindingComponent);
  }
}
