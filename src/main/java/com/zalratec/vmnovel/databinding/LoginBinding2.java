/*
 * Holds typed references to the eleven views of a login layout plus a LoginViewModel field, but
 * binds no expressions. setViewModel only stores the view model, without setting a dirty bit or
 * requesting a rebind. invalidateAll sets bit 2, and executeBindings just clears the mask, so
 * hasPendingBindings turns false after one pass.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.ui.activity.login.LoginViewModel;

public class LoginBinding2 extends AtLogin2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Filled in the static block with ten ids mapped to slots 1–10; slot 0 is the root layout.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Begins as -1, so hasPendingBindings is true until the first pass, even before the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    static {
        includes = null;
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(com.biquge.mianfei.reds.R.id.mLoginBack, 1);
        ids.put(com.biquge.mianfei.reds.R.id.tvTitle, 2);
        ids.put(com.biquge.mianfei.reds.R.id.mTelEt, 3);
        ids.put(com.biquge.mianfei.reds.R.id.mCodeEt, 4);
        ids.put(com.biquge.mianfei.reds.R.id.llSureAgain, 5);
        ids.put(com.biquge.mianfei.reds.R.id.etSurePsd, 6);
        ids.put(com.biquge.mianfei.reds.R.id.mLoginBtn, 7);
        ids.put(com.biquge.mianfei.reds.R.id.tvRegister, 8);
        ids.put(com.biquge.mianfei.reds.R.id.checkbox, 9);
        ids.put(com.biquge.mianfei.reds.R.id.tvTip, 10);
    }

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _flag = false;
        // Only BR.viewModel is accepted; any other id returns false.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            _flag = true;
        }
        return _flag;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // Slots are passed in the base class's parameter order, not in slot order. objs[0], the
        // root, is phoneLayout, the only view whose tag is cleared here.
        super(bindingComponent, view, 0, (CheckBox) objs[9], (EditText) objs[6], (LinearLayout) objs[0], (LinearLayout) objs[5], (EditText) objs[4], (ImageView) objs[1], (TextView) objs[7], (EditText) objs[3], (TextView) objs[8], (TextView) objs[10], (TextView) objs[2]);
        this.phoneLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view is written here; clearing the mask is the whole effect of a pass.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
