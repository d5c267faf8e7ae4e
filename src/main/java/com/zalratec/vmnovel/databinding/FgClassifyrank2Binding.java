/*
 * Holds the views of fg_classifyrank_2 and a ClassifyRankVM as its bindable variable. The views
 * are a FrameLayout, an icon, a RelativeLayout, two CheckedTextView tabs and a LinearLayout. The
 * static bind and inflate factories fill in the default component when none is given and pass
 * R.layout.fg_classifyrank_2 to ViewDataBinding. The concrete binding implements setViewModel, and
 * getViewModel reads the field back.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankVM;

public abstract class FgClassifyrank2Binding extends ViewDataBinding {
  @Bindable
  protected ClassifyRankVM viewModel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final RelativeLayout rankLayout;

  /**
   * CheckedTextView implements Checkable, so each tab holds its own checked state, which callers
   * change with setChecked or toggle.
   */
  @NonNull
  public final CheckedTextView maleTab;

  @NonNull
  public final CheckedTextView femaleTab;

  @NonNull
  public final LinearLayout rankList;

  /**
   * The parameter order must match what the concrete binding passes. The two CheckedTextView tabs
   * share a type, so swapping them would compile but exchange the tabs.
   */
  protected FgClassifyrank2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView rankIcon, RelativeLayout rankLayout,
      CheckedTextView maleTab, CheckedTextView femaleTab, LinearLayout rankList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.rankIcon = rankIcon;
    this.rankLayout = rankLayout;
    this.maleTab = maleTab;
    this.femaleTab = femaleTab;
    this.rankList = rankList;
  }

  public abstract void setViewModel(@Nullable ClassifyRankVM viewModel);

  @Nullable
  public ClassifyRankVM getViewModel() {
    // Returns null until a view model has been assigned.
    return viewModel;
  }

  public static FgClassifyrank2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgClassifyrank2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast narrows the base ViewDataBinding returned for R.layout.fg_classifyrank_2.
    return (FgClassifyrank2Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.fg_classifyrank_2);
  }

  @NonNull
  public static FgClassifyrank2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgClassifyrank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgClassifyrank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, a non-null
    // root only supplies layout params.
    return (FgClassifyrank2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_classifyrank_2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FgClassifyrank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // view tree.
    return (FgClassifyrank2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fg_classifyrank_2, null, false, bindingComponent);
  }
}
