/*
 * Binds the grid ad item layout it_bookrack_grid_ad2 to a ManisItemVM. This abstract class holds
 * the card, image and text views taken from the inflated layout, plus the bindable view model. A
 * concrete subclass supplies setViewModel and the binding logic. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that one layout id, and the short forms
 * fill in DataBindingUtil's default component.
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
import com.zalratec.vmnovel.ui.commonvm.ManisItemVM;

public abstract class BookrackGridAdBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adText;

  @Bindable
  protected ManisItemVM mViewModel;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields the subclass tracks.
   */
  protected BookrackGridAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView adImage, TextView adText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.adImage = adImage;
    this.adText = adText;
  }

  public abstract void setViewModel(@Nullable ManisItemVM viewModel);

  @Nullable
  public ManisItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BookrackGridAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookrackGridAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookrackGridAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BookrackGridAdBinding>inflateInternal(inflater, R.layout.it_bookrack_grid_ad2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookrackGridAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookrackGridAdBinding>inflateInternal(inflater, R.layout.it_bookrack_grid_ad2, null, false, component);
  }

  @Deprecated
  public static BookrackGridAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding the base bind builds for the view, and the
    // cast narrows the result to this type.
    return (BookrackGridAdBinding)bind(component, view, R.layout.it_bookrack_grid_ad2);
  }

  public static BookrackGridAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
