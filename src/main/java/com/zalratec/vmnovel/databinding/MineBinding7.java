/*
 * Declares the binding type for the fg_mine layout. It holds twenty public view references: a
 * header with three icons, a profile area with an avatar and nickname, a VIP block, a scroll view,
 * and a menu layout with a divider and eight MineItemView rows. A concrete subclass resolves those
 * views and passes them to the protected constructor, which only stores them. It also implements
 * setViewModel for the bindable MineViewModel field. The static bind and inflate overloads fill in
 * DataBindingUtil's default component when none is given. They then delegate to ViewDataBinding,
 * which creates the registered binding for fg_mine, and cast the result to this type.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

public abstract class MineBinding7 extends ViewDataBinding {
  /**
   * Only a subclass's setViewModel writes this field, and getViewModel returns it.
   */
  @Bindable
  protected MineViewModel viewModel;
  @NonNull
  public final View statusBarSpacer;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final ImageView messageIcon;
  @NonNull
  public final ImageView settingsIcon;
  @NonNull
  public final ImageView nightModeIcon;
  @NonNull
  public final LinearLayout profileLayout;
  @NonNull
  public final CircleView avatarView;
  @NonNull
  public final RelativeLayout vipLayout;
  @NonNull
  public final ScrollView contentScroll;
  @NonNull
  public final TextView nicknameLabel;
  @NonNull
  public final LinearLayout menuLayout;
  @NonNull
  public final View menuDivider;
  @NonNull
  public final MineItemView menuItemFirst;
  @NonNull
  public final MineItemView menuItemSecond;
  @NonNull
  public final MineItemView menuItemThird;
  @NonNull
  public final MineItemView menuItemFourth;
  @NonNull
  public final MineItemView menuItemFifth;
  @NonNull
  public final MineItemView menuItemSixth;
  @NonNull
  public final MineItemView menuItemSeventh;
  @NonNull
  public final MineItemView menuItemEighth;
  /**
   * The arguments are assigned in the order given. Passing two views of the same type in swapped
   * order compiles, but leaves each field pointing at the other view.
   */
  protected MineBinding7(Object _bindingComponent, View _root, int _localFieldCount
    , View statusBarSpacer
    , RelativeLayout headerLayout
    , ImageView messageIcon
    , ImageView settingsIcon
    , ImageView nightModeIcon
    , LinearLayout profileLayout
    , CircleView avatarView
    , RelativeLayout vipLayout
    , ScrollView contentScroll
    , TextView nicknameLabel
    , LinearLayout menuLayout
    , View menuDivider
    , MineItemView menuItemFirst
    , MineItemView menuItemSecond
    , MineItemView menuItemThird
    , MineItemView menuItemFourth
    , MineItemView menuItemFifth
    , MineItemView menuItemSixth
    , MineItemView menuItemSeventh
    , MineItemView menuItemEighth
    ) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its per-field tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarSpacer = statusBarSpacer;
    this.headerLayout = headerLayout;
    this.messageIcon = messageIcon;
    this.settingsIcon = settingsIcon;
    this.nightModeIcon = nightModeIcon;
    this.profileLayout = profileLayout;
    this.avatarView = avatarView;
    this.vipLayout = vipLayout;
    this.contentScroll = contentScroll;
    this.nicknameLabel = nicknameLabel;
    this.menuLayout = menuLayout;
    this.menuDivider = menuDivider;
    this.menuItemFirst = menuItemFirst;
    this.menuItemSecond = menuItemSecond;
    this.menuItemThird = menuItemThird;
    this.menuItemFourth = menuItemFourth;
    this.menuItemFifth = menuItemFifth;
    this.menuItemSixth = menuItemSixth;
    this.menuItemSeventh = menuItemSeventh;
    this.menuItemEighth = menuItemEighth;
  }
  /**
   * A subclass must set the viewModel field here. Whether a rebind follows depends on that
   * implementation.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);
  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }
  /**
   * Uses the default component and goes through the deprecated overload below.
   */
  public static MineBinding7 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MineBinding7 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding registered for fg_mine is a MineBinding7.
    return (MineBinding7)ViewDataBinding.bind(component, view, R.layout.fg_mine);
  }
  @NonNull
  public static MineBinding7 inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this goes through the component-taking overload, which inflates
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Whether the root view is attached to root is decided by attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MineBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fg_mine and returns the binding created for it.
    return (MineBinding7)ViewDataBinding.inflateInternal(inflater, R.layout.fg_mine, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static MineBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // view group itself.
    return (MineBinding7)ViewDataBinding.inflateInternal(inflater, R.layout.fg_mine, null, false, component);
  }
}
