/*
 * Holds typed references to a works form (name, author and two tab inputs, a tab layout, a title
 * view, an image and a submit text) plus a WorksViewModel, but binds no expressions. setViewModel
 * only stores the value, without scheduling a rebind. invalidateAll sets bit 2 and executeBindings
 * clears the mask, which keeps hasPendingBindings accurate without touching any view.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalratec.vmnovel.ui.activity.works.WorksViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public class WorksBinding extends AtWorkslistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight views are found by id into slots 1–8; slot 0 is the root RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.titleView, 1);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.et_works_name, 2);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.et_works_author, 3);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tab_tabLayout, 4);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.et_works_tab1, 5);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.et_works_tab2, 6);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.ivImg, 7);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvSubmit, 8);
    }
    public WorksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _flag = false;
        // Only BR.viewModel is accepted; other ids return false.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((WorksViewModel) variable);
            _flag = true;
        }
        return _flag;
    }

    @Override
    public void setViewModel(@Nullable WorksViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private WorksBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // The base class's parameter order differs from slot order. For example, the author input
        // (slot 3) comes before the name input (slot 2), and the root, objs[0], becomes
        // contentLayout.
        super(bindingComponent, view, 0, (EditText) objs[3], (EditText) objs[2], (EditText) objs[5], (TextView) objs[6], (ImageView) objs[7], (RelativeLayout) objs[0], (TabLayout) objs[4], (TitleView) objs[1], (TextView) objs[8]);
        this.contentLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view is written here; only the pending state is cleared.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
