/*
 * Describes the binding for the header_detail_6 layout: nine views from that layout, passed in by
 * a subclass constructor, plus a HeaderItemViewModel that subclasses set through setViewModel.
 * Every static inflate and bind overload ends in the library's inflateInternal or bind call with
 * this one layout id. The short forms supply DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class HeaderDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView wordCountText;

  @NonNull
  public final TextView descText;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it as it is.
   */
  @Bindable
  protected DetailViewModel.HeaderItemViewModel viewModel;

  protected HeaderDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, LinearLayout infoLayout, RatingBar ratingBar, ImageView shareIcon,
      ImageView collectIcon, TextView titleText, TextView authorText, TextView wordCountText,
      TextView descText) {
    // The subclass supplies localFieldCount, which tells the library how many observable fields it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.ratingBar = ratingBar;
    this.shareIcon = shareIcon;
    this.collectIcon = collectIcon;
    this.titleText = titleText;
    this.authorText = authorText;
    this.wordCountText = wordCountText;
    this.descText = descText;
  }

  public abstract void setViewModel(@Nullable DetailViewModel.HeaderItemViewModel viewModel);

  @Nullable
  public DetailViewModel.HeaderItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HeaderDetailBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) form, so the view is created with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With root null, no parent
    // layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderDetailBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_detail_6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderDetailBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_detail_6, null, false, component);
  }

  public static HeaderDetailBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDetailBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id, and the result is cast to this
    // type.
    return (HeaderDetailBinding3)bind(component, view, R.layout.header_detail_6);
  }
}
