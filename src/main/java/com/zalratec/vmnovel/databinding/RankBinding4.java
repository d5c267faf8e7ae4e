/*
 * Binds a rank screen made of an included no-network layout (held as toolbar), a MagicIndicator
 * and a ViewPager. The included binding is registered as a contained binding under local id 0. Its
 * changes therefore reach onFieldChange, and lifecycle owner, pending state, invalidation and
 * execution are all forwarded to it. The adapter and view-model setters only store their values
 * and schedule nothing.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankBinding4 extends RankBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    static {
        // Four slots, with vw_no_net included into the root (index 0) at slot 1. The magic
        // indicator and view pager are found by id in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"vw_no_net"}, new int[]{1}, new int[]{R.layout.vw_no_net});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.magicIndicator, 2);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.viewPager, 3);
    }
    public RankBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _flag = false;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            // BR.adapter is routed to setItemBinding; an object that is not a
            // BindingRecyclerViewAdapter fails at the cast.
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
            _flag = true;
        } else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((RankViewModel) variable);
            _flag = true;
        }
        return _flag;
    }

    @Override
    public void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding) {
        this.itemBinding = itemBinding;
    }

    @Override
    public void setViewModel(@Nullable RankViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedNoNet((NoNetBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedNoNet(NoNetBinding includedNoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private RankBinding4(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // The 1 passed to the base class is the single observable slot used by the included
        // binding.
        super(bindingComponent, view, 1, (NoNetBinding) objs[1], (MagicIndicator) objs[2], (ViewPager) objs[3]);
        // Links the included binding to this one as its parent, so its rebind requests go through
        // this binding.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (RelativeLayout) objs[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included layout's pending bindings in the same pass, after this binding's own
        // mask is cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
