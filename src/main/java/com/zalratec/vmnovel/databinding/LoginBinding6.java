/*
 * Binds the login layout to a LoginViewModel without any binding expressions. The constructor
 * resolves the eight views and clears the root container's tag, and the view model is only stored.
 * With zero observable slots, onFieldChange never reports a change and executeBindings only clears
 * the dirty bits, so binding passes leave the views as they are.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.biquge.mianfei.reds.R;
import com.zalratec.vmnovel.ui.activity.login.LoginViewModel;

public class LoginBinding6 extends AtLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 7 are found by id; slot 0 is the root container, found through its binding
        // tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mLoginBack, 1);
        viewsWithIds.put(com.zalratec.vmnovel.R.id.tvAppName, 2);
        viewsWithIds.put(R.id.tvRegister, 3);
        viewsWithIds.put(R.id.tvLogin, 4);
        viewsWithIds.put(R.id.mTelEt, 5);
        viewsWithIds.put(R.id.mCodeEt, 6);
        viewsWithIds.put(R.id.mLoginBtn, 7);
    }
    // views
    @NonNull
    private final LinearLayout container;

    public LoginBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private LoginBinding6(DataBindingComponent BindingComponent, View root, Object[]
            bindingComponent0) {
        // 0 observable slots: nothing is registered for change tracking, which is why
        // onFieldChange always returns false.
        super(BindingComponent, root, 0,
                (EditText) bindingComponent0[6]
                , (ImageView) bindingComponent0[1]
                , (TextView) bindingComponent0[7]
                , (EditText) bindingComponent0[5]
                , (TextView) bindingComponent0[2]
                , (TextView) bindingComponent0[4]
                , (TextView) bindingComponent0[3]
        );
        this.container = (LinearLayout) bindingComponent0[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // 0x2 is the only bit used, and executeBindings clears it without touching any view.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void setLoginViewModel(@Nullable LoginViewModel loginViewModel) {
        this.mLoginViewModel = loginViewModel;
    }
}
