/*
 * Binds a book card layout to a CommonViewModel. Three observable fields (a book, a title and a
 * count) and five click commands are read from the view model and pushed into the card's image
 * views, text views and root layout. Setters and change callbacks only set bits in dirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the view groups whose bits are set. Each observable is registered again by its
 * local id during that pass, so its later changes come back through onFieldChange to the matching
 * bit.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * The view fields and mViewModel are inherited. This class adds the change bookkeeping and the
 * binding pass that fills those views.
 */
public class BookCardBinding extends TopicBinding {
  /**
   * The card has no included layouts, so mapBindings gets null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These views have ids but no expressions. llTags and cardView are given slots 12 and 13 so
    // that mapBindings still puts them in the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llTags, 12);
    sViewsWithIds.put(R.id.cardView, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flags: 0x1 vmBook, 0x2 vmTitle, 0x4 vmCount, 0x8 viewModel, 0x10 rebind all
  private long dirtyFlags = -1L;
  public BookCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills a 14-slot array, indices 0 to 13, which the
    // private constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private BookCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the local field count, one for each observable registered by ids 0, 1 and 2 in
    // executeBindings. The casts are positional, so their order must match the superclass
    // constructor's parameter order.
    super(bindingComponent, root, 3
        , (CardView) bindings[13]
        , (CircleView) bindings[1]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // Once mapping is done, the tags used to locate the bound views are cleared so that they do
    // not stay on the views.
    this.circleView.setTag(null);
    this.imageView1.setTag(null);
    this.imageView2.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView1.setTag(null);
    this.textView2.setTag(null);
    this.textView3.setTag(null);
    this.textView4.setTag(null);
    this.textView5.setTag(null);
    this.textView6.setTag(null);
    this.textView7.setTag(null);
    this.textView8.setTag(null);
    // setRootTag lets later lookups from the root view find this binding. invalidateAll then
    // schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is the 0x10 bit. Every mask tested in executeBindings includes it, so every view
        // group is refreshed.
        dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a change that no binding pass has applied yet.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable id is accepted. For any other id this returns false, telling the
    // caller the variable does not belong here.
    if (com.zalratec.vmnovel.BR.viewModel == variableId) {
        setViewModel((CommonViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommonViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 is part of every mask, so a new view model refreshes all groups and registers all
        // three observables again.
        dirtyFlags |= 8;
    }
    notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These local ids match the updateRegistration calls: 0 is the book, 1 the title and 2 the
    // count. Any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeVmBook((ObservableField<Books.Book>) object, fieldId);
        case 1 :
            return onChangeVmTitle((ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeVmCount((ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmBook(ObservableField<Books.Book> VmBook, int fieldId) {
    // ObservableField.set reports with field id 0, meaning the whole value changed. Other ids
    // return false, so they do not trigger a rebind.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1;
        }
        return true;
    }

    return false;
  }
  private boolean onChangeVmTitle(ObservableField<java.lang.String> VmTitle, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2;
        }
        return true;
    }

    return false;
  }
  private boolean onChangeVmCount(ObservableField<java.lang.Integer> VmCount, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x4;
        }
        return true;
    }

    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock. A change that arrives while views are being
    // set adds fresh bits and so gets another pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        // These locals start as null or 0. With a null view model, every view receives those
        // defaults.
        java.lang.String javaLangStringGetVmBook2book_cover = null;
        java.lang.String javaLangStringGetVmBook2book_brief = null;
        int vmCountGet = 0;
        java.lang.String javaLangStringGetVmBook2author_name = null;
        com.zalratec.vmnovel.ui.commonvm.CommonViewModel vmViewModel = mViewModel;
        com.zalratec.vmnovel.data.entity.Books.Book vmBookGet = null;
        BindingCommand vmStarBg = null;
        BindingCommand vmEnd = null;
        java.lang.Integer vmCountGet1 = null;
        BindingCommand vmContinue2zhang = null;
        BindingCommand vmBook = null;
        androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.Books.Book> vmBook1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleJavaLangObjectNull = null;
        BindingCommand vmItemClick = null;
        java.lang.String javaLangStringGetVmBook2book_name = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmCount = null;
        BindingCommand vmSend = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 covers only viewModel and rebind-all, because the commands come straight from
            // the view model with no observable behind them.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (vmViewModel != null) {
                        // read viewModel.getEndBtnClick()
                        vmEnd = vmViewModel.getEndBtnClick();
                        // read viewModel.getContinue2ZhangClick()
                        vmContinue2zhang = vmViewModel.getContinue2ZhangClick();
                        // read viewModel.getStarBgBtnClick()
                        vmStarBg = vmViewModel.getStarBgBtnClick();
                        // read viewModel.getBookBtnClick()
                        vmBook = vmViewModel.getBookBtnClick();
                        // read viewModel.getSendBtnClick()
                        vmSend = vmViewModel.getSendBtnClick();
                    }
            }
            // 0x19 adds the book bit. For example, flags of 0x2 (title only) give 0x2 & 0x19 = 0,
            // so this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vmViewModel != null) {
                        // read viewModel.getVmBook()
                        vmBook1 = vmViewModel.getVmBook();
                    }
                    // Registration moves the listener to the current observable. A null observable
                    // drops the old listener, so a replaced view model's field stops reporting
                    // here.
                    updateRegistration(0, vmBook1);

                    if (vmBook1 != null) {
                        // read viewModel.vmBook.get()
                        vmBookGet = vmBook1.get();
                    }
                    if(vmBookGet != null) {
                        // read viewModel.vmBook.get().book_cover
                        javaLangStringGetVmBook2book_cover = vmBookGet.book_cover;
                        // read viewModel.vmBook.get().book_brief
                        javaLangStringGetVmBook2book_brief = vmBookGet.book_brief;
                        // read viewModel.vmBook.get().author_name
                        javaLangStringGetVmBook2author_name = vmBookGet.author_name;
                        // read viewModel.vmBook.get().book_name
                        javaLangStringGetVmBook2book_name = vmBookGet.book_name;
                    }
            }
            // 0x1a = title bit | viewModel | rebind-all. The title is read together with the item
            // click command because both feed the root layout's click.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vmViewModel != null) {
                        // read viewModel.getVmTitle()
                        vmTitle = vmViewModel.getVmTitle();
                        // read viewModel.getItemClick()
                        vmItemClick = vmViewModel.getItemClick();
                    }
                    updateRegistration(1, vmTitle);

                    if (vmTitle != null) {
                        // read viewModel.vmTitle.get()
                        vmTitleJavaLangObjectNull = vmTitle.get();
                    }
            }
            // 0x1c = count bit | viewModel | rebind-all.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vmViewModel != null) {
                        // read viewModel.getVmCount()
                        vmCount = vmViewModel.getVmCount();
                    }
                    updateRegistration(2, vmCount);

                    if (vmCount != null) {
                        // read viewModel.vmCount.get()
                        vmCountGet1 = vmCount.get();
                    }
                    // the count value is used directly as the visibility
                    vmCountGet = ViewDataBinding.safeUnbox(vmCountGet1);
            }
        }
        // The same mask as the read block. Flags of 0x1 refresh only the two cover images and
        // three book texts.
        if ((dirtyFlags & 0x19L) != 0) {
            ImageBindingUtils.ImageBindingAdapter.setImageUrl(this.circleView, javaLangStringGetVmBook2book_cover, 0);
            ImageBindingUtils.ImageBindingAdapter.setImageUrl(this.imageView1, javaLangStringGetVmBook2book_cover, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, javaLangStringGetVmBook2author_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, javaLangStringGetVmBook2book_brief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, javaLangStringGetVmBook2book_name);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null count unboxes to 0, which is View.VISIBLE, so a missing count still shows
            // this image.
            this.imageView2.setVisibility(vmCountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The title read above is passed along with the item click command, so the two are
            // always bound as a pair.
            BindingUtilsK.BindingAdapters.onClickCommand(this.rootLayout, vmItemClick, false, vmTitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each of the five text views gets one view-model command. With no view model, all
            // five receive null.
            BindingUtilsK.BindingAdapters.onTextClickCommand(this.textView4, vmSend);
            BindingUtilsK.BindingAdapters.onTextClickCommand(this.textView5, vmBook);
            BindingUtilsK.BindingAdapters.onTextClickCommand(this.textView6, vmStarBg);
            BindingUtilsK.BindingAdapters.onTextClickCommand(this.textView7, vmContinue2zhang);
            BindingUtilsK.BindingAdapters.onTextClickCommand(this.textView8, vmEnd);
        }
  }
}
