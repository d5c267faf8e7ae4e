/*
 * Binds R.layout.it_detail_like_2, which holds a cover image, a title and a divider, through
 * ViewDataBinding. The bind overloads wrap an existing view, the inflate overloads create a new
 * one, and each resolves the layout id and casts the result to this class. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). Concrete subclasses implement setAdapter
 * and setLikeViewModel, and the getters only read the protected fields those setters are meant to
 * fill.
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
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Carries two bindable values, a BindingRecyclerViewAdapter and a LikeItemViewModel, each with its own setter; neither
 * depends on the other being set.
 */
public abstract class DetailLikeBinding extends ViewDataBinding {
  /**
   * Declared with the raw BindingRecyclerViewAdapter type, so the compiler does not check its item
   * type.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getLikeViewModel and null until a value is stored; the field name differs from the
   * accessor names, so both must be kept in step if either is renamed.
   */
  @Bindable
  protected DetailViewModel.LikeItemViewModel mLikeuModel;

  @NonNull
  public final View divider;

  /**
   * Views are assigned by position in the order cover, titleText, divider, so a subclass must pass
   * them in that order.
   */
  protected DetailLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter mAdapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    // Null until a BindingRecyclerViewAdapter is stored in mAdapter.
    return mAdapter;
  }

  public abstract void setLikeViewModel(@Nullable DetailViewModel.LikeItemViewModel mLikeuModel);

  @Nullable
  public DetailViewModel.LikeItemViewModel getLikeViewModel() {
    return mLikeuModel;
  }

  public static DetailLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view instead of creating one; the cast to DetailLikeBinding relies
    // on the layout id it_detail_like_2 resolving to this class.
    return (DetailLikeBinding)ViewDataBinding.bind(component, view, R.layout.it_detail_like_2);
  }

  @NonNull
  public static DetailLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DetailLikeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_like_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container.
   */
  @Deprecated
  @NonNull
  public static DetailLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DetailLikeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_detail_like_2, null, false, component);
  }
}
