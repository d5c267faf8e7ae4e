/*
 * Exposes seven views of R.layout.it_bookrack_list_inner_ad, namely an ad container, an image,
 * title, description and action texts, a divider and a ConstraintLayout root, together with an
 * AdItemViewModel that ViewDataBinding can bind to them. Every static bind and inflate overload
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() before delegating. A subclass's
 * setViewModel writes the model, and getViewModel reads it back from the shared mViewModel field.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.AdItemViewModel;

public abstract class BookrackInnerAdBinding extends ViewDataBinding {
  /**
   * Stored from the constructor's root parameter, which is a separate argument from the _root view
   * given to ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView adImage;

  @Bindable
  protected AdItemViewModel mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  /**
   * The parameter order (root, adContainer, adImage, titleText, descText, actionText, divider)
   * differs from the field declaration order. Callers must follow the parameter order, because
   * each view is assigned by position and the three TextViews share a type, so a swap would still
   * compile.
   */
  protected BookrackInnerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RelativeLayout adContainer, ImageView adImage, TextView titleText,
      TextView descText, TextView actionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.titleText = titleText;
    this.descText = descText;
    this.actionText = actionText;
    this.divider = divider;
  }

  /**
   * Abstract, so a concrete subclass decides how mViewModel is written; getViewModel returns null
   * until that happens.
   */
  public abstract void setViewModel(@Nullable AdItemViewModel mViewModel);

  @Nullable
  public AdItemViewModel getViewModel() {
    return mViewModel;
  }

  public static BookrackInnerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookrackInnerAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookrackInnerAdBinding)ViewDataBinding.bind(component, view, R.layout.it_bookrack_list_inner_ad);
  }

  @NonNull
  public static BookrackInnerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component. With attachToRoot true the inflated layout is added to
   * root; with false, root only supplies LayoutParams.
   */
  @NonNull
  public static BookrackInnerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookrackInnerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BookrackInnerAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_bookrack_list_inner_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookrackInnerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (BookrackInnerAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_bookrack_list_inner_ad, null, false, component);
  }
}
