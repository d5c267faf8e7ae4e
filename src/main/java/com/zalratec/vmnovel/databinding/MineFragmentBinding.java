/*
 * Gives typed access to the fg_mine_5 layout's header, avatar and menu views, and keeps the
 * MineViewModel bound to them. An instance is made either by inflating through an inflateView
 * overload or by wrapping an existing root with bindView. The short overloads add
 * DataBindingUtil's default component, and every path resolves against R.layout.fg_mine_5. The
 * model arrives separately through setViewModel, and the view fields stay fixed afterwards.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

public abstract class MineFragmentBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model. getViewModel returns it unchanged.
   */
  @Bindable
  protected MineViewModel viewModel;
  @NonNull
  public final View dividerView;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final CircleView avatarCircle;
  @NonNull
  public final RelativeLayout actionLayout;
  @NonNull
  public final LinearLayout menuLayout;
  /**
   * The six menu rows below are all MineItemView instances, one field per row, in the order the
   * constructor receives them.
   */
  @NonNull
  public final MineItemView bookshelfItem;
  @NonNull
  public final MineItemView historyItem;
  @NonNull
  public final MineItemView downloadItem;
  @NonNull
  public final MineItemView settingItem;
  @NonNull
  public final MineItemView feedbackItem;
  @NonNull
  public final MineItemView logoutItem;
  @NonNull
  public final MineItemView lastItem;
  /**
   * The base constructor runs first. The fourteen view arguments are then copied one for one into
   * the final fields, in the order of this parameter list.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, RelativeLayout headerLayout, ImageView avatarImage,
      LinearLayout infoLayout, CircleView avatarCircle, RelativeLayout actionLayout,
      LinearLayout menuLayout, MineItemView bookshelfItem, MineItemView historyItem,
      MineItemView downloadItem, MineItemView settingItem, MineItemView feedbackItem,
      MineItemView logoutItem, MineItemView lastItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.avatarCircle = avatarCircle;
    this.actionLayout = actionLayout;
    this.menuLayout = menuLayout;
    this.bookshelfItem = bookshelfItem;
    this.historyItem = historyItem;
    this.downloadItem = downloadItem;
    this.settingItem = settingItem;
    this.feedbackItem = feedbackItem;
    this.logoutItem = logoutItem;
    this.lastItem = lastItem;
  }
  /**
   * Abstract, so the storing behaviour is defined by a concrete subclass. Null is accepted.
   */
  public abstract void setViewModel( @Nullable MineViewModel viewModel);
  public @Nullable MineViewModel getViewModel() {
    return viewModel;
  }
  public static MineFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MineFragmentBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    // Requires the view to be the root of fg_mine_5, because the lookup is keyed by that id and
    // the result is cast to this class.
    return (MineFragmentBinding)bind(_bindingComponent, view, R.layout.fg_mine_5);
  }
  @NonNull
  public static MineFragmentBinding inflateView(@NonNull LayoutInflater _inflater) {
    return inflateView(_inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineFragmentBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent) {
    // Delegates with the default component. When _attachToParent is false, _root is used only as
    // the parent context and the root is not added to it.
    return inflateView(_inflater, _root, _attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MineFragmentBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable ViewGroup _root, boolean _attachToParent, @Nullable Object _bindingComponent) {
    return (MineFragmentBinding)inflateInternal(_inflater, R.layout.fg_mine_5, _root, _attachToParent, _bindingComponent);
  }
  @Deprecated
  @NonNull
  public static MineFragmentBinding inflateView(@NonNull LayoutInflater _inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the returned root is unattached and must be added to a container
    // by the caller.
    return (MineFragmentBinding)inflateInternal(_inflater, R.layout.fg_mine_5, null, false, _bindingComponent);
  }
}
