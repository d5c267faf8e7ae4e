/*
 * Binds the it_player_listen_more layout to a PlayerDetailVM.ListenMoreVM and exposes no view
 * fields, so the layout is reached through the binding's root and its expressions. The model is
 * stored by the abstract setListenMoreVM, which a concrete subclass provides, and getListenMoreVM
 * returns it unchanged. The static bind and inflate overloads all end in ViewDataBinding calls
 * keyed by R.layout.it_player_listen_more, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalratec.vmnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.detail.PlayerDetailVM;

public abstract class PlayerListenMoreBinding extends ViewDataBinding {
  @Bindable
  protected PlayerDetailVM.ListenMoreVM listenMoreVM;

  /**
   * No view references are taken, so only the component, the root and the observed-field count
   * reach the superclass.
   */
  protected PlayerListenMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListenMoreVM(@Nullable PlayerDetailVM.ListenMoreVM listenMoreVM);

  @Nullable
  public PlayerDetailVM.ListenMoreVM getListenMoreVM() {
    // Null until the setter runs, and that includes the moment right after bind or inflate
    // returns.
    return listenMoreVM;
  }

  public static PlayerListenMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerListenMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PlayerListenMoreBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.it_player_listen_more);
  }

  @NonNull
  public static PlayerListenMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerListenMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerListenMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PlayerListenMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_player_listen_more, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PlayerListenMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (PlayerListenMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.it_player_listen_more, null, false, bindingComponent);
  }
}
