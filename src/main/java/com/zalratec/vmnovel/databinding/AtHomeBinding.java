/*
 * Binds the at_home layout to a HomeVM. Final fields hold the content frame, the DrawerLayout, the
 * tab bar container with its five TabView tabs, and a divider, all set once in the constructor.
 * Overloads that take no component pass DataBindingUtil's default one on. inflate ends in
 * ViewDataBinding.inflateInternal and bindView ends in ViewDataBinding.bind, both with
 * R.layout.at_home. setViewModel is abstract, and getViewModel returns the stored variable.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.HomeVM;
import com.zalratec.vmnovel.ui.activity.main.view.TabView;

/**
 * A utility class that can be used to perform data binding.
 *
 */
public abstract class AtHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout flTabContainer;
    @NonNull
    public final LinearLayout llTabs;
    @NonNull
    public final TabView tabHome;
    @NonNull
    public final TabView tabClassify;
    @NonNull
    public final TabView tabVip;
    @NonNull
    public final TabView tabMine;
    @NonNull
    public final TabView tabShelf;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    protected HomeVM viewModel;

    /**
     * All ten views are taken by position, so callers must pass them in exactly this order.
     */
    protected AtHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, DrawerLayout drawerLayout, FrameLayout flTabContainer, LinearLayout llTabs, TabView tabHome, TabView tabClassify, TabView tabVip, TabView tabMine, TabView tabShelf, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.drawerLayout = drawerLayout;
        this.flTabContainer = flTabContainer;
        this.llTabs = llTabs;
        this.tabHome = tabHome;
        this.tabClassify = tabClassify;
        this.tabVip = tabVip;
        this.tabMine = tabMine;
        this.tabShelf = tabShelf;
        this.divider = divider;
    }

    @NonNull
    public static AtHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is named bindView rather than bind, unlike the other bindings in this package. It
     * attaches to a view already inflated from at_home.
     */
    public static AtHomeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AtHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // No cast is written here; inflateInternal's generic return type is inferred from this
        // method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.at_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AtHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.at_home, null, false, component);
    }

    @Deprecated
    public static AtHomeBinding bindView(@NonNull View view, @Nullable Object component) {
        return (AtHomeBinding) ViewDataBinding.bind(component, view, R.layout.at_home);
    }

    /**
     * Stores the value that getViewModel returns, and a concrete subclass supplies the body.
     */
    public abstract void setViewModel(@Nullable HomeVM viewModel);

    @Nullable
    public HomeVM getViewModel() {
        return this.viewModel;
    }
}
