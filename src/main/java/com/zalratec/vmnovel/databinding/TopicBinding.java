/*
 * Base binding for the it_sc_topic layout. It holds a card, a circular view, two images, a linear
 * layout and eight text views as final fields, plus one bindable CommonViewModel. A concrete
 * subclass supplies setViewModel and does the actual binding. The inflate and bind overloads all
 * go through ViewDataBinding with the it_sc_topic layout id, and use DataBindingUtil's default
 * component when none is given.
 */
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
import com.zalratec.vmnovel.utils.CircleView;

public abstract class TopicBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final CircleView circleView;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;

    /**
     * Read by the subclass's bindings. getViewModel returns this field as it was last stored, and
     * it can be null.
     */
    @Bindable
    protected CommonViewModel mViewModel;

    /**
     * The views arrive already resolved, so each final field holds a non-null view for the
     * lifetime of the binding.
     */
    protected TopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, CircleView circleView, ImageView imageView1, ImageView imageView2
        , LinearLayout linearLayout, TextView textView1, TextView textView2, TextView textView3
        , TextView textView4, TextView textView5, TextView textView6, TextView textView7
        , TextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.circleView = circleView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    /**
     * Abstract so the implementation can record a dirty bit and schedule a rebind when the model
     * changes.
     */
    public abstract void setViewModel(@Nullable CommonViewModel viewModel);

    @Nullable
    public CommonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload and supplies DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // provides layout parameters.
        return ViewDataBinding.<TopicBinding>inflateInternal(inflater, R.layout.it_sc_topic, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false gives a detached view, which suits callers that add it
        // themselves.
        return ViewDataBinding.<TopicBinding>inflateInternal(inflater, R.layout.it_sc_topic, null, false, component);
    }

    public static TopicBinding bind(@NonNull View view) {
        // Binds to an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from it_sc_topic.
        return (TopicBinding)bind(component, view, R.layout.it_sc_topic);
    }
}
