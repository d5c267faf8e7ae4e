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
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsVM;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

/**
 * Abstract base for the binding of layout at_user_prefs_2. It keeps final references to a root
 * LinearLayout, two text views and a TitleView, plus one bindable UserPrefsVM whose setter a
 * subclass implements. Every inflate and bind overload ends in ViewDataBinding with that layout
 * id. When no component is given, DataBindingUtil's default component is filled in.
 */
public abstract class UserPrefsBinding extends ViewDataBinding
{

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Views arrive in this parameter order rather than the field order, so a subclass must follow
     * it. localFieldCount is the subclass's count of observable slots.
     */
    protected UserPrefsBinding( Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView titleTextView
            , android.widget.TextView subtitleTextView
            , TitleView titleView
    )
    {
        super( bindingComponent, root, localFieldCount );
        this.rootLayout = rootLayout;

        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleView = titleView;
    }

    /**
     * Written only by the subclass's setUserPrefs, so getUserPrefs returns null until then.
     */
    @Bindable
    protected UserPrefsVM userPrefs;

    public abstract void setUserPrefs( @Nullable UserPrefsVM userPrefs );

    @Nullable
    public UserPrefsVM getUserPrefs()
    {
        return userPrefs;
    }

    @NonNull
    public static UserPrefsBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Routes to the overload that inflates with no parent, so the view is not attached
        // anywhere.
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @NonNull
    public static UserPrefsBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot )
    {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @NonNull
    public static UserPrefsBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component )
    {
        // inflateInternal builds the binding for at_user_prefs_2, and the cast expects it to be a
        // UserPrefsBinding subclass.
        return (UserPrefsBinding) ViewDataBinding.inflateInternal( inflater, R.layout.at_user_prefs_2, root, attachToRoot, component );
    }

    @Deprecated
    @NonNull
    public static UserPrefsBinding inflate( @NonNull LayoutInflater inflater, @Nullable Object component )
    {
        return (UserPrefsBinding) ViewDataBinding.inflateInternal( inflater, R.layout.at_user_prefs_2, null, false, component );
    }

    public static UserPrefsBinding bind( @NonNull View view )
    {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static UserPrefsBinding bind( @NonNull View view, @Nullable Object component )
    {
        // Binds an existing view of this layout instead of inflating a new one.
        return (UserPrefsBinding) ViewDataBinding.bind( component, view, R.layout.at_user_prefs_2 );
    }
}
