/*
 * Concrete binding for a login layout. It locates the root LinearLayout and seven id-bearing
 * views, hands those seven to AtLogin4Binding, and stores a LoginViewModel. It registers no
 * observable fields and pushes no values to views, so executeBindings only clears the dirty flags.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.biquge.mianfei.reds.R;
import com.zalratec.vmnovel.ui.activity.login.LoginViewModel;

public class LoginBinding4 extends AtLogin4Binding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mLoginBack, 1);
    // tvAppName's id comes from com.zalratec.vmnovel.R, the others from com.biquge.mianfei.reds.R.
    sViewsWithIds.put(com.zalratec.vmnovel.R.id.tvAppName, 2);
    sViewsWithIds.put(R.id.tvRegister, 3);
    sViewsWithIds.put(R.id.tvLogin, 4);
    sViewsWithIds.put(R.id.mTelEt, 5);
    sViewsWithIds.put(R.id.mCodeEt, 6);
    sViewsWithIds.put(R.id.mLoginBtn, 7);
  }

  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2.
   */
  private long dirtyFlags = -1L;

  public LoginBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Eight slots: slot 0 holds the root layout, and slots 1 to 7 come from the ids in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
        sViewsWithIds));
  }

  private LoginBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local-field count of 0 matches onFieldChange, which never reports a change.
    super(bindingComponent, root, 0
        , (EditText) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[7]
        , (EditText) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );
    // The root layout is kept here rather than passed to the superclass, and its lookup tag is
    // cleared like the others.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false.
    if (com.zalratec.vmnovel.BR.viewModel == variableId) {
      setLoginViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to bind, a pass only resets the flags so that hasPendingBindings turns false.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public void setLoginViewModel(@androidx.annotation.Nullable LoginViewModel LoginViewModel) {
    // Stores the view model without setting a dirty bit or requesting a rebind.
    this.mLoginViewModel = LoginViewModel;
  }
}
