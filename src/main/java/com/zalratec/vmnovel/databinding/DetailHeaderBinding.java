/*
 * Gives typed access to the header_detail_2 layout's views and keeps the
 * DetailViewModel.HeaderItemViewModel bound to them. Callers inflate the layout through an
 * inflateView overload or wrap an already inflated root with bindView. The overloads without a
 * component pass DataBindingUtil's default one to the overloads that take it explicitly, so every
 * path ends in the base class with R.layout.header_detail_2. The model is supplied separately
 * through setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class DetailHeaderBinding extends ViewDataBinding {
  /**
   * Holds the model. It stays null before setViewModel runs, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected DetailViewModel.HeaderItemViewModel viewModel;
  @NonNull
  public final CardView ratingCard;
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final RatingBar ratingBar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView authorText;
  @NonNull
  public final TextView categoryText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView wordCountText;
  @NonNull
  public final TextView updateText;
  @NonNull
  public final View bottomDivider;
  /**
   * The base constructor must come first. Each of the twelve views, from ratingCard to
   * bottomDivider, is then kept in a final field, so the references never change.
   */
  protected DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView ratingCard, View divider, ImageView coverImage, LinearLayout infoLayout,
      RatingBar ratingBar, TextView titleText, TextView authorText, TextView categoryText,
      TextView statusText, TextView wordCountText, TextView updateText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingCard = ratingCard;
    this.divider = divider;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.authorText = authorText;
    this.categoryText = categoryText;
    this.statusText = statusText;
    this.wordCountText = wordCountText;
    this.updateText = updateText;
    this.bottomDivider = bottomDivider;
  }
  /**
   * Abstract: how the model is stored is left to a concrete subclass. Null is accepted.
   */
  public abstract void setViewModel( @Nullable DetailViewModel.HeaderItemViewModel viewModel);
  public @Nullable DetailViewModel.HeaderItemViewModel getViewModel() {
    return viewModel;
  }
  public static DetailHeaderBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DetailHeaderBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    // The lookup uses header_detail_2's id, so the view must be that layout's root for the cast to
    // this type to hold.
    return (DetailHeaderBinding)bind(_bindingComponent, view, R.layout.header_detail_2);
  }
  @NonNull
  public static DetailHeaderBinding inflateView(@NonNull LayoutInflater _inflater) {
    return inflateView(_inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Forwards to the explicit-component overload with the default component. With _attachToParent
   * true, the root is added to _root.
   */
  @NonNull
  public static DetailHeaderBinding inflateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root,
      boolean _attachToParent) {
    return inflateView(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DetailHeaderBinding inflateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root,
      boolean _attachToParent, @Nullable Object _bindingComponent) {
    return (DetailHeaderBinding)inflateInternal(_inflater, R.layout.header_detail_2, _root, _attachToParent, _bindingComponent);
  }
  @Deprecated
  @NonNull
  public static DetailHeaderBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null parent and false, leaving the root detached and its XML layout parameters
    // unresolved against any container.
    return (DetailHeaderBinding)inflateInternal(_inflater, R.layout.header_detail_2, null, false, _bindingComponent);
  }
}
