/*
 * Gives typed access to the it_bookrack_list layout's card, images, texts and divider, and keeps
 * the CommonViewModel bound to them. An instance comes from an inflateView overload, which
 * inflates the layout, or from bindView on an existing root. The short overloads pass
 * DataBindingUtil's default component to the longer ones, and all of them name
 * R.layout.it_bookrack_list.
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

public abstract class BookRackListItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel. It stays null until that setter is first called.
   */
  @Bindable
  protected CommonViewModel viewModel;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final ImageView moreImage;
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
  public final View divider;
  /**
   * Runs the base constructor before anything else. Each view is then kept in a final field, so
   * the references are fixed for this binding's lifetime.
   */
  protected BookRackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText, ImageView coverImage, ImageView badgeImage,
      ImageView moreImage, TextView authorText, TextView introText, TextView statusText,
      TextView countText, TextView timeText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.moreImage = moreImage;
    this.authorText = authorText;
    this.introText = introText;
    this.statusText = statusText;
    this.countText = countText;
    this.timeText = timeText;
    this.divider = divider;
  }
  /**
   * Abstract, so the storing logic belongs to a concrete subclass. A null model is allowed.
   */
  public abstract void setViewModel( @Nullable CommonViewModel viewModel);
  public @Nullable CommonViewModel getViewModel() {
    return viewModel;
  }
  public static BookRackListItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static BookRackListItemBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    // Works only when the view is the root of it_bookrack_list, because the lookup is keyed by
    // that id and the result is cast to this class.
    return (BookRackListItemBinding)bind(_bindingComponent, view, R.layout.it_bookrack_list);
  }
  @NonNull
  public static BookRackListItemBinding inflateView(@NonNull LayoutInflater _inflater) {
    return inflateView(_inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BookRackListItemBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent) {
    // Delegates with the default component. A false _attachToParent leaves the root unattached
    // even when _root is given.
    return inflateView(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BookRackListItemBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent, @Nullable Object _bindingComponent) {
    return (BookRackListItemBinding)inflateInternal(_inflater, R.layout.it_bookrack_list, _root, _attachToParent, _bindingComponent);
  }
  @Deprecated
  @NonNull
  public static BookRackListItemBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // Uses a null parent, so the root's XML layout parameters are left unresolved until the caller
    // places it in a container.
    return (BookRackListItemBinding)inflateInternal(_inflater, R.layout.it_bookrack_list, null, false, _bindingComponent);
  }
}
