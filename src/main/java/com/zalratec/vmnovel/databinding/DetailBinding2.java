/*
 * Binds a DetailViewModel to a screen made of a back image, two text views and a RecyclerView
 * list, and refreshes only the views whose inputs changed. Observable changes arrive through
 * onFieldChange, which routes each registered slot (0 list, 1 chapter info, 2 sort text, 3
 * rotation) to a handler that sets one dirty bit. setDetailViewModel and invalidateAll set broader
 * bits. executeBindings then snapshots and clears the bits, re-reads only the matching view-model
 * parts, re-registers the observables it read, and pushes the values to the views. dirtyFlags is
 * read and written under synchronized(this).
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.biquge.mianfei.reds.R;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel;
import com.zhy.android.percent.support.PercentLinearLayout;

public class DetailBinding2 extends DetailDrawerContainerBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.llLayout, 5);
  }
  /**
   * Starts at -1 so every bit is set; the constructor's invalidateAll then narrows it to 0x40.
   */
  private long dirtyFlags = -1L;

  public DetailBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // 6 is the size of the bindings array, slots 0 to 5, which the private constructor casts to
    // view types by position.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
        sViewsWithIds));
  }

  private DetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the count of observable local fields, matching slots 0 to 3 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[5]
        , (PercentLinearLayout) bindings[0]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
    );
    // The tags were needed only while mapBindings located the views; invalidateAll then schedules
    // the first full bind.
    this.imageBack.setTag(null);
    this.layoutPercent.setTag(null);
    this.rvList.setTag(null);
    this.tvTitle.setTag(null);
    this.tvCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeItems(ObservableList items, int fieldId) {
    // Any field id other than 0 is ignored and reported as no change; 0 marks bit 0x1 so the item
    // binding and list are set again.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Returns false for any id other than adapter and viewModel, so the caller knows the variable
    // was not taken.
    boolean variableSet = true;
    if (com.zalratec.vmnovel.BR.adapter == variableId) {
      setItemAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
    }
    else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
      setDetailViewModel((DetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any non-zero bit, including one left by a freshly set view model, counts as pending
        // work.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x40 alone suffices because every mask tested in executeBindings includes 0x40. A full
        // invalidation therefore refreshes every view, and it is the only path that installs the
        // layout manager.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; an unknown slot returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeItems((ObservableList) object, fieldId);
        case 1 :
            return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeSubtitle((ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeRotation((ObservableField<java.lang.Float>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<java.lang.String> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(ObservableField<java.lang.String> Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRotation(ObservableField<java.lang.Float> Rotation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        // The bits are copied and cleared under the lock, so a change that lands while views are
        // updating sets a fresh bit and gets its own pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ObservableList catalogObservableList = null;
    float rotation = 0;
    me.tatarka.bindingcollectionadapter2.ItemBinding jAdapter = null;
    java.lang.String titleGet = null;
    DetailViewModel detailViewModel = mDetailViewModel;
    java.lang.String titleField = null;
    BindingCommand<Object> clickCommandShareDg = null;
    ObservableField<java.lang.String> title = null;
    ObservableField<java.lang.String> subtitle = null;
    BindingCommand<View> listViewCommand = null;
    ObservableField<java.lang.Float> rotationField = null;

    // Example: a chapter-info change alone leaves 0x2. 0x6f & 0x2 is non-zero, the 0x61, 0x60,
    // 0x64 and 0x68 tests miss it, and only the 0x62 block re-reads chapterInfo and later sets
    // tvCount.
    if ((dirtyFlags & 0x6fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
            if (detailViewModel != null) {
                // read detailViewModel.itemBinding
                jAdapter = detailViewModel.getItemBinding();
                // read detailViewModel.catalogObservableList
                catalogObservableList = detailViewModel.getCatalogObservableList();
            }
            // Registering even a null list moves or drops the listener in slot 0, so a replaced
            // list stops marking this binding dirty.
            updateRegistration(0, catalogObservableList);
        }
        // The two commands have no registered observable, so they are re-read only when the view
        // model is set or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {
            if (detailViewModel != null) {
                // read detailViewModel.sortListenerCommand
                clickCommandShareDg = detailViewModel.getSortListenerCommand();
                // read detailViewModel.viewCatalogRv
                listViewCommand = detailViewModel.getViewCatalogRv();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (detailViewModel != null) {
                    // read detailViewModel.chapterInfo
                    title = detailViewModel.getChapterInfo();
                }
            // The field itself is registered in slot 1 before its value is read, so later set
            // calls on it mark bit 0x2.
            updateRegistration(1, title);


                if (title != null) {
                    // read detailViewModel.titleText.get()
                    titleField = title.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (detailViewModel != null) {
                    // read detailViewModel.sortTxt
                    subtitle = detailViewModel.getSortTxt();
                }
            updateRegistration(2, subtitle);


                if (subtitle != null) {
                    // read detailViewModel.sortLabel.get()
                    titleGet = subtitle.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (detailViewModel != null) {
                    // read detailViewModel.rotation
                    rotationField = detailViewModel.getRotation();
                }
            updateRegistration(3, rotationField);

            // read detailViewModel.rotation.get()
            rotation = ViewDataBinding.safeUnbox(rotationField != null ? rotationField.get() : null);
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // api target 11
        if(getBuildSdkInt() >= 11) {
            this.imageBack.setRotation(rotation);
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // The same sort command is attached to both imageBack and tvTitle, so tapping either one
      // runs it.
      BindingAdapters.onClickCommand(this.imageBack, clickCommandShareDg, false,
          null);
      BindingAdapters.replyCurrentView(this.rvList, listViewCommand);
      BindingAdapters.onClickCommand(this.tvTitle, clickCommandShareDg, false,
          null);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // Runs only under 0x40, that is, after invalidateAll, so the linear layout manager is not
        // reinstalled on each view-model change.
        RecyclerViewBindingAdapter.setLayoutManager(this.rvList, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // The item binding and the list are set together under 0x61, covering list changes, a new
      // view model and full invalidation.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvList, jAdapter, catalogObservableList
          , null, null, null, null);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // tvTitle shows the sort text (bit 0x4) and tvCount shows the chapter info (bit 0x2).
      TextViewBindingAdapter.setText(this.tvTitle, titleGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewBindingAdapter.setText(this.tvCount, titleField);
    }
  }

  @Override
  public void setItemAdapter(@androidx.annotation.Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter) {
    // Only stores the reference: no dirty bit is set and no rebind is requested.
    this.mAdapter = adapter;
  }
  @Override
  public void setDetailViewModel(@androidx.annotation.Nullable DetailViewModel DetailViewModel) {
    this.mDetailViewModel = DetailViewModel;
    synchronized(this) {
        // Bit 0x20 makes the next pass re-read every view-model part except the layout manager.
        // Listeners on BR.viewModel are notified, and requestRebind schedules the pass.
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
    super.requestRebind();
  }
}
