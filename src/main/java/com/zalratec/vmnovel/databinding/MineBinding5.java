/*
 * Holds typed references to the views of the fg_mine_7 layout: a profile area, a scrollable menu
 * of MineItemView rows and several icons. It has one bindable MineViewModel. Instances come from
 * the static inflate and bind overloads, which all name fg_mine_7; the ones without a component
 * argument use DataBindingUtil.getDefaultComponent(). The constructor stores each view once in a
 * final field. The view model is read through getViewModel and written only by the abstract
 * setViewModel that a concrete subclass implements.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * Abstract; the factories return the concrete binding for fg_mine_7 cast to this type.
 */
public abstract class MineBinding5 extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final View bgView;
    @androidx.annotation.NonNull
    public final RelativeLayout rlProfile;
    @androidx.annotation.NonNull
    public final ImageView ivSetting;
    @androidx.annotation.NonNull
    public final ImageView ivMessage;
    @androidx.annotation.NonNull
    public final ImageView ivVip;
    @androidx.annotation.NonNull
    public final LinearLayout llStats;
    /**
     * A CircleView, not a plain ImageView, so image-loading code must work with that class's API.
     */
    @androidx.annotation.NonNull
    public final CircleView circleAvatar;
    @androidx.annotation.NonNull
    public final RelativeLayout rlMenu;
    /**
     * The menu rows below sit in this scroll container, so the list stays reachable when it is
     * taller than the screen.
     */
    @androidx.annotation.NonNull
    public final ScrollView scrollView;
    @androidx.annotation.NonNull
    public final TextView tvName;
    @androidx.annotation.NonNull
    public final LinearLayout llContainer;
    /**
     * A plain View, so only generic properties such as visibility or background can be set on it.
     */
    @androidx.annotation.NonNull
    public final View divider;
    /**
     * First of eight MineItemView rows, from itemInvite to itemLogout; each is a separate field,
     * so adding a row means adding a field and a constructor parameter in the same position.
     */
    @androidx.annotation.NonNull
    public final MineItemView itemInvite;
    @androidx.annotation.NonNull
    public final MineItemView itemCache;
    @androidx.annotation.NonNull
    public final MineItemView itemNight;
    @androidx.annotation.NonNull
    public final MineItemView itemUpdate;
    @androidx.annotation.NonNull
    public final MineItemView itemAbout;
    @androidx.annotation.NonNull
    public final MineItemView itemShare;
    @androidx.annotation.NonNull
    public final MineItemView itemSetting;
    @androidx.annotation.NonNull
    public final MineItemView itemLogout;

    // variables
    @androidx.databinding.Bindable
    protected MineViewModel mViewModel;

    /**
     * The twenty view parameters must keep the order the factories' binding supplies; swapping two
     * of the same type would compile but point fields at the wrong views.
     */
    protected MineBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , View bgView
        , RelativeLayout rlProfile
        , ImageView ivSetting
        , ImageView ivMessage
        , ImageView ivVip
        , LinearLayout llStats
        , CircleView circleAvatar
        , RelativeLayout rlMenu
        , ScrollView scrollView
        , TextView tvName
        , LinearLayout llContainer
        , View divider
        , MineItemView itemInvite
        , MineItemView itemCache
        , MineItemView itemNight
        , MineItemView itemUpdate
        , MineItemView itemAbout
        , MineItemView itemShare
        , MineItemView itemSetting
        , MineItemView itemLogout
        ) {
        // The base class gets the component, root and observed-field count before any of the final
        // view fields is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.rlProfile = rlProfile;
        this.ivSetting = ivSetting;
        this.ivMessage = ivMessage;
        this.ivVip = ivVip;
        this.llStats = llStats;
        this.circleAvatar = circleAvatar;
        this.rlMenu = rlMenu;
        this.scrollView = scrollView;
        this.tvName = tvName;
        this.llContainer = llContainer;
        this.divider = divider;
        this.itemInvite = itemInvite;
        this.itemCache = itemCache;
        this.itemNight = itemNight;
        this.itemUpdate = itemUpdate;
        this.itemAbout = itemAbout;
        this.itemShare = itemShare;
        this.itemSetting = itemSetting;
        this.itemLogout = itemLogout;
    }

    @androidx.annotation.NonNull
    public static MineBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot to the four-argument overload, so one path reaches
        // inflateInternal with fg_mine_7.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static MineBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the returned view tree is detached and the caller attaches
        // getRoot().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static MineBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (MineBinding5)inflateInternal(inflater, R.layout.fg_mine_7, null, false, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static MineBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds because fg_mine_7 maps to this binding type.
        return (MineBinding5)inflateInternal(inflater, R.layout.fg_mine_7, root, attachToRoot, bindingComponent);
    }
    public static MineBinding5 bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineBinding5 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view must come from fg_mine_7 for the cast to this type to succeed.
        return (MineBinding5)bind(bindingComponent, view, R.layout.fg_mine_7);
    }

    //getters
    @androidx.annotation.Nullable
    public MineViewModel getViewModel() {
        // Null until setViewModel has stored a MineViewModel.
        return mViewModel;
    }

    /**
     * Has no body here; the implementing subclass decides how the model is kept and when the views
     * change.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable MineViewModel ViewModel);

}
