/*
 * Holds typed references to the six views of the fg_classifyrank_5 layout plus a bindable CommonVM
 * slot, and offers static factories that either inflate that layout or attach to an already
 * inflated view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which make the actual ViewDataBinding call and cast its result to this
 * type. setCommonVM is abstract, so the object those factories return supplies it, while
 * getCommonVM only reads mCommonVM.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.commonvm.CommonVM;

public abstract class ClassifyRankBinding4 extends ViewDataBinding {

    @NonNull
    public final CheckedTextView ctvTabFirst;
    @NonNull
    public final CheckedTextView ctvTabSecond;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout rlRoot;
    /**
     * Null until something assigns it; getCommonVM returns whatever is stored here with no
     * default.
     */
    @Bindable
    protected CommonVM mCommonVM;

    /**
     * The view arguments arrive in a different order from the field declarations, and each is
     * stored in its same-named final field. localFieldCount is handed to ViewDataBinding to size
     * its observable registrations.
     */
    protected ClassifyRankBinding4(Object bindingComponent, View root, int localFieldCount
            , FrameLayout flContainer
            , ImageView ivIcon
            , RelativeLayout rlRoot
            , CheckedTextView ctvTabFirst
            , CheckedTextView ctvTabSecond
            , LinearLayout llContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.ivIcon = ivIcon;
        this.rlRoot = rlRoot;
        this.ctvTabFirst = ctvTabFirst;
        this.ctvTabSecond = ctvTabSecond;
        this.llContent = llContent;
    }

    @NonNull
    public static ClassifyRankBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassifyRankBinding4 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not attached and gets no layout params from a
        // container, so the caller must add it to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClassifyRankBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the binding created for this layout is not a
        // ClassifyRankBinding4.
        return (ClassifyRankBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.fg_classifyrank_5, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ClassifyRankBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ClassifyRankBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.fg_classifyrank_5, null, false, bindingComponent);
    }

    public static ClassifyRankBinding4 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClassifyRankBinding4 bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ClassifyRankBinding4) ViewDataBinding.bind(bindingComponent, view, R.layout.fg_classifyrank_5);
    }

    public abstract void setCommonVM(@Nullable CommonVM commonVM);

    @Nullable
    public CommonVM getCommonVM() {
        return mCommonVM;
    }
}
