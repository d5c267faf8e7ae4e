/*
 * Holds the views of the at_user_prefs_3 layout, a root LinearLayout, a TextView and a TitleView,
 * and one bindable UserPrefsVM. The inflate and bind overloads all use that layout id, and the
 * ones without a component fall back to DataBindingUtil.getDefaultComponent(). The view fields are
 * fixed at construction. The view model is written only by the abstract setter of a concrete
 * subclass and read back through getViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

/**
 * Abstract, so it is created only through the static factories below.
 */
public abstract class UserPrefsBinding3 extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final LinearLayout llRoot;
    /**
     * Separate from titleView, which is a custom TitleView; this field is a plain TextView.
     */
    @androidx.annotation.NonNull
    public final TextView tvTitle;
    /**
     * Typed TitleView, the same class the constructor names by its full package path.
     */
    @androidx.annotation.NonNull
    public final TitleView titleView;

    // variables
    @androidx.databinding.Bindable
    protected UserPrefsVM mViewModel;

    /**
     * Receives the root layout first, then the text view, then the title view, after the three
     * base values.
     */
    protected UserPrefsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot
        , TextView tvTitle
        , com.zalratec.vmnovel.ui.commonViews.TitleView titleView
        ) {
        // Runs the base constructor before the three final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvTitle = tvTitle;
        this.titleView = titleView;
    }

    @androidx.annotation.NonNull
    public static UserPrefsBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged; with attachToRoot true the layout is added to
        // root right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static UserPrefsBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches getRoot() itself, for example as an
        // activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static UserPrefsBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds because at_user_prefs_3 maps to this binding type.
        return (UserPrefsBinding3)inflateInternal(inflater, R.layout.at_user_prefs_3, null, false, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static UserPrefsBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (UserPrefsBinding3)inflateInternal(inflater, R.layout.at_user_prefs_3, root, attachToRoot, bindingComponent);
    }
    public static UserPrefsBinding3 bind(@androidx.annotation.NonNull View view) {
        // For a view already inflated from at_user_prefs_3, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserPrefsBinding3 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view must come from at_user_prefs_3 for the cast to this type to succeed.
        return (UserPrefsBinding3)bind(bindingComponent, view, R.layout.at_user_prefs_3);
    }

    //getters
    @androidx.annotation.Nullable
    public UserPrefsVM getViewModel() {
        // Null until setViewModel has stored a UserPrefsVM.
        return mViewModel;
    }

    /**
     * Has no body here; how the model is stored and when the views refresh is left to the
     * implementing subclass.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable UserPrefsVM ViewModel);

}
