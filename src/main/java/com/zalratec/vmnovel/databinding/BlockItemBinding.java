/*
 * Binds one classify-list item. A ClassifyItemViewModel's block bean supplies an image address,
 * two texts and a click command, and these are pushed onto a card that holds an icon and two text
 * views. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, reads the view model and updates all four views
 * together. No observable fields are registered, so the views refresh only when the view model is
 * replaced or the whole binding is invalidated.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.data.entity.BlockBean;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.ImageBindingUtils;
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyViewModel.ClassifyItemViewModel;

public class BlockItemBinding extends ClassifyItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 marks a new view model and bit 1 a full invalidation. Starting at -1 sets every bit,
     * so the first executeBindings always binds.
     */
    private long mDirtyFlags = -1L;

    public BlockItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four tagged views are located in the layout, and the resulting array goes to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted and any other id returns false. A value of the
        // wrong type fails at the cast.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((ClassifyItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. The value 0x2 still passes the
            // 0x3 mask in executeBindings, so every view is rebound.
            mDirtyFlags = 1L << 1;
        }
        requestRebind();
    }

    @SuppressWarnings({"unchecked","RedundantCast"})
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setViewModel call that arrives during
        // the pass therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassifyItemViewModel viewModel = this.viewModel;
        String viewModelBlock_intro = null;
        String viewModelBlock_cover = null;
        BindingCommand<BindingAction> viewModelOnItemClickCommand = null;
        String viewModelBlock_name = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // If the view model or its block bean is null, the locals stay null and the views
                // below are bound with null values.
                if (viewModel != null) {
                    // read viewModel.getBlockBean()
                    BlockBean viewModelBlockBean = viewModel.getBlockBean();
                    // read viewModel.getOnItemClickCommand()
                    viewModelOnItemClickCommand = viewModel.getOnItemClickCommand();


                    if (viewModelBlockBean != null) {
                        // read viewModel.getBlockBean().getBlock_intro()
                        viewModelBlock_intro = viewModelBlockBean.getBlock_intro();
                        // read viewModel.getBlockBean().getBlock_cover()
                        viewModelBlock_cover = viewModelBlockBean.getBlock_cover();
                        // read viewModel.getBlockBean().getBlock_name()
                        viewModelBlock_name = viewModelBlockBean.getBlock_name();
                    }
                }
        }
        // A new view model (0x1) or a full invalidation (0x2) rebinds the image, the click command
        // and both texts at once.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingUtils.ImageBindingAdapter.loadImage(this.icon, viewModelBlock_cover, 0);
            BindingUtilsK.BindingAdapters.onClickCommand(this.cardView, viewModelOnItemClickCommand,false,null);
            TextViewBindingAdapter.setText(this.titleText, viewModelBlock_intro);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelBlock_name);

        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ClassifyItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so there is nothing to observe and no field
        // change marks this binding dirty.
        return false;
    }


    private BlockItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView)bindings[1]
                , (TextView)bindings[3]
                , (TextView)bindings[2]
        );

        // The tags used to find each view during mapping are cleared here, and setRootTag attaches
        // this binding to the root view.
        this.icon.setTag(null);
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @androidx.annotation.NonNull
    private final CardView cardView;
    static {
        // There are no included layouts and no extra views with ids, so only the tagged views are
        // mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

}
