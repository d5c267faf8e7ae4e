/*
 * Exposes the nine views of the it_read_commend layout together with a bindable CommonViewModel
 * held in mVm. Setting the model is left to the concrete subclass through setVm, while getVm reads
 * the field back. The static inflateView and bindView methods create or attach the binding for
 * that layout. Their shorter forms pass the default binding component to the deprecated forms.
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

public abstract class ReadCommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewSpacer;

  @Bindable
  protected CommonViewModel mVm;

  /**
   * The views are received ready-made and only stored. _localFieldCount goes to the base class as
   * the number of observable slots.
   */
  protected ReadCommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvTitle, TextView tvAuthor, TextView tvCategory,
      TextView tvStatus, TextView tvCount, CardView cardView, View viewDivider, View viewSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvAuthor = tvAuthor;
    this.tvCategory = tvCategory;
    this.tvStatus = tvStatus;
    this.tvCount = tvCount;
    this.cardView = cardView;
    this.viewDivider = viewDivider;
    this.viewSpacer = viewSpacer;
  }

  /**
   * Abstract here, so the concrete binding decides how a new model is stored and whether views are
   * rebound.
   */
  public abstract void setVm(@Nullable CommonViewModel vm);

  @Nullable
  public CommonViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ReadCommendBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadCommendBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_read_commend, null, false, component);
  }

  @NonNull
  public static ReadCommendBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadCommendBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent as part of inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.it_read_commend, parent, attachToParent, component);
  }

  public static ReadCommendBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadCommendBinding bindView(@NonNull View view, @Nullable Object component) {
    // Attaches to views already inflated from it_read_commend and casts the result to this type.
    return (ReadCommendBinding)ViewDataBinding.bind(component, view, R.layout.it_read_commend);
  }
}
