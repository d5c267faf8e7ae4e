/*
 * Binds the at_login_4 layout, exposing seven views as final fields (account and code inputs, a
 * clear icon, and submit, register, forgot and agreement texts) plus a bindable LoginViewModel.
 * Its accessors are named getLoginViewModel and setLoginViewModel, not getViewModel and
 * setViewModel as in the other login bindings. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.at_login_4. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.login.LoginViewModel;

public abstract class AtLogin4Binding extends ViewDataBinding {

    @NonNull
    public final EditText editAccount;
    @NonNull
    public final EditText editCode;
    @NonNull
    public final ImageView imageClear;
    @NonNull
    public final TextView textAgreement;
    @NonNull
    public final TextView textForgot;
    @NonNull
    public final TextView textRegister;
    @NonNull
    public final TextView textSubmit;
    /**
     * Read through getLoginViewModel; it stays null until setLoginViewModel is called.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;

    /**
     * The parameter order (account, clear icon, submit, code, register, forgot, agreement) differs
     * from the field declaration order above. Callers must follow this constructor's order,
     * because swapping two views of the same type would still compile.
     */
    protected AtLogin4Binding(Object bindingComponent, View root, int localFieldCount
            , EditText editAccount
            , ImageView imageClear
            , TextView textSubmit
            , EditText editCode
            , TextView textRegister
            , TextView textForgot
            , TextView textAgreement
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editAccount = editAccount;
        this.imageClear = imageClear;
        this.textSubmit = textSubmit;
        this.editCode = editCode;
        this.textRegister = textRegister;
        this.textForgot = textForgot;
        this.textAgreement = textAgreement;
    }

    @NonNull
    public static AtLogin4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload, so the layout id
        // is fixed in one place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AtLogin4Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, by way of the deprecated two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AtLogin4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the new tree to root immediately; false only uses root for layout
        // parameters.
        return (AtLogin4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.at_login_4, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AtLogin4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AtLogin4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.at_login_4, null, false, bindingComponent);
    }

    public static AtLogin4Binding bind(@NonNull View view) {
        // Wraps a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtLogin4Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast narrows the generic ViewDataBinding.bind result to this type.
        return (AtLogin4Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.at_login_4);
    }

    /**
     * Abstract, so a subclass decides how storing the model updates the bound views.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }
}
