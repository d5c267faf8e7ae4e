/*
 * Binds the it_player_guess_like_2 item layout to a CommonViewModel and exposes five views: an
 * image and title, subtitle, price and count texts. The constructor stores the views that the
 * subclass passes in after locating them. setViewModel is left to that subclass, which writes
 * mViewModel for getViewModel to return. All static factories converge on inflateInternal or bind
 * with it_player_guess_like_2, and the short ones fill in DataBindingUtil's default component.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class PlayerGuessLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  @Bindable
  protected CommonViewModel mViewModel;

  /**
   * The five views arrive in a fixed order; swapping two TextView arguments still compiles but
   * wires each field to the wrong view.
   */
  protected PlayerGuessLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView subtitleView, TextView priceView,
      TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.countView = countView;
  }

  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    // Null until the subclass's setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static PlayerGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the item take that parent's layout parameters even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerGuessLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerGuessLikeBinding>inflateInternal(inflater, R.layout.it_player_guess_like_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerGuessLikeBinding>inflateInternal(inflater, R.layout.it_player_guess_like_2, null, false, component);
  }

  @Deprecated
  public static PlayerGuessLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the view's layout for the base bind to produce this binding type.
    return (PlayerGuessLikeBinding)bind(component, view, R.layout.it_player_guess_like_2);
  }

  public static PlayerGuessLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
