/*
 * Holds the views of the at_workslist layout and a WorksViewModel, which is this class's one
 * bindable variable. The views are three EditText inputs, status and submit text views, a clear
 * icon, a content RelativeLayout, a TabLayout and a TitleView. Instances come from the static bind
 * and inflate factories. These add the default component where none is given and then pass
 * R.layout.at_workslist to ViewDataBinding. The concrete binding implements setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.works.WorksViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public abstract class AtWorkslistBinding extends ViewDataBinding {
  /**
   * The field is protected and Bindable: the implementing setter writes it, and getViewModel reads
   * it back.
   */
  @Bindable
  protected WorksViewModel viewModel;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText authorInput;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView submitText;

  /**
   * The concrete binding must pass views in exactly this order. Swapping two views of the same
   * type, such as the three EditTexts, would still compile but would attach the wrong widgets.
   */
  protected AtWorkslistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, EditText nameInput, EditText authorInput, TextView statusText,
      ImageView clearIcon, RelativeLayout contentLayout, TabLayout tabLayout, TitleView titleView,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.nameInput = nameInput;
    this.authorInput = authorInput;
    this.statusText = statusText;
    this.clearIcon = clearIcon;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.submitText = submitText;
  }

  public abstract void setViewModel(@Nullable WorksViewModel viewModel);

  /**
   * Returns null until a view model has been assigned.
   */
  @Nullable
  public WorksViewModel getViewModel() {
    return viewModel;
  }

  public static AtWorkslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtWorkslistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast narrows the base ViewDataBinding that the library returns for
    // R.layout.at_workslist.
    return (AtWorkslistBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.at_workslist);
  }

  @NonNull
  public static AtWorkslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AtWorkslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtWorkslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root, and the binding still refers
    // to the views of the inflated layout.
    return (AtWorkslistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_workslist, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AtWorkslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The parent is null and attachToRoot is false, so the returned root is unattached.
    return (AtWorkslistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.at_workslist, null, false, bindingComponent);
  }
}
