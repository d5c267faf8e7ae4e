/*
 * Holds references to the at_user_prefs layout's fifteen views, including three option rows that
 * each pair a RelativeLayout, an ImageView and a value TextView, plus name, summary and footer
 * labels and a TitleView. It also holds a bindable UserPrefsVM. The static bind and inflate
 * overloads all end in ViewDataBinding with R.layout.at_user_prefs, and the shorter ones fill in
 * DataBindingUtil's default component. The view model is written only through the abstract
 * setViewModel and read through getViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public abstract class AtUserPrefsBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; getViewModel returns it directly.
   */
  @Bindable
  protected UserPrefsVM viewModel;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView nameLabel;
  @NonNull
  public final TextView summaryLabel;
  @NonNull
  public final RelativeLayout firstOptionLayout;
  @NonNull
  public final ImageView firstOptionIcon;
  @NonNull
  public final ImageView secondOptionIcon;
  @NonNull
  public final RelativeLayout secondOptionLayout;
  @NonNull
  public final ImageView thirdOptionIcon;
  @NonNull
  public final RelativeLayout thirdOptionLayout;
  @NonNull
  public final TextView firstOptionValue;
  @NonNull
  public final TextView secondOptionValue;
  @NonNull
  public final TextView thirdOptionValue;
  @NonNull
  public final TitleView titleView;
  @NonNull
  public final TextView footerLabel;
  @NonNull
  public final TextView footerValue;
  /**
   * Fifteen views follow the framework arguments. Within each option row, the icon and layout
   * parameters do not appear in the same order for every row, and many arguments share a type, so
   * a subclass must follow this order exactly.
   */
  protected AtUserPrefsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout rootLayout
    , TextView nameLabel
    , TextView summaryLabel
    , RelativeLayout firstOptionLayout
    , ImageView firstOptionIcon
    , ImageView secondOptionIcon
    , RelativeLayout secondOptionLayout
    , ImageView thirdOptionIcon
    , RelativeLayout thirdOptionLayout
    , TextView firstOptionValue
    , TextView secondOptionValue
    , TextView thirdOptionValue
    , TitleView titleView
    , TextView footerLabel
    , TextView footerValue
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameLabel = nameLabel;
    this.summaryLabel = summaryLabel;
    this.firstOptionLayout = firstOptionLayout;
    this.firstOptionIcon = firstOptionIcon;
    this.secondOptionIcon = secondOptionIcon;
    this.secondOptionLayout = secondOptionLayout;
    this.thirdOptionIcon = thirdOptionIcon;
    this.thirdOptionLayout = thirdOptionLayout;
    this.firstOptionValue = firstOptionValue;
    this.secondOptionValue = secondOptionValue;
    this.thirdOptionValue = thirdOptionValue;
    this.titleView = titleView;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
  }
  public abstract void setViewModel(@Nullable UserPrefsVM viewModel);
  @Nullable
  public UserPrefsVM getViewModel() {
    return viewModel;
  }
  public static AtUserPrefsBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component through the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AtUserPrefsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding.bind result to this binding type.
    return (AtUserPrefsBinding)ViewDataBinding.bind(component, view, R.layout.at_user_prefs);
  }
  @NonNull
  public static AtUserPrefsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AtUserPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; root is used for layout parameters whether or not the tree is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AtUserPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root during this call.
    return (AtUserPrefsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_user_prefs, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static AtUserPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root element's layout parameters unresolved.
    return (AtUserPrefsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_user_prefs, null, false, component);
  }
}
