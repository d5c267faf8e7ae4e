/*
 * Gives typed access to the at_login layout's seven views (account and password inputs, a logo, a
 * login button and three link texts) along with a bindable LoginViewModel. Each factory routes
 * through ViewDataBinding using R.layout.at_login. The inflateInternal calls use an explicit type
 * argument instead of a cast. The model is exposed through getLoginViewModel and
 * setLoginViewModel.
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

public abstract class AtLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView agreementText;

  /**
   * Null until setLoginViewModel runs; getLoginViewModel returns it without any check.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The framework arguments go to ViewDataBinding first, and then each view is stored in its final
   * field, which is the only chance to assign them.
   */
  protected AtLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, ImageView logoImage, TextView loginButton, EditText passwordInput,
      TextView forgotPasswordText, TextView registerText, TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.logoImage = logoImage;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.forgotPasswordText = forgotPasswordText;
    this.registerText = registerText;
    this.agreementText = agreementText;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static AtLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the deprecated two-argument overload and the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root is used for layout parameters, and the tree is attached to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return AtLoginBinding directly, without a
    // cast.
    return ViewDataBinding.<AtLoginBinding>inflateInternal(inflater, R.layout.at_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AtLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AtLoginBinding>inflateInternal(inflater, R.layout.at_login, null, false, component);
  }

  public static AtLoginBinding bind(@NonNull View view) {
    // Wraps an existing view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Three arguments select the inherited ViewDataBinding.bind, so this does not recurse into the
    // two-argument overload.
    return (AtLoginBinding)bind(component, view, R.layout.at_login);
  }
}
