/*
 * Binds the header_detail layout to a DetailViewModel.HeaderItemViewModel and exposes its card,
 * two images, three LinearLayouts, a RatingBar, two divider views and eight TextViews as public
 * final fields. The constructor takes these views in a fixed order that differs from the order of
 * the field declarations and stores each one unchanged. The model goes in through the abstract
 * setViewModel and comes back out of the protected field through getViewModel. The inflate and
 * bind overloads work as in the other bindings. Each resolves to header_detail, and any overload
 * with no component argument uses the default binding component.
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

public abstract class HeaderDetailBinding4 extends ViewDataBinding {
  /**
   * Written by the implementing setViewModel, and null until a header model is set.
   */
  @Bindable
  protected DetailViewModel.HeaderItemViewModel viewModel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Typed as plain View, so the dividers offer only generic View operations such as visibility or
   * background.
   */
  @NonNull
  public final View dividerTop,dividerBottom;

  @NonNull
  public final TextView nameText, countText, typeText, statusText, summaryText, authorText, wordsText, scoreText;

  /**
   * Arguments follow the parameter order here, images and layouts grouped by type and the two
   * dividers last, not the order of the field declarations. Passing them in declaration order
   * would put views into the wrong fields, and the mismatched types would fail to compile.
   */
  protected HeaderDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView firstImage, ImageView secondImage, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, RatingBar ratingBar, TextView nameText,
      TextView countText, TextView typeText, TextView statusText, TextView summaryText,
      TextView authorText, TextView wordsText, TextView scoreText, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.countText = countText;
    this.typeText = typeText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.authorText = authorText;
    this.wordsText = wordsText;
    this.scoreText = scoreText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setViewModel(@Nullable DetailViewModel.HeaderItemViewModel viewModel);

  @Nullable
  public DetailViewModel.HeaderItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HeaderDetailBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component. Whether the header joins root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDetailBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderDetailBinding4>inflateInternal(inflater, R.layout.header_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderDetailBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDetailBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the header with no parent, for callers that add it to a list or container
    // themselves.
    return ViewDataBinding.<HeaderDetailBinding4>inflateInternal(inflater, R.layout.header_detail, null, false, component);
  }

  public static HeaderDetailBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDetailBinding4 bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of a header_detail layout.
    return (HeaderDetailBinding4)bind(component, view, R.layout.header_detail);
  }
}
