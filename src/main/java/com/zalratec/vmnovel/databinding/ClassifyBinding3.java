/*
 * Abstract base binding for the fg_classify_4 layout. It holds final references to the layout's
 * views, including a nested NoNetBinding for the included bar, and a bindable ClassifyViewModel
 * that subclasses store through setViewModel. Static inflate and bind overloads create an instance
 * or attach one to an existing view. The short forms fill in DataBindingUtil's default component
 * and delegate to the forms that take a component.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public abstract class ClassifyBinding3 extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView imageView;
    @androidx.annotation.NonNull
    public final RelativeLayout container;
    @androidx.annotation.NonNull
    public final NoNetBinding includedBar;
    @androidx.annotation.NonNull
    public final LinearLayout layout;
    @androidx.annotation.NonNull
    public final RecyclerView listOne;
    @androidx.annotation.NonNull
    public final RecyclerView listTwo;
    /**
     * getViewModel returns whatever a subclass last stored here, which is null until setViewModel
     * is called.
     */
    @androidx.databinding.Bindable
    protected ClassifyViewModel mViewModel;
    @androidx.annotation.NonNull
    public final TextView textView;

    /**
     * localFieldCount is the number of observable slots the concrete subclass registers. The view
     * arguments come from that subclass's mapped bindings array.
     */
    protected ClassifyBinding3(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , RelativeLayout container
        , NoNetBinding includedBar
        , LinearLayout layout
        , RecyclerView listOne
        , RecyclerView listTwo
        , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.includedBar = includedBar;
        this.layout = layout;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.textView = textView;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable ClassifyViewModel viewModel);

    @androidx.annotation.Nullable
    public ClassifyViewModel getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.NonNull
    public static ClassifyBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ClassifyBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ClassifyBinding3 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ClassifyBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates fg_classify_4 and returns the binding for that layout. The cast
        // holds only if that binding extends ClassifyBinding3. With attachToRoot false, the view
        // is not added to root, which then only supplies layout params.
        return (ClassifyBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.fg_classify_4, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ClassifyBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Without a parent, the view is created detached and gets no parent layout params.
        return (ClassifyBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.fg_classify_4, null, false, component);
    }

    @Deprecated
    public static ClassifyBinding3 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // For a view already inflated from fg_classify_4, this attaches a binding to it instead of
        // inflating a new one.
        return (ClassifyBinding3)bind(component, view, R.layout.fg_classify_4);
    }
}
