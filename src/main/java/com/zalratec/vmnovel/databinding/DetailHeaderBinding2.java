/*
 * Binds the header_detail_4 layout, a rating bar and a score text view, to a
 * DetailViewModel.HeaderItemViewModel. The static inflate and bind overloads all reach
 * inflateInternal or the base bind with that layout id, and the ones without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel; this class
 * only reads the stored model.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;

/**
 * Abstract, so an instance comes only through the factories below.
 */
public abstract class DetailHeaderBinding2 extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final RatingBar ratingBar;
    /**
     * Sits beside ratingBar; both are final and set once by the constructor.
     */
    @androidx.annotation.NonNull
    public final TextView tvScore;

    // variables
    @androidx.databinding.Bindable
    protected DetailViewModel.HeaderItemViewModel mViewModel;

    /**
     * Takes ratingBar before tvScore, after the three values every binding passes to
     * ViewDataBinding.
     */
    protected DetailHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RatingBar ratingBar
        , TextView tvScore
        ) {
        // The base constructor runs before the two view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.tvScore = tvScore;
    }

    @androidx.annotation.NonNull
    public static DetailHeaderBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static DetailHeaderBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller attaches getRoot()
        // where the header belongs.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static DetailHeaderBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds because header_detail_4 maps to this binding type.
        return (DetailHeaderBinding2)inflateInternal(inflater, R.layout.header_detail_4, null, false, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static DetailHeaderBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (DetailHeaderBinding2)inflateInternal(inflater, R.layout.header_detail_4, root, attachToRoot, bindingComponent);
    }
    public static DetailHeaderBinding2 bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DetailHeaderBinding2 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // For a view already inflated from header_detail_4; another layout's view would not match
        // this type.
        return (DetailHeaderBinding2)bind(bindingComponent, view, R.layout.header_detail_4);
    }

    //getters
    @androidx.annotation.Nullable
    public DetailViewModel.HeaderItemViewModel getViewModel() {
        // Null until setViewModel has stored a header item.
        return mViewModel;
    }

    /**
     * Has no body here; storing the header item and refreshing the rating is left to the
     * implementing subclass.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable DetailViewModel.HeaderItemViewModel ViewModel);

}
