/*
 * Connects the mine screen's views to a MineViewModel. It keeps the views found by mapBindings and
 * records which inputs changed in a bit set. On each rebind it copies the changed values and
 * commands into those views. Setting the view model, or a change in any of four watched
 * ObservableFields, sets a bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock, re-reads only the members whose masks match, re-registers listeners on the
 * current fields and pushes text, images, visibility and click commands into the views. The
 * constructor must call invalidateAll last so the first pass binds everything.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * Binds the mine screen's views to a MineViewModel. Dirty bits 0x1 to 0x8 are the observables in
 * registration slots 0 to 3 (selfView, userInfo, islogined, userId). Bit 0x10 is the view model
 * variable and 0x20 is a full refresh.
 */
public class ActivityMineBinding extends MineFragmentBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but take no bound value, each mapped from its id to its index in the
     * bindings array; the static block fills it before any constructor runs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final TextView tvNickname;
    @NonNull
    private final TextView tvStatusOne;
    @NonNull
    private final View dividerView2;
    @NonNull
    private final TextView tvStatusTwo;

    @NonNull
    private final MineItemView mineItemFirst;
    @NonNull
    private final MineItemView mineItemSecond;
    @NonNull
    private final MineItemView mineItemThird;

    static {
        // Indices 18 to 21 sit after the bound views in slots 0 to 17, which is why mapBindings is
        // asked for 22 slots.
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.headLayout, 18);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.rl_userInfo, 19);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivMore, 20);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.divider_top, 21);
    }

    /**
     * mapBindings walks the inflated tree once and returns a 22-slot array indexed by the numbers
     * in sViewsWithIds and by the views' binding tags; the private constructor then only casts and
     * stores the entries.
     */
    public ActivityMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can watch, matching the four
        // onFieldChange cases; the remaining arguments are the views the parent class holds,
        // picked out of the array by index.
        super(bindingComponent, root, 4, (View) bindings[21], (RelativeLayout) bindings[18], (ImageView) bindings[20], (LinearLayout) bindings[4],
                (CircleView) bindings[1], (RelativeLayout) bindings[19], (LinearLayout) bindings[2], (MineItemView) bindings[12],
                (MineItemView) bindings[13], (MineItemView) bindings[15], (MineItemView) bindings[16], (MineItemView) bindings[9],
                (MineItemView) bindings[11], (MineItemView) bindings[17]);
        // Each bound view's tag is reset to null once the view has been looked up; the root is
        // then tagged with this binding by setRootTag.
        this.infoLayout.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.mineItemFirst = (MineItemView) bindings[10];
        this.mineItemFirst.setTag(null);
        this.mineItemSecond = (MineItemView) bindings[14];
        this.mineItemSecond.setTag(null);
        this.tvStatusOne = (TextView) bindings[3];
        this.tvStatusOne.setTag(null);
        this.tvNickname = (TextView) bindings[5];
        this.tvNickname.setTag(null);
        this.tvStatusTwo = (TextView) bindings[6];
        this.tvStatusTwo.setTag(null);
        this.dividerView2 = (View) bindings[7];
        this.dividerView2.setTag(null);
        this.mineItemThird = (MineItemView) bindings[8];
        this.mineItemThird.setTag(null);
        this.avatarCircle.setTag(null);
        this.menuLayout.setTag(null);
        this.bookshelfItem.setTag(null);
        this.historyItem.setTag(null);
        this.downloadItem.setTag(null);
        this.settingItem.setTag(null);
        this.feedbackItem.setTag(null);
        this.lastItem.setTag(null);
        this.logoutItem.setTag(null);
        // invalidateAll must come after every view field is assigned, since the rebind it requests
        // touches all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone makes every section mask in executeBindings
            // match, because each mask includes 0x20, so one pass rebinds all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for a change that arrived during an earlier
            // executeBindings, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value that is not a
        // MineViewModel fails the cast with a ClassCastException.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel ViewModel) {
        // The field is written before the bit is set so the next executeBindings sees the new
        // model. Bit 0x10 is in every section mask, so a new model re-reads all members and
        // re-registers all four slots.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding of the viewModel change, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeNameField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserInfoField((ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo>) object, fieldId);
            case 2 :
                return onChangeBooleanField((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitleField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameField(ObservableField<java.lang.String> NameField, int fieldId) {
        // Only fieldId 0, the id an ObservableField sends when its value is set, marks slot 0.
        // Returning true tells the caller a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserInfoField(ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo> UserInfoField, int fieldId) {
        // Same rule for slot 1: setting 0x2 is tested only by the 0x32 masks, which cover the user
        // info read and the nickname and avatar updates.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBooleanField(ObservableField<java.lang.Boolean> BooleanField, int fieldId) {
        // Slot 2 sets 0x4, picked up only by the 0x34 masks, so a change in login state redoes
        // visibility alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<java.lang.String> TitleField, int fieldId) {
        // Slot 3 sets 0x8, tested only by the 0x38 masks, so it rewrites the two status texts and
        // nothing else.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared under one lock. A change that arrives while the
        // views are being updated therefore sets fresh bits and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Taken once so every section below works from the same model, even if setViewModel is
        // called during this pass.
        MineViewModel viewModel = this.viewModel;
        java.lang.String viewModelNameGet = null;
        int viewModelSocialAccoundVc = 0;
        int viewModelSocialAccoundGoneVc = 0;
        java.lang.String viewModelUserInfoNickname = null;
        java.lang.String viewModelUserInfoPic = null;
        UserInfoResp.UserInfo viewModelUserInfoGet = null;
        ObservableField<UserInfoResp.UserInfo> viewModelUserInfo = null;
        ObservableField<java.lang.Boolean> viewModelSocialAccoundVisible = null;
        boolean viewModelSocialAccoundVisibleUnboxed = false;
        ObservableField<java.lang.String> viewModelName = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        BindingCommand<View> viewModelHistoryClickCommand = null;
        BindingCommand<View> viewModelSettingClickCommand = null;
        BindingCommand<View> viewModelSecondItemClickCommand = null;
        BindingCommand<java.lang.Object> viewModelLogoutClickCommand = null;
        BindingCommand<java.lang.Object> viewModelUserPrefsClickCommand = null;
        BindingCommand<View> viewModelThirdItemViewCommand = null;
        BindingCommand<View> viewModelHistoryViewCommand = null;
        BindingCommand<java.lang.Object> viewModelDividerClickCommand = null;
        BindingCommand<java.lang.Object> viewModelFirstItemClickCommand = null;
        BindingCommand<View> viewModelSettingViewCommand = null;
        BindingCommand<java.lang.Object> viewModelFeedbackClickCommand = null;
        BindingCommand<java.lang.Object> viewModelThirdItemClickCommand = null;
        BindingCommand<java.lang.Object> viewModelDownloadClickCommand = null;
        BindingCommand<View> viewModelSecondItemViewCommand = null;
        BindingCommand<java.lang.Object> viewModelBookshelfClickCommand = null;

        // 0x3f covers all six defined bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means slot 0 changed, a new model, or a full refresh. With only 0x1 set, the
            // three click commands here are re-read from the current model as well, since they
            // share this section with selfView.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelHistoryClickCommand = (BindingCommand) viewModel.getCommandHistory();
                        viewModelSettingClickCommand = (BindingCommand) viewModel.getCommandSet();
                        viewModelSecondItemClickCommand = viewModel.getCommandCodeDg();
                        // read viewModel.selfView
                        viewModelTitle = viewModel.getSelfView();
                    }
                    // Registering again on every pass through this section makes the listener
                    // follow whichever field the current model returns; with a null model, null is
                    // registered for slot 0.
                    updateRegistration(0, viewModelTitle);


                    // A null field leaves the text null, and that null is later passed to the
                    // three click bindings in the 0x31 write section.
                    if (viewModelTitle != null) {
                        // read viewModel.selfView.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Commands with no observable behind them are re-read only on 0x10 or 0x20, a new
            // model or a full refresh; a field change never rebinds them.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // Some getters feed more than one view. getCommandSet goes to logoutItem
                        // here and to settingItem in the 0x31 section. getCommandPrefs goes to
                        // both dividerView2 and lastItem. getCommandQQGroup goes to the
                        // replyCurrentView calls of both historyItem and settingItem.
                        viewModelLogoutClickCommand = viewModel.getCommandSet();
                        viewModelUserPrefsClickCommand = viewModel.getCommandPrefs();
                        viewModelThirdItemViewCommand = viewModel.getViewVip2();
                        viewModelHistoryViewCommand = viewModel.getCommandQQGroup();
                        viewModelDividerClickCommand = viewModel.getCommandPrefs();
                        viewModelFirstItemClickCommand = viewModel.getCommandInvite();
                        viewModelSettingViewCommand = viewModel.getCommandQQGroup();
                        viewModelFeedbackClickCommand = viewModel.getCommandFeedback();
                        viewModelThirdItemClickCommand = viewModel.getCommandVip();
                        viewModelDownloadClickCommand = viewModel.getCommandBookCache();
                        viewModelSecondItemViewCommand = viewModel.getViewCode();
                        viewModelBookshelfClickCommand = viewModel.getCommandAudioHistory();
                    }
            }
            // 0x32 means slot 1 changed or a new model. Pic and nickname stay null when either the
            // field or its value is null, so the nickname text is cleared and loadImage gets a
            // null path.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userInfo
                        viewModelUserInfo = viewModel.getUserInfo();
                    }
                    updateRegistration(1, viewModelUserInfo);


                    if (viewModelUserInfo != null) {
                        // read viewModel.userInfo.get()
                        viewModelUserInfoGet = viewModelUserInfo.get();
                    }


                    if (viewModelUserInfoGet != null) {
                        // read viewModel.userInfo.get().getPic()
                        viewModelUserInfoPic = viewModelUserInfoGet.getPic();
                        // read viewModel.userInfo.get().getNickname()
                        viewModelUserInfoNickname = viewModelUserInfoGet.getNickname();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.islogined
                        viewModelSocialAccoundVisible = viewModel.getIslogined();
                    }
                    updateRegistration(2, viewModelSocialAccoundVisible);


                    // safeUnbox turns a missing field or a null value into false, so a model with
                    // no login value shows the same layout as a false one.
                    viewModelSocialAccoundVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelSocialAccoundVisible != null ? viewModelSocialAccoundVisible.get() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelSocialAccoundVisibleUnboxed) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // The two visibilities are always opposite. With true, infoLayout is VISIBLE
                    // and menuLayout GONE; with false or null, infoLayout is GONE and menuLayout
                    // VISIBLE.
                    viewModelSocialAccoundVc = (viewModelSocialAccoundVisibleUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
                    viewModelSocialAccoundGoneVc = (viewModelSocialAccoundVisibleUnboxed) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userId
                        viewModelName = viewModel.getUserId();
                    }
                    // Slot 3 holds the field returned by getUserId, and its value becomes the text
                    // of both status views.
                    updateRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.userId.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // The writes below test the same masks as the reads above, so each view is written only
        // when the values it uses were refreshed in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            this.infoLayout.setVisibility(viewModelSocialAccoundVc);
            this.menuLayout.setVisibility(viewModelSocialAccoundGoneVc);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Click commands here pass null as the last argument. mineItemSecond, mineItemThird,
            // historyItem and settingItem also go through replyCurrentView. The click commands for
            // mineItemSecond, historyItem and settingItem are set in the 0x31 block instead,
            // because they take the selfView text.
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.mineItemFirst, viewModelFirstItemClickCommand, false, null);
            BindingUtilsK.ViewBindingAdapter.replyCurrentView(this.mineItemSecond, viewModelSecondItemViewCommand);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.dividerView2, viewModelDividerClickCommand, false, null);
            BindingUtilsK.ViewBindingAdapter.replyCurrentView(this.mineItemThird, viewModelThirdItemViewCommand);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.mineItemThird, viewModelThirdItemClickCommand, false, null);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.bookshelfItem, viewModelBookshelfClickCommand, false, null);
            BindingUtilsK.ViewBindingAdapter.replyCurrentView(this.historyItem, viewModelHistoryViewCommand);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.downloadItem, viewModelDownloadClickCommand, false, null);
            BindingUtilsK.ViewBindingAdapter.replyCurrentView(this.settingItem, viewModelSettingViewCommand);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.feedbackItem, viewModelFeedbackClickCommand, false, null);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.lastItem, viewModelUserPrefsClickCommand, false, null);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.logoutItem, viewModelLogoutClickCommand, false, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // These three pass the selfView text as the last argument, so unlike the other click
            // bindings they are redone whenever slot 0 changes.
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.mineItemSecond, viewModelSecondItemClickCommand, false, viewModelTitleGet);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.historyItem, viewModelHistoryClickCommand, false, viewModelTitleGet);
            BindingUtilsK.ViewBindingAdapter.onClickCommand(this.settingItem, viewModelSettingClickCommand, false, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both status views show the same userId text; a null field or value passes null to
            // setText.
            TextViewBindingAdapter.setText(this.tvStatusOne, viewModelNameGet);
            TextViewBindingAdapter.setText(this.tvStatusTwo, viewModelNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Nickname and avatar are written together whenever 0x32 matches; loadImage receives 0
            // as its third argument.
            TextViewBindingAdapter.setText(this.tvNickname, viewModelUserInfoNickname);
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.avatarCircle, viewModelUserInfoPic, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
