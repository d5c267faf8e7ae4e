/*
 * The model bit 0x1 and the invalidate bit 0x2 both fall in mask 0x3, so any change rebinds every
 * view at once. setVm stores the model and schedules a pass. executeBindings then reads the
 * model's ObservableFields once, derives the cover URL and the chapter text, and writes all seven
 * views. With a local field count of 0 the fields are not observed, so a later set on one of them
 * reaches the views only when setVm or invalidateAll runs again.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel;

/**
 * Binds a book the reader recommends (it_read_commend) to a CommonViewModel: cover, name, author,
 * category, a "完结" mark for finished books and the chapter count; a tap on the card opens the book.
 */
public class ReadCommendBindingImpl extends ReadCommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider and spacer are only found by id and never bound; indexes 1 to 7 are the
        // tagged views that receive data.
        sViewsWithIds.put(R.id.viewDivider, 8);
        sViewsWithIds.put(R.id.viewSpacer, 9);
    }

    public ReadCommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 the root, 1 to 7 the tagged views, and 8 and 9 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReadCommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the card at index 1
        // comes after the text view at index 7.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (CardView) bindings[1]
            , (View) bindings[8]
            , (View) bindings[9]
            );
        this.cardView.setTag(null);
        this.ivCover.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvCategory.setTag(null);
        this.tvStatus.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies in mask 0x3, so the next pass rebinds all views from the current
                // model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            // The variable id is viewModel although the setter is setVm; either route ends in mVm.
            setVm((CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable CommonViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under BR.viewModel, the id this binding is set through, and then
        // a pass is scheduled.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once keeps the whole pass on one model, even if setVm runs meanwhile.
        CommonViewModel vm = mVm;
        BindingCommand<View> vmClickCommand = null;
        Books.Book vmBookGet = null;
        String vmBookBookCover = null;
        String vmNameGet = null;
        String vmAuthorGet = null;
        String vmTagTextGet = null;
        Integer vmStatusVisibilityGet = null;
        Integer vmChapterCountGet = null;
        String vmChapterCountText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every value stays null: the click command, cover URL, the three
            // texts and the count. tvStatus falls back to GONE.
            if (vm != null) {
                // read vm.clickCommand
                vmClickCommand = vm.getClickCommand();
                // read vm.book.get()
                vmBookGet = vm.getBook().get();
                // read vm.name.get()
                vmNameGet = vm.getName().get();
                // read vm.author.get()
                vmAuthorGet = vm.getAuthor().get();
                // read vm.tagText.get()
                vmTagTextGet = vm.getTagText().get();
                // read vm.statusVisibility.get()
                vmStatusVisibilityGet = vm.getStatusVisibility().get();
                // read vm.chapterCount.get()
                vmChapterCountGet = vm.getChapterCount().get();
            }
            // With no book the cover URL stays null; bg_book_normal is the drawable passed to
            // loadImage alongside it.
            if (vmBookGet != null) {
                // read vm.book.get().book_cover
                vmBookBookCover = vmBookGet.book_cover;
            }
            if (vmChapterCountGet != null) {
                // Example: a count of 120 gives "120章". The null check keeps a missing count as
                // null text instead of "null章".
                vmChapterCountText = vmChapterCountGet + "章";
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The command goes on the card, so a tap anywhere on the card triggers it.
            BindingUtilsK.BindingAdapters.onClickCommand(this.cardView, vmClickCommand, false, null);
            ImageBindingAdapter.loadImage(this.ivCover, vmBookBookCover, R.drawable.bg_book_normal);
            TextViewBindingAdapter.setText(this.tvTitle, vmNameGet);
            TextViewBindingAdapter.setText(this.tvAuthor, vmAuthorGet);
            TextViewBindingAdapter.setText(this.tvCategory, vmTagTextGet);
            // The boxed value is unboxed only when non-null and is used as a View visibility
            // constant, for example View.VISIBLE (0) or View.GONE (8).
            this.tvStatus.setVisibility(vmStatusVisibilityGet != null ? vmStatusVisibilityGet : View.GONE);
            TextViewBindingAdapter.setText(this.tvCount, vmChapterCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
