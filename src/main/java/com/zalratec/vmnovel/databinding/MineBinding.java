/*
 * Holds the views of layout fg_mine_4, including an avatar CircleView, a nickname TextView and six
 * MineItemView rows, along with a MineViewModel set through the abstract setViewModel. Inflate
 * overloads end in inflateInternal with that layout id, and bind attaches to an already inflated
 * root. Both use DataBindingUtil.getDefaultComponent() when no component is passed. Only a
 * concrete subclass assigns viewModel, and getViewModel reads it back.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

public abstract class MineBinding extends ViewDataBinding {

  /**
   * Read back by getViewModel, and stays null if no MineViewModel has been set.
   */
  @androidx.databinding.Bindable
  protected MineViewModel viewModel;

  @androidx.annotation.NonNull
  public final CircleView avatarView;

  @androidx.annotation.NonNull
  public final MineItemView feedbackItem;

  @androidx.annotation.NonNull
  public final LinearLayout infoLayout;

  @androidx.annotation.NonNull
  public final MineItemView lastItem;

  @androidx.annotation.NonNull
  public final MineItemView messageItem;

  @androidx.annotation.NonNull
  public final LinearLayout menuLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout nameLayout;

  @androidx.annotation.NonNull
  public final TextView nicknameText;

  @androidx.annotation.NonNull
  public final MineItemView orderItem;

  @androidx.annotation.NonNull
  public final RelativeLayout profileLayout;

  @androidx.annotation.NonNull
  public final MineItemView settingsItem;

  @androidx.annotation.NonNull
  public final View topBar;

  @androidx.annotation.NonNull
  public final MineItemView walletItem;

  /**
   * The six MineItemView parameters share one type, so their position alone ties each to its
   * field: order, wallet, message, settings, feedback, then last. A subclass that swaps two of
   * them still compiles but binds rows to the wrong fields.
   */
  protected MineBinding(Object _bindingComponent, View _root, int _localFieldCount, View topBar,
      RelativeLayout profileLayout, LinearLayout infoLayout, CircleView avatarView,
      RelativeLayout nameLayout, TextView nicknameText, LinearLayout menuLayout,
      MineItemView orderItem, MineItemView walletItem, MineItemView messageItem,
      MineItemView settingsItem, MineItemView feedbackItem, MineItemView lastItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.profileLayout = profileLayout;
    this.infoLayout = infoLayout;
    this.avatarView = avatarView;
    this.nameLayout = nameLayout;
    this.nicknameText = nicknameText;
    this.menuLayout = menuLayout;
    this.orderItem = orderItem;
    this.walletItem = walletItem;
    this.messageItem = messageItem;
    this.settingsItem = settingsItem;
    this.feedbackItem = feedbackItem;
    this.lastItem = lastItem;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable MineViewModel viewModel);

  @androidx.annotation.Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static MineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates through inflate(inflater, component), which ends with parent null and
    // attachToParent false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static MineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    // Every inflate overload reaches inflateInternal here or in the two-argument component form,
    // each time with fg_mine_4.
    return inflateInternal(inflater, R.layout.fg_mine_4, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.fg_mine_4, null, false, component);
  }

  public static MineBinding bind(@androidx.annotation.NonNull View view) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null when no default component has
    // been set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes view is a root of fg_mine_4.
    return (MineBinding)bind(component, view, R.layout.fg_mine_4);
  }
}
