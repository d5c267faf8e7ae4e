/*
 * Keeps two bindable values, viewModel and itemBinding, each replaced independently through its
 * own abstract setter. Before either setter runs, its getter returns null. Every inflateView and
 * bindView overload resolves against R.layout.fg_book_rack_4, and the overloads without a
 * component forward with DataBindingUtil's default one. The empty-state views come from an
 * included layout, so they are reached through the nested NoNetBinding instead of directly.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.commonViews.RefreshLoadLayout;
import com.zalratec.vmnovel.ui.activity.main.bookrack.BookRackVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Typed view handles for fg_book_rack_4, bound to a BookRackVM and to a BindingRecyclerViewAdapter item binding.
 */
public abstract class BookRackFragmentBinding extends ViewDataBinding {
  @Bindable
  protected BookRackVM viewModel;
  /**
   * Stored apart from viewModel, so either can be swapped without touching the other. The type is
   * the library's BindingRecyclerViewAdapter.
   */
  @Bindable
  protected BindingRecyclerViewAdapter itemBinding;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView moreImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * A nested binding rather than a plain view. To reach the included layout's widgets, go through
   * this object's own fields.
   */
  @NonNull
  public final NoNetBinding emptyLayout;
  @NonNull
  public final RefreshLoadLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final ImageView addImage;
  /**
   * Calls the base constructor first, as Java requires. Each argument is then stored in the
   * matching final field, including the nested binding and the RecyclerView.
   */
  protected BookRackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, FrameLayout frameLayout, ImageView backImage, TextView titleText,
      ImageView moreImage, ConstraintLayout rootLayout, NoNetBinding emptyLayout,
      RefreshLoadLayout refreshLayout, RecyclerView recyclerView, TextView countText,
      TextView hintText, ImageView addImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.backImage = backImage;
    this.titleText = titleText;
    this.moreImage = moreImage;
    this.rootLayout = rootLayout;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.hintText = hintText;
    this.addImage = addImage;
  }
  public abstract void setViewModel( @Nullable BookRackVM viewModel);
  public @Nullable BookRackVM getViewModel() {
    return viewModel;
  }
  /**
   * Abstract: a concrete subclass decides how the adapter is stored. Null is permitted.
   */
  public abstract void setItemBinding( @Nullable BindingRecyclerViewAdapter itemBinding);
  public @Nullable BindingRecyclerViewAdapter getItemBinding() {
    return itemBinding;
  }
  public static BookRackFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static BookRackFragmentBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view passed in must be the root of fg_book_rack_4. The lookup is keyed by that layout
    // id, and its result is cast to this type.
    return (BookRackFragmentBinding)bind(_bindingComponent, view, R.layout.fg_book_rack_4);
  }
  @NonNull
  public static BookRackFragmentBinding inflateView(@NonNull LayoutInflater _inflater) {
    return inflateView(_inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Forwards to the four-argument overload with the default component. When _attachToParent is
   * true, the inflated root is added to _root.
   */
  @NonNull
  public static BookRackFragmentBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent) {
    return inflateView(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BookRackFragmentBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent, @Nullable Object _bindingComponent) {
    return (BookRackFragmentBinding)inflateInternal(_inflater, R.layout.fg_book_rack_4, _root, _attachToParent, _bindingComponent);
  }
  @Deprecated
  @NonNull
  public static BookRackFragmentBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attach set to false, the caller must add the returned root to a
    // container.
    return (BookRackFragmentBinding)inflateInternal(_inflater, R.layout.fg_book_rack_4, null, false, _bindingComponent);
  }
}
