/*
 * Gives an ad row eight typed views built on ViewDataBinding: a ConstraintLayout root, an icon, an
 * ad container and image, title, description and action texts, and a divider. The static bind
 * overloads wrap an existing view and the inflate overloads create one. All of them pass
 * it_sc_list_ad to ViewDataBinding.bind or inflateInternal and cast the result, and the
 * component-free overloads delegate with DataBindingUtil.getDefaultComponent(). A subclass
 * implements setViewModel, and getViewModel returns the protected field.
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
import com.zalratec.vmnovel.ui.commonvm.ManisItemVM;

/**
 * Holds the views of R.layout.it_sc_list_ad and a bindable ManisItemVM.
 */
public abstract class ScListAdBinding extends ViewDataBinding {
  /**
   * Comes from the constructor's root parameter, a separate argument from the _root given to
   * ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView adImage;

  @Bindable
  protected ManisItemVM mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  /**
   * Views are assigned by position in the order root, icon, adContainer, adImage, titleText,
   * descText, actionText, divider. The icon and adImage share a type, as do the three TextViews,
   * so a swapped argument compiles but wires the wrong view.
   */
  protected ScListAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, RelativeLayout adContainer, ImageView adImage,
      TextView titleText, TextView descText, TextView actionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.titleText = titleText;
    this.descText = descText;
    this.actionText = actionText;
    this.divider = divider;
  }

  /**
   * Abstract, so a concrete subclass provides how the model is stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable ManisItemVM mViewModel);

  @Nullable
  public ManisItemVM getViewModel() {
    // Null until a ManisItemVM is stored.
    return mViewModel;
  }

  public static ScListAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScListAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScListAdBinding)ViewDataBinding.bind(component, view, R.layout.it_sc_list_ad);
  }

  /**
   * Inflation without a parent: the result has no container until the caller adds it.
   */
  @NonNull
  public static ScListAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScListAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScListAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ScListAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_sc_list_ad, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, using the caller's component instead of
   * the default.
   */
  @Deprecated
  @NonNull
  public static ScListAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ScListAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_sc_list_ad, null, false, component);
  }
}
