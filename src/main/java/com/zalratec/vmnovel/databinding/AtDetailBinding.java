/*
 * Base binding type for the book-detail screen. Its static inflate and bind methods pass
 * R.layout.at_detail to ViewDataBinding and cast the result to this type. The concrete subclass
 * implements setViewModel. Views inside the two includes are reached through navInclude and
 * toolbarInclude, while drawerLayout is the root itself.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Binding for at_detail: a DrawerLayout root plus two included layouts, each exposed as its own
 * binding.
 */
public abstract class AtDetailBinding extends ViewDataBinding {

    /**
     * The bindings of the included layouts are created together with this one. Use them to reach
     * views inside the includes.
     */
    @NonNull
    public final DetailMainContainerBinding navInclude;
    @NonNull
    public final DetailDrawerContainerBinding toolbarInclude;
    /**
     * The root of at_detail, the same view that getRoot() returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @Bindable
    protected DetailViewModel viewModel;

    /**
     * Arguments arrive as drawer, toolbarInclude, navInclude, unlike the field order. The two
     * include bindings have different types, so passing them swapped does not compile.
     */
    protected AtDetailBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, DetailDrawerContainerBinding toolbarInclude, DetailMainContainerBinding navInclude) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.toolbarInclude = toolbarInclude;
        this.navInclude = navInclude;
    }

    public static AtDetailBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component defaults to null when the one-argument bind is used.
     */
    @Deprecated
    public static AtDetailBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // root must come from at_detail for the cast to hold.
        return (AtDetailBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.at_detail);
    }

    @NonNull
    public static AtDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must set the root as content or
        // add it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, its layout params apply to the DrawerLayout. attachToRoot true
        // also adds the DrawerLayout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because ViewDataBinding returns the binding registered for at_detail.
        return (AtDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.at_detail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent leaves the root's layout_ attributes unapplied.
        return (AtDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.at_detail, null, false, bindingComponent);
    }

    /**
     * The concrete subclass stores the model in viewModel, and getViewModel only reads that field.
     */
    public abstract void setViewModel(@Nullable DetailViewModel vm);

    /**
     * Returns null until a model has been set.
     */
    @Nullable
    public DetailViewModel getViewModel() {
        return viewModel;
    }
}
