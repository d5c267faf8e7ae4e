/*
 * Binds the rank page to a RankViewModel: the view model's observable list and item binding feed a
 * RecyclerView with a linear layout manager, and an included no-network layout is carried as the
 * child binding titleBar. A list change (field 0, bit 0x1), a new view model (0x8) or
 * invalidateAll (0x10) makes executeBindings rebuild the adapter, while the layout manager is set
 * only on 0x10. The child binding is kept in step: the lifecycle owner, the pending check,
 * invalidation and execution are all forwarded to it.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

/**
 * Data binding for the rank page layout, which includes the no-network view.
 */
public class RankBinding7 extends RankBinding6 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Root slot 0 includes vw_no_net, whose binding lands in slot 2; llTop and title are found
        // by id into slots 3 and 4, giving five slots in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"vw_no_net"}, new int[]{2}, new int[]{R.layout.vw_no_net});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.llTop, 3);
        VIEWS_WITH_IDS.put(R.id.title, 4);

    }


    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;

    public RankBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root,
                        5, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Field 1 is the included titleBar binding; its change sets 0x2.
     */
    private boolean onNoNetChanged(NoNetBinding NoNetBinding, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onListChanged(ObservableList list, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        this.titleBar.setLifecycleOwner(owner);
    }

    /**
     * Id 1 routes to setAdapter and id 2 to setViewModel; other ids return false, and an item of
     * the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int bindId, @Nullable final Object item) {
        if (1 == bindId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) item);
            return true;
        } else if (2 == bindId) {
            setViewModel((RankViewModel) item);
            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }

        }
        // Pending also counts when only the included binding has work, since executeBindings runs
        // it too.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x10, the one bit that also sets the layout manager, then invalidates the child so
     * that both rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int idFrom) {
        switch (fieldId) {
            case 0:
                return onListChanged((ObservableList) object, idFrom);
            case 1:
                return onNoNetChanged((NoNetBinding) object, idFrom);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RankViewModel viewModel = this.viewModel;
        // 0x19 is list change 0x1, new view model 0x8 and invalidation 0x10. With no view model,
        // list and item binding stay null, and updateRegistration(0, null) drops the old list
        // listener.
        long listDirty = dirtyFlags & 0x19L;
        ObservableList list = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding rankItemViewModelItemBinding;

        if (listDirty != 0L) {
            if (viewModel != null) {
                list = viewModel.getObservableList();
                rankItemViewModelItemBinding = viewModel.getItemBinding();
            } else {
                rankItemViewModelItemBinding = null;
            }
            updateRegistration(0, list);
        } else {
            rankItemViewModelItemBinding = null;
            list = null;
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            // Gated only by 0x10, so a new view model or a list change keeps the existing layout
            // manager.
            RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if (listDirty != 0L) {
            // Uses the same mask as the fetch, so the adapter setter always gets the list and item
            // binding read in this pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, rankItemViewModelItemBinding, list, null, null, null, null);
        }
        // Runs the child's pending bindings in the same pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    /**
     * Only stores the adapter: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setViewModel(@Nullable RankViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    private RankBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable ids: the list (0) and titleBar (1).
        super(bindingComponent, root, 2
                , (NoNetBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (TextView) bindings[4]
        );
        // Makes titleBar a child of this binding before invalidateAll, which then invalidates it
        // along with this one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
