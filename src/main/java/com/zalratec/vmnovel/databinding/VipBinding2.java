/*
 * Binds a VIP screen to a VipVM, covering three RecyclerViews fed from three observable lists, a
 * subtitle text, a text for the name and title, and a clickable footer. Each of the six observed
 * values has its own local field id and dirty bit, while the view model and a full rebind have
 * bits of their own. executeBindings copies and clears the bits, then re-reads only the groups
 * whose own bit, the view-model bit or the full-rebind bit is set. It re-registers listeners on
 * those observables, then pushes each value to its views under the same masks. Layout managers are
 * installed only on a full rebind.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VipBinding2 extends AtVip4Binding {

    @NonNull
    private final RecyclerView firstRecyclerView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RecyclerView thirdRecyclerView;
    @NonNull
    private final RecyclerView secondRecyclerView;
    @NonNull
    private final LinearLayout footerLayout;

    /**
     * With no includes, hasPendingBindings and invalidateAll only have this binding's own flags to
     * handle.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 and 8 are filled by view id; the other slots of the nine are filled from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.titleView, 7);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.tvProtocol, 8);
    }

    // Bits 0x1-0x20 mark the observed fields, 0x80 the view model, 0x100 a full rebind
    private long mDirtyFlags = -1;

    public VipBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local field ids, 0 to 5, dispatched in onFieldChange.
        super(bindingComponent, root, 6
                , (NestedScrollView) bindings[0]
                , (TitleView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
        );
        // Slots 1, 2 and 4 are the RecyclerViews, slot 3 is the text showing the subtitle and slot
        // 6 is the footer.
        this.firstRecyclerView = (RecyclerView) bindings[1];
        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView = (RecyclerView) bindings[2];
        this.secondRecyclerView.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.thirdRecyclerView = (RecyclerView) bindings[4];
        this.thirdRecyclerView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.scrollView.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        // Called last, once every view field is set, because the first pass writes to all of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every inner mask in executeBindings includes 0x100, so this runs every branch,
            // including the layout managers that only 0x100 selects.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id matches an updateRegistration call in executeBindings: 0 name, 1 first list, 2
        // second list, 3 subtitle, 4 title, 5 third list; the handlers set bits 0x1 to 0x20 in
        // that same order.
        switch (localFieldId) {
            case 0 :
                return onChangeNameField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFirstList((ObservableList) object, fieldId);
            case 2 :
                return onChangeSecondList((ObservableList) object, fieldId);
            case 3 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeThirdList((ObservableList<VipVM.VipCouponsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameField(ObservableField<String> NameField, int fieldId) {
        // Only field id 0 marks the value dirty; other ids return false so no rebind is requested,
        // and the five handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstList(ObservableList FirstList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondList(ObservableList SecondList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(ObservableField<String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdList(ObservableList<VipVM.VipCouponsModel> ThirdList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // Variable ids: 1 is the adapter, 2 the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the adapter or the view model returns false.
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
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
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.adapter = Adapter;
    }
    @Override
    public void setViewModel(@Nullable VipVM ViewModel) {
        // Bit 0x80 is in every inner mask, so a new view model makes the next pass re-read and
        // re-register all six values and the commands.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a change arriving mid-pass sets
        // a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        VipVM viewModel = this.viewModel;
        ObservableField<String> nameField = null;
        String name = null;
        ItemBinding firstItemBinding = null;
        ObservableList firstList = null;
        ItemBinding secondItemBinding = null;
        ObservableList secondList = null;
        ItemBinding thirdItemBinding = null;
        ObservableList thirdList = null;
        ObservableField<String> subtitleField = null;
        String subtitle = null;
        ObservableField<String> titleField = null;
        String title = null;
        BindingCommand<View> viewStyleCommand = null;
        BindingCommand<View> backCommand = null;
        BindingCommand<View> footerCommand = null;
        BindingCommand<View> titleCommand = null;

        // For example, if only the title field changed, the flags are 0x10, so only the 0x190
        // group reads anything and only the final setTextClickCommand call runs; the other locals
        // stay null, but their setters are skipped because their masks miss.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        nameField = viewModel.getName();
                    }
                // This registers even when the field is null, which removes the listener from any
                // earlier name field; the five calls below work the same way.
                updateRegistration(0, nameField);


                    if (nameField != null) {
                        // read viewModel.getName().get()
                        name = nameField.get();
                    }
            }
            // Commands have no observed bit, so they are re-read only for a new view model or a
            // full rebind, and they stay null when the view model is null.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                viewStyleCommand = viewModel.getViewStyleCommand();
                backCommand = viewModel.getBackCommand();
                footerCommand = viewModel.getFooterCommand();
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        titleCommand = viewModel.getTitleCommand();
                        // read viewModel.getTitleField()
                        titleField = viewModel.getTitleField();
                    }
                // The title command is read alongside the title field, so a title change sends
                // both to primaryText again.
                updateRegistration(4, titleField);


                    if (titleField != null) {
                        // read viewModel.getTitleField().get()
                        title = titleField.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFirstItemView()
                        firstItemBinding = viewModel.getFirstItemView();
                        // read viewModel.getFirstList()
                        firstList = viewModel.getFirstList();
                    }
                updateRegistration(1, firstList);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSecondList()
                        secondList = viewModel.getSecondList();
                        // read viewModel.getSecondItemView()
                        secondItemBinding = viewModel.getSecondItemView();
                    }
                updateRegistration(2, secondList);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubtitleField()
                        subtitleField = viewModel.getSubtitleField();
                    }
                updateRegistration(3, subtitleField);


                    if (subtitleField != null) {
                        // read viewModel.getSubtitleField().get()
                        subtitle = subtitleField.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getThirdItemView()
                        thirdItemBinding = viewModel.getThirdItemView();
                        // read viewModel.getThirdList()
                        thirdList = viewModel.getThirdList();
                    }
                updateRegistration(5, thirdList);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // viewStyleCommand goes to the first two RecyclerViews, backCommand to the third,
                // and footerCommand to the footer layout.
                BindingAdapters.onClickCommand(this.firstRecyclerView, viewStyleCommand);
                BindingAdapters.onClickCommand(this.secondRecyclerView, viewStyleCommand);
                BindingAdapters.onClickCommand(this.thirdRecyclerView, backCommand);
                BindingAdapters.onClickCommand(this.footerLayout, footerCommand);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // The first RecyclerView gets a three-column grid, and the other two get linear
                // layout managers.
                RecyclerViewBindingAdapter.setLayoutManager(this.firstRecyclerView, LayoutManagers.grid(3));
                RecyclerViewBindingAdapter.setLayoutManager(this.secondRecyclerView, LayoutManagers.linear());
                RecyclerViewBindingAdapter.setLayoutManager(this.thirdRecyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x184L) != 0) {
                // Masks follow the data rather than the view: the first RecyclerView shows the
                // second list, so it uses that list's bit 0x4.
                BindingRecyclerViewAdapters.setAdapter(this.firstRecyclerView, secondItemBinding, secondList, null, null, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                // The second RecyclerView shows the third list, whose bit is 0x20.
                BindingRecyclerViewAdapters.setAdapter(this.secondRecyclerView, thirdItemBinding, thirdList, null, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                // The subtitle value goes to titleText; a null field or view model gives null
                // text.
                TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                // The third RecyclerView shows the first list, whose bit is 0x2.
                BindingRecyclerViewAdapters.setAdapter(this.thirdRecyclerView, firstItemBinding, firstList, null, null, null, null);
        }
        // When only the name field changed (flags 0x1), this call runs and the title call below is
        // skipped.
        if ((dirtyFlags & 0x181L) != 0) {
                TextViewBindingAdapter.setText(this.primaryText, name);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                // On a full rebind this runs after the name text set on the same primaryText.
                BindingAdapters.setTextClickCommand(this.primaryText, titleCommand, false, title);
        }
    }
}
