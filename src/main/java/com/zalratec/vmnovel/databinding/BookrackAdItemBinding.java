/*
 * Wraps the ad row layout it_bookrack_list_ad so that callers reach its eight views as typed
 * fields. Inflation goes through inflateInternal with that layout id, and bind reuses a view
 * already inflated from it. DataBindingUtil.getDefaultComponent() is supplied whenever no
 * component is passed. The abstract setViewModel is left to a concrete subclass, which assigns
 * viewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.ManisItemVM;

/**
 * Binding for layout it_bookrack_list_ad. It holds a nullable ManisItemVM and the views of
 * one ad row.
 */
public abstract class BookrackAdItemBinding extends ViewDataBinding {

  /**
   * Null until setViewModel runs, and getViewModel reports exactly that value.
   */
  @androidx.databinding.Bindable
  protected ManisItemVM viewModel;

  @androidx.annotation.NonNull
  public final TextView actionText;

  @androidx.annotation.NonNull
  public final ImageView adIcon;

  @androidx.annotation.NonNull
  public final ImageView coverImage;

  @androidx.annotation.NonNull
  public final TextView descText;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final RelativeLayout infoLayout;

  /**
   * This rootLayout is a ConstraintLayout. AtClassifyRankBinding has a field with the same name
   * typed FrameLayout, so the two are not interchangeable.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * rootLayout comes first and divider last. titleText, descText and actionText are all TextView,
   * and coverImage and adIcon are both ImageView. A misordered call therefore compiles but binds
   * each view to the wrong field.
   */
  protected BookrackAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView coverImage, RelativeLayout infoLayout, ImageView adIcon,
      TextView titleText, TextView descText, TextView actionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.adIcon = adIcon;
    this.titleText = titleText;
    this.descText = descText;
    this.actionText = actionText;
    this.divider = divider;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable ManisItemVM viewModel);

  @androidx.annotation.Nullable
  public ManisItemVM getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static BookrackAdItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Chains to inflate(inflater, component) and then to inflateInternal with no parent and
    // attachToParent false, so the caller must add the returned row itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static BookrackAdItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BookrackAdItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.it_bookrack_list_ad, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static BookrackAdItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // The root is inflated unattached and has no parent until some caller adds it.
    return inflateInternal(inflater, R.layout.it_bookrack_list_ad, null, false, component);
  }

  public static BookrackAdItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookrackAdItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Only valid for a root view of it_bookrack_list_ad, since the result is cast to this type.
    return (BookrackAdItemBinding)bind(component, view, R.layout.it_bookrack_list_ad);
  }
}
