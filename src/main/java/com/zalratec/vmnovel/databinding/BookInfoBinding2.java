/*
 * Gives typed access to the eight views of the it_book_info_2 layout and to the CommonViewModel
 * variable that the layout binds. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and bind wraps a view already inflated from it. The abstract setter is left
 * to a concrete subclass, while getCommonViewModel reads the protected field back.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class BookInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView shelfImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View divider;

  /**
   * Read back by getCommonViewModel and null until a subclass assigns it, so callers of the getter
   * must handle null.
   */
  @Bindable
  protected CommonViewModel mCommonViewModel;

  protected BookInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ImageView coverImage, ImageView shelfImage,
      ImageView statusImage, TextView titleText, TextView authorText, TextView descText,
      View divider) {
    // The base class takes the binding component, the root and the local field count first; the
    // view references are then stored as given, in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.coverImage = coverImage;
    this.shelfImage = shelfImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.descText = descText;
    this.divider = divider;
  }

  public abstract void setCommonViewModel(@Nullable CommonViewModel commonViewModel);

  @Nullable
  public CommonViewModel getCommonViewModel() {
    return mCommonViewModel;
  }

  @NonNull
  public static BookInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with a null parent
    // and attachToRoot false, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<BookInfoBinding2>inflateInternal(inflater, R.layout.it_book_info_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookInfoBinding2>inflateInternal(inflater, R.layout.it_book_info_2, null, false, component);
  }

  public static BookInfoBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookInfoBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for this view and layout id; the view should be the root of an
    // it_book_info_2 layout.
    return (BookInfoBinding2)bind(component, view, R.layout.it_book_info_2);
  }
}
