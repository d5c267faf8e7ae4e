/*
 * Binds one row of the it_catalog layout, two text views and a divider, to a
 * DetailViewModel.ChapterItemViewModel. Each inflate overload and bind names the same layout id,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent(). The view
 * references are fixed at construction, and the item view model is written through the abstract
 * setter that a concrete subclass provides.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

public abstract class CatalogBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final TextView tvChapter;
    @androidx.annotation.NonNull
    public final TextView tvSize;
    /**
     * Typed as a plain View, so only generic View properties such as visibility or background are
     * reachable through it.
     */
    @androidx.annotation.NonNull
    public final View divider;

    // variables
    @androidx.databinding.Bindable
    protected DetailViewModel.ChapterItemViewModel mViewModel;

    /**
     * Receives the views in the order tvChapter, tvSize, divider; the factories never call it
     * directly but go through inflateInternal or bind.
     */
    protected CatalogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvChapter
        , TextView tvSize
        , View divider
        ) {
        // The base class is set up first so that the root and component are in place before the
        // view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChapter = tvChapter;
        this.tvSize = tvSize;
        this.divider = divider;
    }

    @androidx.annotation.NonNull
    public static CatalogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot; a list adapter would usually pass the parent with false
        // so the row keeps its layout params without being added twice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static CatalogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent the row is detached and its root gets no layout params from a list.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static CatalogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Same layout id as the other factories, so every creation path yields a binding for
        // it_catalog.
        return (CatalogBinding)inflateInternal(inflater, R.layout.it_catalog, null, false, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static CatalogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (CatalogBinding)inflateInternal(inflater, R.layout.it_catalog, root, attachToRoot, bindingComponent);
    }
    public static CatalogBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CatalogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view passed in must come from it_catalog for the cast to this type to hold.
        return (CatalogBinding)bind(bindingComponent, view, R.layout.it_catalog);
    }

    //getters
    @androidx.annotation.Nullable
    public DetailViewModel.ChapterItemViewModel getViewModel() {
        // Returns null until setViewModel has stored a chapter item.
        return mViewModel;
    }

    /**
     * Has no body here; a concrete subclass decides how the chapter item is stored and when the
     * row's views change.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable DetailViewModel.ChapterItemViewModel ViewModel);

}
