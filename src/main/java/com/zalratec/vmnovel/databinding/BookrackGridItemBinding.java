/*
 * Binds the it_bookrack_grid_2 layout to a CommonViewModel and gives direct access to its CardView
 * and title TextView. The constructor only records the views it is given, and the model reaches
 * the layout through the abstract setViewModel. The static inflate and bind overloads add the
 * default binding component where the caller leaves it out, and all of them use the same layout
 * id.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

public abstract class BookrackGridItemBinding extends ViewDataBinding {
  /**
   * A subclass's setViewModel stores the model here, and getViewModel returns it, or null before
   * any model is set.
   */
  @Bindable
  protected CommonViewModel viewModel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  /**
   * Views are passed in the same order as the parameters, cardView then titleText, and each is
   * stored as given with no lookup.
   */
  protected BookrackGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BookrackGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through, so with attachToRoot true the new grid item is added
    // to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookrackGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookrackGridItemBinding>inflateInternal(inflater, R.layout.it_bookrack_grid_2, root, attachToRoot, component);
  }

  @NonNull
  public static BookrackGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookrackGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the item's layout params stay unset until a list or container attaches the
    // view.
    return ViewDataBinding.<BookrackGridItemBinding>inflateInternal(inflater, R.layout.it_bookrack_grid_2, null, false, component);
  }

  public static BookrackGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookrackGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is already inflated and casts it, so the
    // view must come from it_bookrack_grid_2.
    return (BookrackGridItemBinding)bind(component, view, R.layout.it_bookrack_grid_2);
  }
}
