/*
 * Binds the file selection screen. A root RelativeLayout contains an included vw_no_file binding
 * plus a title view, a recycler view and two text views. No expressions read the view model here,
 * so a binding pass only clears the dirty flags and runs the included binding. Invalidation,
 * pending-change checks and the lifecycle owner are all passed on to the included binding, so both
 * are kept in step.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.works.FileSelectionViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public class FileSelectionBinding2 extends AtFileselectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The vw_no_file layout is included inside the view at index 0 (the root), and its binding is
    // placed in slot 1.
    sIncludes.setIncludes(0
        , new String[] {"vw_no_file"}
        , new int[] {1}
        , new int[] {R.layout.vw_no_file});
    // Views that have ids but no expressions get slots 2 to 5 so that the constructor can pass
    // them on.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.biquge.mianfei.reds.R.id.titleView, 2);
    sViewsWithIds.put(com.biquge.mianfei.reds.R.id.mRecyclerView, 3);
    sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvSubmit, 4);
    sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvFile, 5);
  }

  // dirty flags: 0x1 includedBinding, 0x4 rebind all
  private long dirtyFlags = -1L;
  public FileSelectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FileSelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, handled as id 0 in onFieldChange. The casts are positional and
    // must match the superclass parameter order.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[0]
        , (NoFileBinding) bindings[1]
        , (RecyclerView) bindings[3]
        , (TitleView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.rootLayout.setTag(null);
    // This links the included binding to this one as its containing binding.
    setContainedBinding(this.includedBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the rebind-all bit. The included binding is also invalidated so that its views
        // refresh too.
        dirtyFlags = 0x4;
    }
    this.includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A change still waiting in the included binding also counts as pending.
    if (includedBinding.hasPendingBindings()) {
        return true;
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.zalratec.vmnovel.BR.viewModel == variableId) {
        setViewModel((FileSelectionViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FileSelectionViewModel ViewModel) {
    // The view model is only stored here. No flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludedLayout((NoFileBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedLayout(NoFileBinding IncludedLayout, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1;
        }
        return true;
    }

    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The bits are discarded rather than tested, so any set bit only keeps hasPendingBindings
        // true until this runs.
        this.dirtyFlags = 0;
    }
        ViewDataBinding.executeBindingsOn(this.includedBinding);
  }


  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding is given the same lifecycle owner as this binding.
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
  }
}
