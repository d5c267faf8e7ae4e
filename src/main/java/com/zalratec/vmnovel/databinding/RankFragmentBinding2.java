/*
 * Base binding for the fg_rank_6 layout. It exposes the included title-bar binding and the
 * layout's header, indicator and pager views as final fields, plus a bindable CommonVM. A concrete
 * subclass resolves these and passes them to the protected constructor, and it implements
 * setViewModel. The static inflate overloads resolve to ViewDataBinding.inflateInternal with
 * fg_rank_6, and bind resolves to ViewDataBinding.bind with it.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class RankFragmentBinding2 extends ViewDataBinding {

  /**
   * A binding object of its own rather than a View; the included views are reached through it.
   */
  @androidx.annotation.NonNull
  public final NoNetBinding titleBar;
  @androidx.annotation.NonNull
  public final LinearLayout topLayout;
  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;
  @androidx.annotation.NonNull
  public final TextView titleText;
  @androidx.annotation.NonNull
  public final ImageView backImage;
  @androidx.annotation.NonNull
  public final MagicIndicator magicIndicator;
  @androidx.annotation.NonNull
  public final ViewPager viewPager;
  /**
   * Written by the subclass's setViewModel; getViewModel returns null until then.
   */
  @androidx.databinding.Bindable
  protected CommonVM viewModel;

  /**
   * The views arrive already resolved and are only stored, so they stay fixed for the life of the
   * binding. Views of the same type are assigned by position, so the argument order must match the
   * field meaning.
   */
  protected RankFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NoNetBinding titleBar, LinearLayout topLayout, LinearLayout bottomLayout,
      TextView titleText, ImageView backImage,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.backImage = backImage;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @androidx.annotation.Nullable
  public CommonVM getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so the subclass decides whether a new view model triggers a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable CommonVM viewModel);

  @androidx.annotation.NonNull
  public static RankFragmentBinding2 inflate(@androidx.annotation.NonNull LayoutInflater
      inflater) {
    // Inflates with no parent, so the layout root's own layout params are not applied against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static RankFragmentBinding2 inflate(@androidx.annotation.NonNull LayoutInflater
      inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent as root with attachToRoot false applies the layout's params without
    // adding the view, which lets a fragment return the root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static RankFragmentBinding2 inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fg_rank_6, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static RankFragmentBinding2 inflate(@androidx.annotation.NonNull
      LayoutInflater
          inflater, @androidx.annotation.Nullable Object component) {
    // Same inflation as the four-argument overload with no parent and no attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fg_rank_6, null, false, component);
  }

  public static RankFragmentBinding2 bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankFragmentBinding2 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast depends on the view having been inflated from fg_rank_6.
    return (RankFragmentBinding2) ViewDataBinding.bind(component, view,
        R.layout.fg_rank_6);
  }
}
