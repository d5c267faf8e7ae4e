/*
 * Wraps the it_audio_timer layout as a binding object that exposes its icon ImageView and
 * timerText TextView as fields. Its static factories either inflate that layout or bind a view
 * already built from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one, so every path ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.it_audio_timer.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

public abstract class AudioTimerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView timerText;

  /**
   * _localFieldCount goes to the superclass, which sizes its table of observed fields from it; the
   * two view references are set once here and never change.
   */
  protected AudioTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.timerText = timerText;
  }

  public static AudioTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioTimerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view built from it_audio_timer, because the binding is looked
    // up by that layout id.
    return (AudioTimerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.it_audio_timer);
  }

  @NonNull
  public static AudioTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AudioTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AudioTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_audio_timer, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AudioTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false the view stays unattached, and LayoutInflater then
    // ignores the layout_ attributes on the layout's root element.
    return (AudioTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_audio_timer, null, false, bindingComponent);
  }
}
