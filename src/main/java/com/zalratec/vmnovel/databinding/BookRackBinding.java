/*
 * Exposes the views of layout fg_book_rack_3 and carries two bindable inputs: a BookRackVM and a
 * BindingRecyclerViewAdapter. Inflate overloads converge on inflateInternal with that layout id,
 * and bind attaches to a view already inflated from it. When no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in. Both setters are abstract, so a concrete
 * subclass stores the values, and the getters only read back what was set. loadingLayout is a
 * nested NoNetBinding, so the included layout has its own binding object.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.commonViews.RefreshLoadLayout;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;
import com.zalratec.vmnovel.ui.commonViews.MarqueeView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class BookRackBinding extends ViewDataBinding {

  @androidx.databinding.Bindable
  protected BookRackVM viewModel;

  /**
   * Declared with the raw BindingRecyclerViewAdapter type, so no item type is checked here. It
   * stays null until setItemAdapter assigns it.
   */
  @androidx.databinding.Bindable
  protected BindingRecyclerViewAdapter itemAdapter;

  @androidx.annotation.NonNull
  public final ImageView arrowImage;

  @androidx.annotation.NonNull
  public final TextView authorText;

  @androidx.annotation.NonNull
  public final RecyclerView bookList;

  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final TextView countText;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final LinearLayout emptyLayout;

  @androidx.annotation.NonNull
  public final LinearLayout footerLayout;

  @androidx.annotation.NonNull
  public final View headerView;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  /**
   * This is the binding of an included layout, not a View. Its views are reached through this
   * object, which the constructor receives along with the other views.
   */
  @androidx.annotation.NonNull
  public final NoNetBinding loadingLayout;

  @androidx.annotation.NonNull
  public final MarqueeView marqueeView;

  @androidx.annotation.NonNull
  public final RefreshLoadLayout refreshLayout;

  @androidx.annotation.NonNull
  public final TextView statusText;

  @androidx.annotation.NonNull
  public final LinearLayout titleBar;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * The parameter order differs from the field declarations, running from headerView to divider,
   * and it holds same-typed runs: four TextViews (titleText, countText, authorText, statusText)
   * and three LinearLayouts. A subclass that passes them out of order still compiles and wires
   * views to the wrong fields, so match this order exactly.
   */
  protected BookRackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, LinearLayout titleBar, FrameLayout contentFrame, ImageView iconImage,
      TextView titleText, ConstraintLayout toolbarLayout, NoNetBinding loadingLayout,
      LinearLayout footerLayout, LinearLayout emptyLayout, MarqueeView marqueeView,
      RefreshLoadLayout refreshLayout, RecyclerView bookList, TextView countText,
      TextView authorText, TextView statusText, ImageView arrowImage, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleBar = titleBar;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.loadingLayout = loadingLayout;
    this.footerLayout = footerLayout;
    this.emptyLayout = emptyLayout;
    this.marqueeView = marqueeView;
    this.refreshLayout = refreshLayout;
    this.bookList = bookList;
    this.countText = countText;
    this.authorText = authorText;
    this.statusText = statusText;
    this.arrowImage = arrowImage;
    this.divider = divider;
  }

  /**
   * Abstract, so whatever the implementation stores in viewModel is what getViewModel returns.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable BookRackVM viewModel);

  @androidx.annotation.Nullable
  public BookRackVM getViewModel() {
    return viewModel;
  }

  /**
   * Until an implementation assigns itemAdapter, getItemAdapter returns null.
   */
  public abstract void setItemAdapter(@androidx.annotation.Nullable BindingRecyclerViewAdapter itemAdapter);

  @androidx.annotation.Nullable
  public BindingRecyclerViewAdapter getItemAdapter() {
    return itemAdapter;
  }

  @androidx.annotation.NonNull
  public static BookRackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static BookRackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BookRackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    // The non-deprecated overloads reach here or the sibling below. The one-argument inflate
    // arrives at the sibling with a null parent and attachToParent false.
    return inflateInternal(inflater, R.layout.fg_book_rack_3, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BookRackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.fg_book_rack_3, null, false, component);
  }

  public static BookRackBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookRackBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must come from fg_book_rack_3, since the result is cast to BookRackBinding.
    return (BookRackBinding)bind(component, view, R.layout.fg_book_rack_3);
  }
}
