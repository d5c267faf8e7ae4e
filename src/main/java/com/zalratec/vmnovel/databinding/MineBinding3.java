/*
 * Exposes the views of R.layout.fg_mine_6 as typed fields: an avatar ImageView and a CircleView,
 * three LinearLayouts, a TitleView and five MineItemView rows for about, clear, update, share and
 * logout, bound together with a MineViewModel. Construction hands the binding component, root and
 * local field count to ViewDataBinding and then assigns each view once; the final fields never
 * change after that. The bind and inflate overloads all reach ViewDataBinding.bind or
 * inflateInternal with fg_mine_6, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;
import com.zalratec.vmnovel.utils.CircleView;

public abstract class MineBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MineItemView itemAbout;

  @NonNull
  public final MineItemView itemClear;

  @NonNull
  public final MineItemView itemUpdate;

  @NonNull
  public final MineItemView itemLogout;

  @NonNull
  public final MineItemView itemShare;

  @NonNull
  public final TitleView titleView;

  /**
   * Set only through the abstract setViewModel and null until then.
   */
  @Bindable
  protected MineViewModel mViewModel;

  @NonNull
  public final LinearLayout firstLayout;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final LinearLayout secondLayout;
  @NonNull
  public final CircleView avatarView;

  /**
   * Parameters come in the order avatarImage, firstLayout, secondLayout, avatarView, titleView,
   * contentLayout, itemAbout, itemClear, itemUpdate, itemShare, itemLogout, which differs from the
   * field declaration order. A caller must follow this parameter order: the five MineItemView
   * arguments share one type, so a swap would compile and bind the wrong row.
   */
  protected MineBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage,
      LinearLayout firstLayout, LinearLayout secondLayout, CircleView avatarView,
      TitleView titleView, LinearLayout contentLayout, MineItemView itemAbout,
      MineItemView itemClear, MineItemView itemUpdate, MineItemView itemShare,
      MineItemView itemLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.itemAbout = itemAbout;
    this.itemClear = itemClear;
    this.itemUpdate = itemUpdate;
    this.itemShare = itemShare;
    this.itemLogout = itemLogout;
  }

  public abstract void setViewModel(@Nullable MineViewModel mViewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  public static MineBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fg_mine_6, so that binding it yields a
    // MineBinding3.
    return (MineBinding3)ViewDataBinding.bind(component, view, R.layout.fg_mine_6);
  }

  @NonNull
  public static MineBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides LayoutParams for the inflated tree and the view is
   * not added to it.
   */
  @NonNull
  public static MineBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (MineBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.fg_mine_6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MineBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.fg_mine_6, null, false, component);
  }
}
