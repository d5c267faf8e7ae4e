/*
 * Gives typed access to the fg_mine_3 layout: an ImageView, a CircleView, three container layouts
 * and seven MineItemView entries, plus a @Bindable MineViewModel. Instances come from the static
 * bind or inflate overloads, which end in ViewDataBinding calls for that layout id. The shorter
 * overloads only add the default component. setViewModel is abstract, so the subclass owns storing
 * the model and updating the views.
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

public abstract class MineBinding10 extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    /**
     * Typed as the app's CircleView rather than a platform widget, so any casts elsewhere must use
     * that type.
     */
    @NonNull
    public final CircleView circleAvatar;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final MineItemView itemAbout;

    @NonNull
    public final MineItemView itemFeedback;

    @NonNull
    public final MineItemView itemHistory;

    @NonNull
    public final MineItemView itemLogout;

    @NonNull
    public final MineItemView itemOrders;

    @NonNull
    public final MineItemView itemSettings;

    @NonNull
    public final MineItemView itemWallet;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final LinearLayout profileLayout;

    @Bindable
    protected MineViewModel viewModel;

    /**
     * The argument order does not match the field declaration order. Here the second argument is
     * profileLayout and the CircleView third becomes circleAvatar. The seven MineItemView
     * arguments run orders, wallet, history, feedback, settings, about, logout. Since all seven
     * share one type, putting any two in the wrong order compiles but swaps which item each field
     * points to.
     */
    protected MineBinding10(Object bindingComponent, View view, int localFieldCount, ImageView avatarImage, LinearLayout profileLayout, CircleView circleView, RelativeLayout headerLayout, LinearLayout menuLayout, MineItemView itemOrders, MineItemView itemWallet, MineItemView itemHistory, MineItemView itemFeedback, MineItemView itemSettings, MineItemView itemAbout, MineItemView itemLogout) {
        super(bindingComponent, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.profileLayout = profileLayout;
        this.circleAvatar = circleView;
        this.headerLayout = headerLayout;
        this.menuLayout = menuLayout;
        this.itemOrders = itemOrders;
        this.itemWallet = itemWallet;
        this.itemHistory = itemHistory;
        this.itemFeedback = itemFeedback;
        this.itemSettings = itemSettings;
        this.itemAbout = itemAbout;
        this.itemLogout = itemLogout;
    }

    public static MineBinding10 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineBinding10 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view by the fg_mine_3 layout id. The component may be null.
        return (MineBinding10) ViewDataBinding.bind(bindingComponent, view, R.layout.fg_mine_3);
    }

    @NonNull
    public static MineBinding10 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineBinding10 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineBinding10 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The root is inflated detached, so no parent layout parameters apply.
        return (MineBinding10) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fg_mine_3, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MineBinding10 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // Passes the caller's parent and attach flag through unchanged.
        return (MineBinding10) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fg_mine_3, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public MineViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract; the subclass decides how the model is stored and applied.
     */
    public abstract void setViewModel(@Nullable MineViewModel mineViewModel);
}
