/*
 * Connects the rank child layout to its superclass fields and manages one included no-network
 * layout as a nested binding. A bitmask marks this binding as stale. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to the nested headerBinding.
 * executeBindings only clears the mask and runs the nested binding's pending work.
 * setRankViewModel stores the model without marking anything dirty, and no pass reads from it.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

public class RankBinding5 extends FgRank6ChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the layout's 7 binding slots. The view at index 1 holds the "vw_no_net"
        // include, and that include's binding is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[] {"vw_no_net"}
                , new int[] {2}
                , new int[] {R.layout.vw_no_net});
        // Views found by id at indexes 3 to 6. Two of the ids come from an R class in another
        // package.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.mRefresh, 4);
        sViewsWithIds.put(R.id.rvRankTab, 3);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.mRecyclerView, 6);
    }

    /**
     * Bit 0x1 marks a change reported by the included binding and 0x4 marks a full refresh.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout bodyLayout;

    public RankBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RankBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local id 0, the only case in onFieldChange, for the included binding.
        super(bindingComponent, root, 1
                , (com.scwang.smartrefresh.header.WaterDropHeader) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.zalratec.vmnovel.databinding.NoNetBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                );
        this.emptyLayout.setTag(null);
        // Registers headerBinding as a child of this binding, so its rebinds are driven from this
        // one.
        setContainedBinding(this.headerBinding);
        this.bodyLayout = (android.widget.LinearLayout) bindings[0];
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, so a full refresh covers both layouts.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include also counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setRankViewModel((RankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the field: no bit is set and no rebind is requested.
     */
    @Override
    public void setRankViewModel(@Nullable RankViewModel RankViewModel) {
        this.mRankViewModel = RankViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include follows the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedNoNet((com.zalratec.vmnovel.databinding.NoNetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole nested binding changed; the method sets bit 0x1 and asks for a
     * rebind.
     */
    private boolean onChangeIncludedNoNet(com.zalratec.vmnovel.databinding.NoNetBinding IncludedNoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared without being read, because this layout writes nothing itself.
        // executeBindingsOn then runs the include's pending bindings during this pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
}
