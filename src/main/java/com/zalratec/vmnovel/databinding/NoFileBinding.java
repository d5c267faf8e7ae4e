/*
 * Abstract binding for the vw_no_file layout, exposing its root RelativeLayout and three TextViews
 * as final fields set once by the constructor. Every bind and inflate overload ends in a
 * ViewDataBinding entry point with R.layout.vw_no_file, using the default component when none is
 * given, and casts the result to this type.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

public abstract class NoFileBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final TextView textHint;

    /**
     * Subclasses must pass the views in this parameter order; the fields are final, so they are
     * assigned only here.
     */
    protected NoFileBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout layoutRoot, TextView textTitle, TextView textMessage, TextView textHint) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.textTitle = textTitle;
        this.textMessage = textMessage;
        this.textHint = textHint;
    }

    /**
     * Binds an already inflated view tree rather than creating one.
     */
    public static NoFileBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoFileBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (NoFileBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.vw_no_file);
    }

    /**
     * Delegates to the component overload, which inflates with no parent and does not attach.
     */
    @NonNull
    public static NoFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new views are added to root; with a null root nothing is
     * attached.
     */
    @Deprecated
    @NonNull
    public static NoFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NoFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vw_no_file, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static NoFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (NoFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vw_no_file, null, false, bindingComponent);
    }
}
