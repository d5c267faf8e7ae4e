/*
 * Gives typed access to the views of the fg_mine_2 layout and to one bindable MineViewModel. The
 * layout holds a header area with an avatar, a CircleView, a VIP image, a name and login and
 * settings containers, followed by a content container with eight MineItemView rows. Instances
 * come from the inflate overloads, which all use R.layout.fg_mine_2, or from bind on an existing
 * view; a subclass implements setMineViewModel, and getMineViewModel returns the stored field.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

public abstract class MineFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final View headerView;

  /**
   * Both avatarImage and the CircleView avatarView are held, so code that changes the avatar must
   * pick the field matching the view it means.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final CircleView avatarView;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The eight MineItemView fields from here down are the rows held inside contentLayout's part of
   * the layout, and each one is addressed by its own field rather than by index.
   */
  @NonNull
  public final MineItemView historyItem;

  @NonNull
  public final MineItemView collectItem;

  @NonNull
  public final MineItemView downloadItem;

  @NonNull
  public final MineItemView purchaseItem;

  @NonNull
  public final MineItemView feedbackItem;

  @NonNull
  public final MineItemView settingItem;

  @NonNull
  public final MineItemView aboutItem;

  @NonNull
  public final MineItemView otherItem;

  /**
   * Null until a subclass stores a value, which getMineViewModel then returns.
   */
  @Bindable
  protected MineViewModel mMineViewModel;

  protected MineFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, ImageView avatarImage, ImageView vipImage, LinearLayout loginLayout,
      CircleView avatarView, RelativeLayout settingsLayout, TextView nameText,
      LinearLayout contentLayout, MineItemView historyItem, MineItemView collectItem,
      MineItemView downloadItem, MineItemView purchaseItem, MineItemView feedbackItem,
      MineItemView settingItem, MineItemView aboutItem, MineItemView otherItem) {
    // The sixteen view references are copied in parameter order; a subclass that reorders its
    // arguments would bind fields to the wrong views without a compile error wherever the types
    // match, as with the eight MineItemView rows.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.avatarImage = avatarImage;
    this.vipImage = vipImage;
    this.loginLayout = loginLayout;
    this.avatarView = avatarView;
    this.settingsLayout = settingsLayout;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.historyItem = historyItem;
    this.collectItem = collectItem;
    this.downloadItem = downloadItem;
    this.purchaseItem = purchaseItem;
    this.feedbackItem = feedbackItem;
    this.settingItem = settingItem;
    this.aboutItem = aboutItem;
    this.otherItem = otherItem;
  }

  /**
   * Implemented by a subclass, which decides how the model reaches the views.
   */
  public abstract void setMineViewModel(@Nullable MineViewModel mineViewModel);

  @Nullable
  public MineViewModel getMineViewModel() {
    return mMineViewModel;
  }

  @NonNull
  public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root right away or left for the
    // caller to attach.
    return ViewDataBinding.<MineFragmentBinding2>inflateInternal(inflater, R.layout.fg_mine_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentBinding2>inflateInternal(inflater, R.layout.fg_mine_2, null, false, component);
  }

  public static MineFragmentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an fg_mine_2 layout, as the result is cast to this type.
    return (MineFragmentBinding2)bind(component, view, R.layout.fg_mine_2);
  }
}
