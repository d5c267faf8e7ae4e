/*
 * Wires a category screen's layout to a ClassifyViewModel, where the only live binding work is the
 * included vw_no_net layout. The constructor maps the view tree into six slots, hands the views to
 * the parent binding and then invalidates everything. mDirtyFlags records what needs work: a
 * change reported by the include sets bit 0x1, and invalidateAll sets 0x4. executeBindings clears
 * those bits and rebinds only the include, so the include's pending state also counts toward
 * hasPendingBindings.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel;
import com.zalratec.vmnovel.ui.commonViews.AutoLinefeedLayout;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public class ClassifyFragmentBinding extends FgClassify3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots are used: slot 0 is the root, and the root's include of vw_no_net puts that
        // child binding in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[] {"vw_no_net"}, new int[] {1}, new int[] {R.layout.vw_no_net});
        // Views found by id fill slots 2 to 5, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.layout, 2);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llBoyChannel, 4);
        sViewsWithIds.put(R.id.llGirlChannel, 5);
    }
    // views

    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public ClassifyFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a six-element array laid out as the two
        // static tables describe; the private constructor takes its views from that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    private ClassifyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (NoNetBinding) bindings[1]
                , (AutoLinefeedLayout) bindings[4]
                , (AutoLinefeedLayout) bindings[5]
                , (TitleView) bindings[3]
        );
        // Links the included binding to this one as its parent, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.headerInclude);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root view's tag is cleared, and setRootTag then stores this binding on the root view
        // so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first binding pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit. The include keeps its own flags, so it is
            // invalidated separately on the next line.
            mDirtyFlags = 0x4L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((ClassifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClassifyViewModel ViewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the include, is the only observed slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetState((NoNetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetState(NoNetBinding noNetState, int fieldId) {
        // fieldId 0 is the all-properties id, and only that marks bit 0x1; a change to any single
        // property is ignored.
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
        synchronized(this) {
            // The flags are cleared without being read, because the only work this pass does is
            // rebinding the include.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headerInclude);
        // batch finished
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        headerInclude.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set, or if the include still has bindings of its own
        // to run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
