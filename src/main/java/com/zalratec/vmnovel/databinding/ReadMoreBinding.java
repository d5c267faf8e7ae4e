package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

/**
 * Abstract binding for the it_readmore layout, holding twelve view references and a bindable
 * CommonViewModel variable, while a concrete subclass supplies setViewModel. The static bind and
 * inflate overloads all route to ViewDataBinding with R.layout.it_readmore. They fill in the
 * default component when the caller gives none and cast the result to this type.
 */
public abstract class ReadMoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final CardView cardContent;
    @NonNull
    public final View viewDivider;

    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textAction;
    @NonNull
    public final TextView textStatus;

    /**
     * Backing field for the layout variable; getCommonVM returns it, and being protected it can be
     * assigned by a subclass.
     */
    @Bindable
    protected CommonViewModel commonVM;

    /**
     * Parameters come in a different order than the field declarations, with imageLeft and
     * layoutContainer first. A subclass must pass views in this parameter order, or the final
     * fields point at the wrong views.
     */
    protected ReadMoreBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageLeft, LinearLayout layoutContainer, ImageView imageRight, TextView textTitle, TextView textSubtitle, TextView textCount, TextView textAction, TextView textStatus, TextView textDesc, TextView textLabel, CardView cardContent, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.imageLeft = imageLeft;
        this.layoutContainer = layoutContainer;
        this.imageRight = imageRight;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textCount = textCount;
        this.textAction = textAction;
        this.textStatus = textStatus;
        this.textDesc = textDesc;
        this.textLabel = textLabel;
        this.cardContent = cardContent;
        this.viewDivider = viewDivider;
    }

    public static ReadMoreBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view tree instead of inflating one, using the given component.
     */
    @Deprecated
    public static ReadMoreBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (ReadMoreBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.it_readmore);
    }

    @NonNull
    public static ReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout under root; when attachToRoot is false, root only supplies layout
     * parameters.
     */
    @Deprecated
    @NonNull
    public static ReadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ReadMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.it_readmore, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to add the root view
     * somewhere.
     */
    @Deprecated
    @NonNull
    public static ReadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ReadMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.it_readmore, null, false, bindingComponent);
    }

    /**
     * Abstract here; the subclass decides how the view model is stored and bound.
     */
    public abstract void setViewModel(@Nullable CommonViewModel vm);

    /**
     * Null until a view model has been assigned.
     */
    @Nullable
    public CommonViewModel getCommonVM() {
        return commonVM;
    }
}
