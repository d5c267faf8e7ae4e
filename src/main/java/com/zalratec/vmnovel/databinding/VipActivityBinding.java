/*
 * Binds a VIP screen to a VipVM: text for four TextViews, click commands on two images, two
 * TextViews and the items of two RecyclerViews, and a background for a ConstraintLayout chosen by
 * a boolean flag. Nine observable values from the model are watched in local slots 0 to 8; the
 * change handler for slot n sets bit 1<<n in mDirtyFlags. setViewModel sets 0x400 and
 * invalidateAll sets 0x800, and both request a rebind. executeBindings snapshots the bits, reads
 * from the model only the values whose masks are hit, moves each slot's listener onto the value
 * just read, and then pushes the results into the matching views.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.utils.CircleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class VipActivityBinding extends AtVip2Binding  {

    /**
     * Nothing is included into this layout, so there are no child bindings to link, invalidate or
     * execute.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 10 to 13. Slot 0 is the root, and slots 1 to 9 are the
        // views handed over in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 10);
        sViewsWithIds.put(R.id.rlTitle, 11);
        sViewsWithIds.put(R.id.cvUser, 12);
        sViewsWithIds.put(R.id.tvProtocol, 13);
    }
    // views

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Its background is swapped between two drawables depending on the model's VIP flag.
     */
    @NonNull
    private final ConstraintLayout constraintLayout;
    /**
     * Shown as a two-column grid, fed by the left items and item binding, with the left list
     * command attached to its items.
     */
    @NonNull
    private final RecyclerView rvLeft;
    /**
     * Shown as a linear list, fed by the right items and item binding, with the right list command
     * attached to its items.
     */
    @NonNull
    private final RecyclerView rvRight;
    // dirty flag
    private long mDirtyFlags = -1;

    public VipActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a fourteen-element array in the slot order described above, and the
        // private constructor reads its views back from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }
    private VipActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local slots (0 to 8), one for each case in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (CircleView) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[11]
            , (NestedScrollView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the tags on the views this binding writes to, and setRootTag then stores this
        // binding on the root view.
        this.ivBack.setTag(null);
        this.ivCover.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[2];
        this.constraintLayout.setTag(null);
        this.rvLeft = (RecyclerView) bindings[5];
        this.rvLeft.setTag(null);
        this.rvRight = (RecyclerView) bindings[6];
        this.rvRight.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDesc.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-invalidate bit. Combined with 0x400 it forms the 0xc00 part of
                // every mask in executeBindings, so a full invalidate or a new view model re-reads
                // every value.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, because there is no included binding.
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
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            // The adapter id goes to setItemBinding, which only stores the adapter: no bit is set
            // and no rebind is requested.
            setItemBinding((BindingRecyclerViewAdapter) variable);
        }
        else if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((VipVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBinding(@Nullable BindingRecyclerViewAdapter ItemBinding) {
        this.itemBinding = ItemBinding;
    }
    @Override
    public void setViewModel(@Nullable VipVM ViewModel) {
        // Bit 0x400 marks a new model. Together with notifyPropertyChanged and the rebind request,
        // the next pass re-reads every value from the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order follows the registrations in executeBindings: 0 left items, 1 description
        // click argument, 2 title click argument, 3 VIP flag, 4 tag text, 5 description text, 6
        // author text, 7 title text, 8 right items.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableField((ObservableList) object, fieldId);
            case 1 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeNameField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVipFlagField((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeAuthorField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeCoverField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeTagField((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeListField((ObservableList) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only for the all-properties id (0) and returns true. Here
     * slot 0 (the left items) sets 0x1, which rebuilds rvLeft's adapter.
     */
    private boolean onChangeObservableField(ObservableList list, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the description click argument, so bit 0x2 re-reads it and re-attaches tvDesc's
     * click command.
     */
    private boolean onChangeTitleField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the title click argument, so bit 0x4 re-reads it and re-attaches tvTitle's
     * click command.
     */
    private boolean onChangeNameField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the VIP flag; bit 0x8 re-picks the ConstraintLayout background.
     */
    private boolean onChangeVipFlagField(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the tag text; bit 0x10 rewrites tvTag.
     */
    private boolean onChangeAuthorField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the description text; bit 0x20 rewrites tvDesc.
     */
    private boolean onChangeSubtitleField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the author text; bit 0x40 rewrites tvAuthor.
     */
    private boolean onChangeCoverField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the title text; bit 0x80 rewrites tvTitle.
     */
    private boolean onChangeTagField(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the right items; bit 0x100 rebuilds rvRight's adapter.
     */
    private boolean onChangeListField(ObservableList list, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // updated sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipVM viewModel = this.viewModel;
        BindingCommand<View> leftListCommand;
        BindingCommand<View> rightListCommand;
        String titleClickArg;
        ItemBinding leftItemBinding;
        Drawable vipBackground;
        String titleText;
        ObservableList rightItems;
        BindingCommand<View> titleClickCommand;
        ItemBinding rightItemBinding;
        ObservableList leftItems;
        BindingCommand<Object> coverClickCommand;
        BindingCommand<Object> backClickCommand;
        BindingCommand<View> descClickCommand;
        String descClickArg;
        String authorText;
        String tagText;
        String descText;

        // 0xdff covers every bit a handler or setter can raise (0x1 to 0x100, 0x400 and 0x800). If
        // none of them is set, every local is left null, and none of the apply checks below can
        // match either.
        if ((dirtyFlags & 0xdffL) != 0) {
            // The commands are not observable, so they are read again only when the model is
            // replaced or everything is invalidated (0xc00).
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                leftListCommand = viewModel.getLeftListCommand();
                rightListCommand = viewModel.getRightListCommand();
                coverClickCommand = viewModel.getCoverClickCommand();
                backClickCommand = viewModel.getBackClickCommand();
            } else {
                leftListCommand = null;
                rightListCommand = null;
                coverClickCommand = null;
                backClickCommand = null;
            }
            // Mask 0xc04 is slot 2's bit plus 0xc00. For example, a change to the title argument
            // sets 0x4, and 0x4 & 0xc04 is non-zero, so this block runs even though the model
            // itself is unchanged.
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> titleClickArgField;
                if (viewModel != null) {
                    titleClickCommand = viewModel.getTitleClickCommand();
                    titleClickArgField = viewModel.getTitleClickArg();
                } else {
                    titleClickArgField = null;
                    titleClickCommand = null;
                }
                // Moves slot 2's listener onto the field just read; a null field (no model) leaves
                // that slot with no listener.
                updateRegistration(2, titleClickArgField);
                titleClickArg = titleClickArgField != null ? titleClickArgField.get() : null;
            } else {
                titleClickArg = null;
                titleClickCommand = null;
            }
            // 0xd00 is slot 8's bit 0x100 plus 0xc00, so a change to the right list refreshes only
            // the right-hand adapter.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    rightItemBinding = viewModel.getRightItemBinding();
                    rightItems = viewModel.getRightItems();
                } else {
                    rightItems = null;
                    rightItemBinding = null;
                }
                updateRegistration(8, rightItems);
            } else {
                rightItems = null;
                rightItemBinding = null;
            }
            // 0xc01 works the same way for slot 0 and the left list.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    leftItems = viewModel.getLeftItems();
                    leftItemBinding = viewModel.getLeftItemBinding();
                } else {
                    leftItems = null;
                    leftItemBinding = null;
                }
                updateRegistration(0, leftItems);
            } else {
                leftItems = null;
                leftItemBinding = null;
            }
            // 0xc02 covers slot 1, the description click argument; its value is read now so the
            // click can be re-attached with it below.
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<String> descClickArgField;
                if (viewModel != null) {
                    descClickArgField = viewModel.getDescClickArg();
                    descClickCommand = viewModel.getDescClickCommand();
                } else {
                    descClickArgField = null;
                    descClickCommand = null;
                }
                updateRegistration(1, descClickArgField);
                if (descClickArgField != null) {
                    descClickArg = descClickArgField.get();
                } else {
                    descClickArg = null;
                }
            } else {
                descClickArg = null;
                descClickCommand = null;
            }
            // 0xc08 covers slot 3, the VIP flag field.
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<Boolean> vipFlagField;
                if (viewModel != null) {
                    vipFlagField = viewModel.getVipFlag();
                } else {
                    vipFlagField = null;
                }
                updateRegistration(3, vipFlagField);
                // safeUnbox turns a null field or a null value into false, so with no model or no
                // value the bg_vip_user2_no drawable is chosen.
                boolean vipFlag = ViewDataBinding.safeUnbox(vipFlagField != null ? vipFlagField.get() : null);
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (vipFlag) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The drawable is resolved through the ConstraintLayout's own context.
                vipBackground = ((vipFlag) ? (AppCompatResources.getDrawable(constraintLayout.getContext(), R.drawable.bg_vip_user2)) : (AppCompatResources.getDrawable(constraintLayout.getContext(), R.drawable.bg_vip_user2_no)));
            } else {
                vipBackground = null;
            }
            // The next four blocks follow the same pattern for slots 4 to 7: read the string
            // field, re-register the slot, and unwrap its value or use null.
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> tagTextField;
                if (viewModel != null) {
                    tagTextField = viewModel.getTagText();
                } else {
                    tagTextField = null;
                }
                updateRegistration(4, tagTextField);
                if (tagTextField != null) {
                    tagText = tagTextField.get();
                } else {
                    tagText = null;
                }
            } else {
                tagText = null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> descTextField;
                if (viewModel != null) {
                    descTextField = viewModel.getDescText();
                } else {
                    descTextField = null;
                }
                updateRegistration(5, descTextField);
                if (descTextField != null) {
                    descText = descTextField.get();
                } else {
                    descText = null;
                }
            } else {
                descText = null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> authorTextField;
                if (viewModel != null) {
                    authorTextField = viewModel.getAuthorText();
                } else {
                    authorTextField = null;
                }
                updateRegistration(6, authorTextField);
                if (authorTextField != null) {
                    authorText = authorTextField.get();
                } else {
                    authorText = null;
                }
            } else {
                authorText = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> titleTextField;
                if (viewModel != null) {
                    titleTextField = viewModel.getTitleText();
                } else {
                    titleTextField = null;
                }
                updateRegistration(7, titleTextField);
                if (titleTextField != null) {
                    titleText = titleTextField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
        } else {
            titleText = null;
            vipBackground = null;
            tagText = null;
            leftListCommand = null;
            titleClickArg = null;
            rightListCommand = null;
            coverClickCommand = null;
            leftItemBinding = null;
            leftItems = null;
            backClickCommand = null;
            descClickArg = null;
            authorText = null;
            descText = null;
            descClickCommand = null;
            rightItemBinding = null;
            rightItems = null;
            titleClickCommand = null;
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // The back and cover images and both lists get their commands again only on 0xc00;
            // with a null model each receives a null command.
            com.zalratec.vmnovel.base.binding.viewadapter.BindingUtilsK.BindingAdapters.onClickCommand(this.ivBack, backClickCommand, false, null);
            com.zalratec.vmnovel.base.binding.viewadapter.BindingUtilsK.BindingAdapters.onClickCommand(this.ivCover, coverClickCommand, false, null);
            com.zalratec.vmnovel.base.binding.viewadapter.BindingUtilsK.BindingAdapters.onItemClickCommand(this.rvLeft, leftListCommand);
            com.zalratec.vmnovel.base.binding.viewadapter.BindingUtilsK.BindingAdapters.onItemClickCommand(this.rvRight, rightListCommand);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Applied whenever the flag or the model changes, so the background follows the
            // current flag value.
            ViewBindingAdapter.setBackground(this.constraintLayout, vipBackground);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Layout managers are set only on a full invalidate (0x800). Setting a new model alone
            // (0x400) keeps them: the left list stays a two-column grid and the right list stays
            // linear.
            com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setLayoutManager(this.rvLeft, LayoutManagers.grid(2));
            com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setLayoutManager(this.rvRight, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The left adapter is rebuilt when the left list changes or on 0xc00; a null model
            // passes null items and a null item binding.
            BindingRecyclerViewAdapters.setAdapter(this.rvLeft, leftItemBinding, leftItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvRight, rightItemBinding, rightItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The title's click command is re-attached together with the current title click
            // argument read from slot 2.
            com.zalratec.vmnovel.base.binding.viewadapter.BindingUtilsK.BindingAdapters.onClickCommand(this.tvTitle, titleClickCommand, false, titleClickArg);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, descText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The description's click command is re-attached together with the current argument
            // read from slot 1.
            com.zalratec.vmnovel.base.binding.viewadapter.BindingUtilsK.BindingAdapters.onClickCommand(this.tvDesc, descClickCommand, false, descClickArg);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.tvAuthor, authorText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.tvTag, tagText);
        }
    }
}
