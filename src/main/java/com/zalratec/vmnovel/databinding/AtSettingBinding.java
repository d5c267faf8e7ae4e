/*
 * Exposes the at_setting layout's twelve views as final fields: night mode and auto brightness
 * checkboxes, version and footer texts, a cache layout, a TitleView and six SettingsItemView rows.
 * It also holds a bindable SettingViewModel. Unlike the other bindings, its factories are named
 * bindView and inflateView, so callers must use those names. All of them end in the inherited bind
 * or inflateInternal with R.layout.at_setting, and the short forms supply DataBindingUtil's
 * default component.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.settings.SettingViewModel;
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public abstract class AtSettingBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called, which is why getViewModel is Nullable.
   */
  @Bindable
  protected SettingViewModel viewModel;
  @NonNull
  public final CheckBox nightModeCheck;
  @NonNull
  public final CheckBox autoBrightnessCheck;
  @NonNull
  public final TextView versionText;
  @NonNull
  public final LinearLayout cacheLayout;
  @NonNull
  public final TitleView titleBar;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final SettingsItemView fontSizeItem;
  @NonNull
  public final SettingsItemView themeItem;
  @NonNull
  public final SettingsItemView lineSpaceItem;
  @NonNull
  public final SettingsItemView pageTurnItem;
  @NonNull
  public final SettingsItemView cacheItem;
  @NonNull
  public final SettingsItemView aboutItem;
  /**
   * Arguments must follow this order, and six of them share the SettingsItemView type, so a
   * misordered call would still compile but wire the wrong rows.
   */
  protected AtSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox nightModeCheck, CheckBox autoBrightnessCheck, TextView versionText,
      LinearLayout cacheLayout, TitleView titleBar, TextView footerText,
      SettingsItemView fontSizeItem, SettingsItemView themeItem, SettingsItemView lineSpaceItem,
      SettingsItemView pageTurnItem, SettingsItemView cacheItem, SettingsItemView aboutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nightModeCheck = nightModeCheck;
    this.autoBrightnessCheck = autoBrightnessCheck;
    this.versionText = versionText;
    this.cacheLayout = cacheLayout;
    this.titleBar = titleBar;
    this.footerText = footerText;
    this.fontSizeItem = fontSizeItem;
    this.themeItem = themeItem;
    this.lineSpaceItem = lineSpaceItem;
    this.pageTurnItem = pageTurnItem;
    this.cacheItem = cacheItem;
    this.aboutItem = aboutItem;
  }
  public abstract void setViewModel( @Nullable SettingViewModel viewModel);
  public @Nullable SettingViewModel getViewModel() {
    return viewModel;
  }
  public static AtSettingBinding bindView(@NonNull View view) {
    // Chains to the deprecated two-argument bindView with the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AtSettingBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    // bind here is the inherited ViewDataBinding.bind, because this class declares no bind of its
    // own.
    return (AtSettingBinding)bind(_bindingComponent, view, R.layout.at_setting);
  }
  @NonNull
  public static AtSettingBinding inflateView(@NonNull LayoutInflater _inflater) {
    // Inflates with no parent and without attaching, through the two-argument inflateView.
    return inflateView(_inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AtSettingBinding inflateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root,
      boolean _attachToParent) {
    // Root provides layout parameters, and the tree is attached to it only when _attachToParent is
    // true.
    return inflateView(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AtSettingBinding inflateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root,
      boolean _attachToParent, @Nullable Object _bindingComponent) {
    // Every inflateView overload ends here or in the one below, both fixed to R.layout.at_setting.
    return (AtSettingBinding)inflateInternal(_inflater, R.layout.at_setting, _root, _attachToParent, _bindingComponent);
  }
  @Deprecated
  @NonNull
  public static AtSettingBinding inflateView(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
    // A null parent with false means the root element's layout parameters are not resolved.
    return (AtSettingBinding)inflateInternal(_inflater, R.layout.at_setting, null, false, _bindingComponent);
  }
}
