/*
 * Binds the it_classfy_5 layout to a ClassifyViewModel.ClassifyItemViewModel and exposes three of
 * its views: an icon, a subtitle and a title. The model goes in through the abstract setViewModel,
 * and the protected viewModel field holds it for getViewModel. Each static factory either inflates
 * it_classfy_5 or binds an existing view of it, filling in the default binding component when the
 * caller gives none. In every case the work is left to ViewDataBinding.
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
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public abstract class ClassifyItemBinding extends ViewDataBinding {
  /**
   * Typed as the nested item model, so the model for a whole screen cannot be set on a single
   * cell.
   */
  @Bindable
  protected ClassifyViewModel.ClassifyItemViewModel viewModel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order icon, subtitleText, titleText must match the order in which the arguments
   * are supplied, or the wrong TextView ends up in each field.
   */
  protected ClassifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ClassifyViewModel.ClassifyItemViewModel viewModel);

  @Nullable
  public ClassifyViewModel.ClassifyItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, then hands off to the four-argument overload, which does
    // the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassifyItemBinding>inflateInternal(inflater, R.layout.it_classfy_5, root, attachToRoot, component);
  }

  @NonNull
  public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, and the caller attaches the returned root
    // where it is needed.
    return ViewDataBinding.<ClassifyItemBinding>inflateInternal(inflater, R.layout.it_classfy_5, null, false, component);
  }

  public static ClassifyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassifyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for the given view and casts it, so the view must be the root
    // of it_classfy_5.
    return (ClassifyItemBinding)bind(component, view, R.layout.it_classfy_5);
  }
}
