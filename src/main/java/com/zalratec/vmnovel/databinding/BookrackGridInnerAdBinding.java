/*
 * Gives typed access to the root ConstraintLayout, the CardView and the image and text views of
 * the it_bookrack_grid_inner_ad layout, plus one bindable AdItemViewModel. The inflate overloads
 * funnel into inflateInternal with that layout id, and bind wraps an existing view from it. A
 * subclass implements the setter, while the getter reads the protected field.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.AdItemViewModel;

public abstract class BookrackGridInnerAdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adText;

  /**
   * Typed AdItemViewModel, the type that setCommonViewModel takes and getCommonViewModel returns;
   * null until a subclass assigns it.
   */
  @Bindable
  protected AdItemViewModel mCommonViewModel;

  protected BookrackGridInnerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, ImageView adImage, TextView adText) {
    // The four view arguments are stored unchanged after the base constructor has recorded the
    // component, root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.adImage = adImage;
    this.adText = adText;
  }

  public abstract void setCommonViewModel(@Nullable AdItemViewModel commonViewModel);

  @Nullable
  public AdItemViewModel getCommonViewModel() {
    return mCommonViewModel;
  }

  @NonNull
  public static BookrackGridInnerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookrackGridInnerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookrackGridInnerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads reach this call or the parentless one below, so changing the layout
    // id means changing both.
    return ViewDataBinding.<BookrackGridInnerAdBinding>inflateInternal(inflater, R.layout.it_bookrack_grid_inner_ad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookrackGridInnerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookrackGridInnerAdBinding>inflateInternal(inflater, R.layout.it_bookrack_grid_inner_ad, null, false, component);
  }

  public static BookrackGridInnerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookrackGridInnerAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from it_bookrack_grid_inner_ad, since the result is cast to
    // this type.
    return (BookrackGridInnerAdBinding)bind(component, view, R.layout.it_bookrack_grid_inner_ad);
  }
}
