/*
 * Binding for the it_rank_title layout. It has no view fields of its own, so its views are reached
 * through the root that ViewDataBinding holds. Its one @Bindable property is a
 * RankViewModel.RankTitleItemVM. The static bind and inflate overloads call ViewDataBinding with
 * that layout id, the shorter ones adding the default component, and setViewModel is left abstract
 * for the subclass.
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

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

public abstract class RankTitleBinding extends ViewDataBinding {

    /**
     * A nested type of RankViewModel. It stays null until a subclass assigns it.
     */
    @Bindable
    protected RankViewModel.RankTitleItemVM viewModel;

    /**
     * Has no view arguments, so it only forwards the component, root and field count to
     * ViewDataBinding.
     */
    protected RankTitleBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static RankTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RankTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding of an existing view by the it_rank_title layout id. A null
        // component is accepted.
        return (RankTitleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.it_rank_title);
    }

    @NonNull
    public static RankTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RankTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RankTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The root is inflated with no parent and is not attached.
        return (RankTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_rank_title, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RankTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (RankTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.it_rank_title, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public RankViewModel.RankTitleItemVM getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract; the subclass supplies how the title item model reaches the views.
     */
    public abstract void setViewModel(@Nullable RankViewModel.RankTitleItemVM rankTitleItemVM);
}
