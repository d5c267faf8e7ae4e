/*
 * Binds a ranking screen's icon to the back command of a ClassifyRankVM. setViewModel sets bit 1
 * and invalidateAll sets bit 2. executeBindings checks the combined mask 0x3 and re-attaches the
 * click command, or a null command when there is no view model. No observable fields are
 * registered, so onFieldChange never asks for a rebind.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.ViewAdapter;
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankVM;

public class ClassifyRankBinding3 extends FgClassifyrank2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 2.
     */
    private long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.llTop, 2);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvBoy, 3);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvGirl, 4);
        sViewsWithIds.put(R.id.flFragment, 5);
    }
    public ClassifyRankBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _flag = false;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((ClassifyRankVM) variable);
            _flag = true;
        }
        return _flag;
    }

    @Override
    public void setViewModel(@Nullable ClassifyRankVM vm) {
        this.viewModel = vm;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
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
            // Bit 2 is distinct from the view-model bit 1, and both lie inside the 0x3 mask, so
            // either one rebinds the click.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ClassifyRankBinding3(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // objs[0], the root LinearLayout, becomes rankList. objs[1] is the rankIcon that receives
        // the click.
        super(bindingComponent, view, 0, (FrameLayout) objs[5], (ImageView) objs[1], (RelativeLayout) objs[2], (CheckedTextView) objs[3], (CheckedTextView) objs[4], (LinearLayout) objs[0]);
        this.rankIcon.setTag(null);
        this.rankList.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        BindingCommand backCommand = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClassifyRankVM vm = this.viewModel;
        // For example, mask 2 from invalidateAll with a null vm leaves backCommand null, and the
        // icon is bound with that null command.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            backCommand = vm.getBackCommand();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.rankIcon, backCommand, false, null);
        }
    }
}
