/*
 * Gives typed access to the views of the it_book_info layout and keeps the CommonViewModel bound
 * to it. You get an instance in one of two ways: inflate the layout with an inflateView overload,
 * or attach to a view that is already inflated with bindView. Every overload ends in the base
 * class's bind or inflateInternal, called with the same layout id, and the model is supplied
 * afterwards through setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class BookInfoItemBinding2 extends ViewDataBinding {
  /**
   * Holds the model. It is null until setViewModel runs, and getViewModel only returns whatever
   * was last stored here.
   */
  @Bindable
  protected CommonViewModel viewModel;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final ImageView moreImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView authorText;
  @NonNull
  public final TextView introText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView tagText;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final View divider;
  @NonNull
  public final View bottomDivider;
  /**
   * The base constructor must run first. After it, each view reference is stored once in a final
   * field, so replacing the model never changes which views these fields point to.
   */
  protected BookInfoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView badgeImage, LinearLayout infoLayout, ImageView moreImage,
      TextView titleText, TextView authorText, TextView introText, TextView statusText,
      TextView countText, TextView timeText, TextView tagText, CardView cardView,
      View divider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.moreImage = moreImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.introText = introText;
    this.statusText = statusText;
    this.countText = countText;
    this.timeText = timeText;
    this.tagText = tagText;
    this.cardView = cardView;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }
  /**
   * This method is abstract, so the code that stores the model lives in a concrete subclass. The
   * annotation allows null.
   */
  public abstract void setViewModel( @Nullable CommonViewModel viewModel);
  public @Nullable CommonViewModel getViewModel() {
    return viewModel;
  }
  /**
   * Uses the default binding component from DataBindingUtil, which may be null if none was
   * registered.
   */
  public static BookInfoItemBinding2 bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The binding is resolved by R.layout.it_book_info, so the view must be the root of that layout
   * for the cast to this type to hold.
   */
  @Deprecated
  public static BookInfoItemBinding2 bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    return (BookInfoItemBinding2)bind(_bindingComponent, view, R.layout.it_book_info);
  }
  @NonNull
  public static BookInfoItemBinding2 inflateView(@NonNull LayoutInflater _inflater) {
    return inflateView(_inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BookInfoItemBinding2 inflateView(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent) {
    return inflateView(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BookInfoItemBinding2 inflateView(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent, @Nullable Object _bindingComponent) {
    return (BookInfoItemBinding2)inflateInternal(_inflater, R.layout.it_book_info, _root, _attachToParent, _bindingComponent);
  }
  /**
   * Passes a null parent and false, so the root is inflated detached and its XML layout parameters
   * are not resolved against any parent.
   */
  @Deprecated
  @NonNull
  public static BookInfoItemBinding2 inflateView(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    return (BookInfoItemBinding2)inflateInternal(_inflater, R.layout.it_book_info, null, false, _bindingComponent);
  }
}
