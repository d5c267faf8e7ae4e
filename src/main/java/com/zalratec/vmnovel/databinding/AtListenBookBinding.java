/*
 * Gives typed access to the views of the at_listen_book layout and holds a bindable
 * ListenBookViewModel. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding with that layout id. The short overloads pass DataBindingUtil's default
 * component on to the deprecated overloads that take a component. Each view field is set once in
 * the constructor and never reassigned, so callers can read it right after inflation. The model
 * arrives through the abstract setViewModel, whose behaviour a concrete subclass defines.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.read.listen.ListenBookViewModel;

public abstract class AtListenBookBinding extends ViewDataBinding {
    @Bindable
    protected ListenBookViewModel viewModel;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageCover;
    @NonNull
    public final ImageView imagePlay;
    @NonNull
    public final ImageView imageNext;
    @NonNull
    public final LinearLayout layoutControls;
    @NonNull
    public final LinearLayout layoutList;
    @NonNull
    public final RecyclerView recyclerChapters;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textAuthor;
    @NonNull
    public final TextView textSummary;
    @NonNull
    public final TextView textTime;
    /**
     * Receives child views the library has already located in the inflated tree; _localFieldCount
     * tells the base class how many observable slots to reserve for listener registration.
     */
    protected AtListenBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer, ImageView imageCover, ImageView imagePlay
        , ImageView imageNext, LinearLayout layoutControls, LinearLayout layoutList
        , RecyclerView recyclerChapters, TextView textTitle, TextView textAuthor
        , TextView textSummary, TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.imageCover = imageCover;
        this.imagePlay = imagePlay;
        this.imageNext = imageNext;
        this.layoutControls = layoutControls;
        this.layoutList = layoutList;
        this.recyclerChapters = recyclerChapters;
        this.textTitle = textTitle;
        this.textAuthor = textAuthor;
        this.textSummary = textSummary;
        this.textTime = textTime;
    }
    /**
     * Abstract, so every concrete binding for this layout decides how the model is stored and
     * applied; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable ListenBookViewModel ViewModel);

    @Nullable
    public ListenBookViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static AtListenBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters, following LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtListenBookBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AtListenBookBinding bind(@NonNull View view) {
        // The view must be the root of an already inflated at_listen_book tree, otherwise the
        // library cannot map it to this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AtListenBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.at_listen_book and returns the binding the library
        // maps to that layout id, which is why the downcast to this type is needed.
        return (AtListenBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.at_listen_book, root
                , attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AtListenBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as the four-argument overload, with no parent and no attachment.
        return (AtListenBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.at_listen_book, null
                , false, component);
    }
    @Deprecated
    public static AtListenBookBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an existing view tree instead of inflating a new one; the layout id tells the
        // library which binding class to build for it.
        return (AtListenBookBinding) ViewDataBinding.bind(component, view, R.layout.at_listen_book);
    }
}
