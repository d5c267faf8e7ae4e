/*
 * Gives typed access to the twelve views of R.layout.header_detail_3, namely a cover, a rating
 * bar, two LinearLayouts, a divider and seven TextViews for title, author, category, word count,
 * update, intro and status, plus a DetailViewModel.HeaderItemViewModel. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and then only stores the views
 * it receives. All bind and inflate overloads converge on ViewDataBinding.bind or inflateInternal
 * with header_detail_3. The short forms default the component to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HeaderDetailBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout ratingLayout;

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
  public final TextView wordCountText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView statusText;

  /**
   * Written only through a subclass's setViewModel, so getViewModel returns null until then.
   */
  @Bindable
  protected DetailViewModel.HeaderItemViewModel mViewModel;

  /**
   * The twelve views after the three framework arguments are taken by position in the listed
   * order; seven of them are TextViews, so swapping two here still compiles but silently wires one
   * text into another's field.
   */
  protected HeaderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView cover, LinearLayout ratingLayout, LinearLayout infoLayout,
      RatingBar ratingBar, TextView titleText, TextView authorText, TextView categoryText,
      TextView wordCountText, TextView updateText, TextView introText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.cover = cover;
    this.ratingLayout = ratingLayout;
    this.infoLayout = infoLayout;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.authorText = authorText;
    this.categoryText = categoryText;
    this.wordCountText = wordCountText;
    this.updateText = updateText;
    this.introText = introText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable DetailViewModel.HeaderItemViewModel mViewModel);

  @Nullable
  public DetailViewModel.HeaderItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns a binding for a view already inflated from header_detail_3, using the default binding
   * component.
   */
  public static HeaderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderDetailBinding)ViewDataBinding.bind(component, view, R.layout.header_detail_3);
  }

  @NonNull
  public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the deprecated four-argument overload with the default component; attachToRoot
   * true attaches the new view to root.
   */
  @NonNull
  public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (HeaderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_detail_3, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must add the header view to its list or container.
   */
  @Deprecated
  @NonNull
  public static HeaderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HeaderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_detail_3, null, false, component);
  }
}
