/*
 * Wraps the at_login_2 layout, which has eleven views covering the account, password and code
 * inputs, a remember checkbox, the phone and third-party sections and the link texts. It also
 * carries a bindable LoginViewModel. The static bind and inflate methods funnel into
 * ViewDataBinding with R.layout.at_login_2, and the short overloads supply the default binding
 * component. Callers get the views through public final fields and set the model through the
 * abstract setViewModel.
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.login.LoginViewModel;

public abstract class AtLogin2Binding extends ViewDataBinding {
  /**
   * Null until a model is set through setViewModel; getViewModel returns this field as it is.
   */
  @Bindable
  protected LoginViewModel viewModel;

  @NonNull
  public final CheckBox rememberCheck;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView agreementText;

  /**
   * Each view argument is copied into the final field of the same name. Because the fields are
   * final, this constructor is the only place they can be set, so the argument order here is the
   * contract for any subclass.
   */
  protected AtLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox rememberCheck, EditText accountInput, LinearLayout phoneLayout,
      LinearLayout thirdPartyLayout, EditText passwordInput, ImageView eyeIcon,
      TextView loginButton, EditText codeInput, TextView registerText, TextView forgotText,
      TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rememberCheck = rememberCheck;
    this.accountInput = accountInput;
    this.phoneLayout = phoneLayout;
    this.thirdPartyLayout = thirdPartyLayout;
    this.passwordInput = passwordInput;
    this.eyeIcon = eyeIcon;
    this.loginButton = loginButton;
    this.codeInput = codeInput;
    this.registerText = registerText;
    this.forgotText = forgotText;
    this.agreementText = agreementText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default component and delegates to the deprecated overload, so both paths bind
   * against at_login_2.
   */
  public static AtLogin2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtLogin2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing view hierarchy instead of inflating a new one, and casts the result to
    // this binding type.
    return (AtLogin2Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.at_login_2);
  }

  @NonNull
  public static AtLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the views are inflated detached and the root element's layout parameters get
    // no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AtLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; root can provide layout parameters even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AtLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root as part of this call.
    return (AtLogin2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.at_login_2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AtLogin2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (AtLogin2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.at_login_2, null, false, bindingComponent);
  }
}
