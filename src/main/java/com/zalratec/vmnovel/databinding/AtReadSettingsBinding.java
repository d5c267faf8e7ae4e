/*
 * Wraps the at_read_settings layout, which has six SettingsItemView rows (auto scroll, brightness,
 * font size, line spacing, page turn and theme) and a TitleView, along with a bindable
 * ReadSettingViewModel. Inflation calls the inherited inflateInternal without a cast and lets Java
 * infer the return type from the method signature. Binding calls the inherited three-argument
 * bind. Overloads lacking a component pass DataBindingUtil's default component, reached through
 * its fully qualified name because DataBindingUtil is not imported.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.readsettings.ReadSettingViewModel;
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public abstract class AtReadSettingsBinding extends ViewDataBinding {

  /**
   * Null until setViewModel is called; getViewModel exposes it as it is.
   */
  @androidx.databinding.Bindable
  protected ReadSettingViewModel viewModel;

  @androidx.annotation.NonNull
  public final SettingsItemView autoScrollItem;

  @androidx.annotation.NonNull
  public final SettingsItemView brightnessItem;

  @androidx.annotation.NonNull
  public final SettingsItemView fontSizeItem;

  @androidx.annotation.NonNull
  public final SettingsItemView lineSpacingItem;

  @androidx.annotation.NonNull
  public final SettingsItemView pageTurnItem;

  @androidx.annotation.NonNull
  public final SettingsItemView themeItem;

  @androidx.annotation.NonNull
  public final TitleView titleView;

  /**
   * All seven views share only two types, so a subclass must keep this exact order, because
   * swapping two SettingsItemView arguments would still compile.
   */
  protected AtReadSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingsItemView autoScrollItem, SettingsItemView brightnessItem,
      SettingsItemView fontSizeItem, SettingsItemView lineSpacingItem,
      SettingsItemView pageTurnItem, SettingsItemView themeItem, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoScrollItem = autoScrollItem;
    this.brightnessItem = brightnessItem;
    this.fontSizeItem = fontSizeItem;
    this.lineSpacingItem = lineSpacingItem;
    this.pageTurnItem = pageTurnItem;
    this.themeItem = themeItem;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable ReadSettingViewModel viewModel);

  @androidx.annotation.Nullable
  public ReadSettingViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static AtReadSettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with no parent and leaves
    // the tree detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AtReadSettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component; parent supplies layout parameters, and attachToParent decides
    // whether the tree is added to it.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AtReadSettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    // No cast is needed because inflateInternal is generic and its type argument is inferred from
    // this method's return type.
    return inflateInternal(inflater, R.layout.at_read_settings, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AtReadSettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Uses a null parent and false, so the root's layout parameters have no parent to resolve
    // against.
    return inflateInternal(inflater, R.layout.at_read_settings, null, false, component);
  }

  public static AtReadSettingsBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps an existing view with the default component through the two-argument overload below.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtReadSettingsBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The three-argument call resolves to the inherited ViewDataBinding.bind, not to this method,
    // so there is no recursion.
    return (AtReadSettingsBinding)bind(component, view, R.layout.at_read_settings);
  }
}
