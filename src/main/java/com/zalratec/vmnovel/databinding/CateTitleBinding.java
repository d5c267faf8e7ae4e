/*
 * Binds the it_cate_title_1 layout, keeping its single TextView and a
 * ClassifyViewModel.CateTitleItem as its one bindable variable. Static factories inflate the
 * layout or wrap an existing view. Each delegates to ViewDataBinding with that layout id and the
 * default or a given DataBindingComponent.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public abstract class CateTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    /**
     * Read by the layout's binding expressions; it is null until a title item is assigned through
     * the abstract setter.
     */
    @Bindable
    protected ClassifyViewModel.CateTitleItem viewModel;

    protected CateTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    /**
     * The concrete subclass implements this and stores the item that getViewModel returns.
     */
    public abstract void setViewModel(@Nullable ClassifyViewModel.CateTitleItem viewModel);

    @Nullable
    public ClassifyViewModel.CateTitleItem getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CateTitleBinding inflateView(@NonNull LayoutInflater inflater) {
        // getDefaultComponent yields null unless a default DataBindingComponent was registered
        // with DataBindingUtil.
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CateTitleBinding inflateViewWith(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // The parent is null and attach is false, so the caller must place the returned root view
        // into a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_cate_title_1, null, false, component);
    }

    @NonNull
    public static CateTitleBinding inflateViewInto(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewIntoWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CateTitleBinding inflateViewIntoWith(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params even when attachToRoot is false; true also adds
        // the inflated view to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.it_cate_title_1, root, attachToRoot, component);
    }

    public static CateTitleBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CateTitleBinding bindViewWith(@NonNull View view,
                                                @Nullable Object component) {
        // Resolves the binding for a view already inflated from it_cate_title_1, the same layout
        // the inflate factories use.
        return (CateTitleBinding) ViewDataBinding.bind(component, view, R.layout.it_cate_title_1);
    }
}
