/*
 * Binds a classify screen layout to a ClassifyViewModel and nests an included no-network layout in
 * it. The only model-driven step is attaching the model's back command to imageView. The other
 * methods look up views and forward lifecycle owner, invalidation, pending checks and execution to
 * the included binding. In mDirtyFlags, bit 0x2 means a model was set and 0x4 a full refresh;
 * either one makes executeBindings rewire the click.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.BindingUtilsK;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;

public class FragmentClassifyBinding2 extends ClassifyBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots. The vw_no_net include is placed inside slot 1, the container, and
        // its binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"vw_no_net"}, new int[]{3}, new int[]{R.layout.vw_no_net});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 4);
        sViewsWithIds.put(R.id.title, 5);
        // rvMale and rvFemale take their ids from a separate R class and fill slots 6 and 7.
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.rvMale, 6);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.rvFemale, 7);
    }
    // views
    @NonNull
    private final ScrollView scrollRoot;

    private long mDirtyFlags = -1L;

    public FragmentClassifyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentClassifyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the included binding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (NoNetBinding) bindings[3]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[5]
        );
        this.imageView.setTag(null);
        this.container.setTag(null);
        // Links the include as a child so its changes reach onFieldChange slot 0 and its bindings
        // run with this one.
        setContainedBinding(includedBar);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers in the included layout follow the same lifecycle as this one.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((ClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClassifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so a full refresh has to be passed down explicitly.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include also counts as pending for this binding.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetState((NoNetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetState(NoNetBinding NoNetState, int fieldId) {
        // Bit 0x1 records that the include reported a change; the include refreshes its own views
        // through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        BindingCommand backCommand = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassifyViewModel viewModel = this.mViewModel;
        // 0x6 means a model was set or a full refresh is due. With a null model the click command
        // is null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    backCommand = viewModel.getBackCommand();
                }

                BindingUtilsK.BindingAdapters.onClickCommand(this.imageView, backCommand, false, null);
        }
        // Runs on every pass regardless of this binding's flags, so the include's pending bindings
        // execute in the same frame.
        executeBindingsOn(includedBar);
    }
    /* flag mapping
        flag 0 (0x1L): includedBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
