/*
 * Binds the "mine" profile screen's layout to a MineViewModel. The constructor finds the views in
 * the inflated tree. A dirty-bit mask records what has changed, and executeBindings pushes the
 * current view-model values and click commands onto the views. Observable fields report changes
 * through onFieldChange, which turns each registration slot from 0 to 5 into one dirty bit, while
 * setViewModel and invalidateAll set the higher bits that force a wider refresh. requestRebind
 * schedules executeBindings, which snapshots and clears the mask under the lock before reading the
 * view model, so a change that arrives during a pass marks the next pass.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;

public class MineBinding6 extends MineBinding5 {

    /**
     * Null because this layout pulls in no included sub-layouts, so mapBindings has none to
     * resolve.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views take slots 23 to 28, after the bound views in slots 0 to 22, which is why
        // mapBindings is asked for 29 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.headLayout, 23);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.rl_userInfo, 24);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivVip2, 25);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.divider_top, 26);
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.ivInvite, 27);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvInvite, 28);
    }

    /**
     * Bit layout: 0x1 selfView, 0x2 userId, 0x4 userInfo, 0x8 isVip, 0x10 madstr, 0x20 mineCoin, 0x40
     * viewModel replaced, 0x80 full invalidate.
     */
    private long mDirtyFlags = -1L;

    // views
    @androidx.annotation.NonNull
    private final TextView tvBalance;
    @androidx.annotation.NonNull
    private final TextView tvSignature;
    @androidx.annotation.NonNull
    private final MineItemView itemFeedback;
    @androidx.annotation.NonNull
    private final MineItemView itemAbout2;
    @androidx.annotation.NonNull
    private final TextView tvUserTag;
    @androidx.annotation.NonNull
    private final TextView tvNickname;
    @androidx.annotation.NonNull
    private final TextView tvUserId;
    @androidx.annotation.NonNull
    private final LinearLayout layoutLogin;
    @androidx.annotation.NonNull
    private final TextView tvVipDesc;

    public MineBinding6(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull  View root) {
        // mapBindings walks root and returns an array of 29 views indexed by slot number. The
        // private constructor then casts each slot to its expected type, so a layout whose view
        // types differ fails here with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, sViewsWithIds));
    }
    private MineBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding tracks, matching registration
        // slots 0 to 5 in onFieldChange and executeBindings.
        super(bindingComponent, root, 6
                , (android.view.View) bindings[26]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.LinearLayout) bindings[4]
                , (com.zalratec.vmnovel.utils.CircleView) bindings[1]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[28]
                , (android.widget.LinearLayout) bindings[2]
                , (android.view.View) bindings[7]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[15]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[16]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[19]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[20]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[18]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[13]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[17]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[21]
        );
        // Clears the tag each bound view carried in the layout, which mapBindings used to locate
        // it.
        this.ivMessage.setTag(null);
        this.llStats.setTag(null);
        // These bound views are held only by this class, so they are cast from their slots here
        // rather than passed to the superclass.
        this.tvBalance = (android.widget.TextView) bindings[10];
        this.tvBalance.setTag(null);
        this.tvSignature = (android.widget.TextView) bindings[11];
        this.tvSignature.setTag(null);
        this.itemFeedback = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[12];
        this.itemFeedback.setTag(null);
        this.itemAbout2 = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[14];
        this.itemAbout2.setTag(null);
        this.tvUserTag = (android.widget.TextView) bindings[3];
        this.tvUserTag.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[5];
        this.tvNickname.setTag(null);
        this.tvUserId = (android.widget.TextView) bindings[6];
        this.tvUserId.setTag(null);
        this.layoutLogin = (android.widget.LinearLayout) bindings[8];
        this.layoutLogin.setTag(null);
        this.tvVipDesc = (android.widget.TextView) bindings[9];
        this.tvVipDesc.setTag(null);
        this.circleAvatar.setTag(null);
        this.scrollView.setTag(null);
        this.llContainer.setTag(null);
        this.divider.setTag(null);
        this.itemCache.setTag(null);
        this.itemNight.setTag(null);
        this.itemUpdate.setTag(null);
        this.itemAbout.setTag(null);
        this.itemShare.setTag(null);
        this.itemSetting.setTag(null);
        this.itemLogout.setTag(null);
        this.itemInvite.setTag(null);
        // invalidateAll sets the full-refresh bit and requests the first pass, so the views are
        // filled even before a view model is set. With a null view model every value is null or
        // false, which leaves llContainer VISIBLE and llStats GONE.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is the same monitor the change callbacks and executeBindings use when they
        // write the mask, so the read sees their latest update.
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
                // Plain assignment rather than OR is enough here, because 0x80 is part of every
                // section mask in executeBindings (0xc1, 0xc8, 0xe0 and so on). That one bit
                // therefore triggers every section, making any earlier bits redundant.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true only for the viewModel id. Any other id changes nothing and returns false,
        // telling the caller this layout has no such variable. A non-null value of another type
        // throws ClassCastException.
        boolean variableSet = true;
            // 2 is the id of the viewModel variable
            if (com.zalratec.vmnovel.BR.viewModel == variableId) {
                setViewModel((com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel) variable);
            }
            
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Each case sets that
        // slot's dirty bit and returns true so that a rebind is requested, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserInfo((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo>) object, fieldId);
            case 3 :
                return onChangeVipFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeUserTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTipField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole field changed
    private boolean onChangeBalance(androidx.databinding.ObservableField<java.lang.String> Balance, int fieldId) {
        // Fires for whatever field holds slot 0, which executeBindings registers as getSelfView().
        // Bit 0x1 is tested by mask 0xc1, so a change re-reads the click commands and the string
        // passed along with them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserId(androidx.databinding.ObservableField<java.lang.String> UserId, int fieldId) {
        // Slot 1 holds getUserId(); bit 0x2 drives the tvVipDesc text through mask 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo> UserInfo, int fieldId) {
        // Slot 2 holds getUserInfo(); bit 0x4 refreshes the nickname and avatar through mask 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipFlag(androidx.databinding.ObservableField<java.lang.Boolean> vipFlag, int fieldId) {
        // Slot 3 holds isVip(); bit 0x8 recomputes the llStats and llContainer visibilities
        // through mask 0xc8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserTag(androidx.databinding.ObservableField<java.lang.String> UserTag, int fieldId) {
        // Slot 4 holds getMadstr(); bit 0x10 sets tvUserTag and tvUserId through mask 0xd0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipField(androidx.databinding.ObservableField<java.lang.String> tipField, int fieldId) {
        // Slot 5 holds getMineCoin(); bit 0x20 sets the tvBalance text through mask 0xe0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so the shared mask can be cleared at once. A change that comes in
        // during this pass sets bits in the cleared mask and so schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = mViewModel;
        BindingCommand<View> viewModelNightClick = null;
        BindingCommand<View> viewModelAboutClick = null;
        BindingCommand<View> viewModelLoginClick = null;
        BindingCommand<View> viewModelMessageClick = null;
        BindingCommand<View> viewModelSignatureClick = null;
        ObservableField<String> viewModelSelfView = null;
        String viewModelSelfViewGet = null;
        BindingCommand<Object> viewModelMoreClick = null;
        BindingCommand<Object> viewModelLogoutClick = null;
        BindingCommand<View> viewModelFeedbackLongClick = null;
        BindingCommand<View> viewModelNightLongClick = null;
        BindingCommand<Object> viewModelDividerClick = null;
        BindingCommand<Object> viewModelAbout2Click = null;
        BindingCommand<View> viewModelAboutLongClick = null;
        BindingCommand<Object> viewModelSettingClick = null;
        BindingCommand<Object> viewModelFeedbackClick = null;
        BindingCommand<Object> viewModelUpdateClick = null;
        BindingCommand<Object> viewModelShareClick = null;
        BindingCommand<View> viewModelLoginLongClick = null;
        BindingCommand<Object> viewModelCacheClick = null;
        ObservableField<String> viewModelUserId = null;
        String viewModelUserIdGet = null;
        ObservableField<UserInfoResp.UserInfo> viewModelUserInfo = null;
        UserInfoResp.UserInfo viewModelUserInfoGet = null;
        String userInfoPic = null;
        String userInfoNickname = null;
        ObservableField<Boolean> viewModelVipFlag = null;
        boolean viewModelVipFlagGet = false;
        int llStatsVisibility = 0;
        int llContainerVisibility = 0;
        ObservableField<String> viewModelUserTag = null;
        String viewModelUserTagGet = null;
        ObservableField<String> viewModelTip = null;
        String viewModelTipGet = null;

        // 0xff covers all eight dirty bits, so when nothing is dirty every view-model read below
        // is skipped.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is 0x80 | 0x40 | 0x1: the block runs on a full invalidate, a view-model swap,
            // or a slot-0 change. For example, a mask of 0x04 (user info only) skips it.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    viewModelNightClick = (BindingCommand) viewModel.getCommandSet();
                    viewModelAboutClick = (BindingCommand) viewModel.getCommandSet();
                    viewModelLoginClick = (BindingCommand) viewModel.getCommandLogin();
                    viewModelMessageClick = (BindingCommand) viewModel.getCommandFeedback();
                    viewModelSelfView = viewModel.getSelfView();
                    viewModelSignatureClick = (BindingCommand) viewModel.getCommandLogin();
                }
                // Moves the slot-0 listener to the current field, or drops it when the field is
                // null. After a view-model swap, the old model's field no longer triggers rebinds.
                updateRegistration(0, viewModelSelfView);

                if (viewModelSelfView != null) {
                    viewModelSelfViewGet = viewModelSelfView.get();
                }
            }
            // Only a full invalidate or a view-model swap reaches this block. These commands are
            // not observable, so they are re-read only when the model itself may have changed, and
            // they stay null when there is no view model.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelMoreClick = viewModel.getCommandInvite();
                viewModelLogoutClick = viewModel.getCommandSet();
                viewModelFeedbackLongClick = viewModel.getCommandQQGroup();
                viewModelNightLongClick = viewModel.getCommandQQGroup();
                viewModelDividerClick = viewModel.getCommandPrefs();
                viewModelAbout2Click = viewModel.getCommandWorks();
                viewModelAboutLongClick = viewModel.getCommandQQGroup();
                viewModelSettingClick = viewModel.getCommandSet();
                viewModelFeedbackClick = viewModel.getCommandFeedback();
                viewModelUpdateClick = viewModel.getCommandSet();
                viewModelShareClick = viewModel.getCommandInvite();
                viewModelLoginLongClick = viewModel.getCommandQQGroup();
                viewModelCacheClick = viewModel.getCommandBookCache();
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    viewModelUserId = viewModel.getUserId();
                }
                updateRegistration(1, viewModelUserId);

                if (viewModelUserId != null) {
                    viewModelUserIdGet = viewModelUserId.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                updateRegistration(2, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    viewModelUserInfoGet = viewModelUserInfo.get();
                }

                if (viewModelUserInfoGet != null) {
                    // When the UserInfo value is null, pic and nickname stay null, so the nickname
                    // text is cleared and loadImage gets a null address.
                    userInfoPic = viewModelUserInfoGet.getPic();
                    userInfoNickname = viewModelUserInfoGet.getNickname();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    viewModelVipFlag = viewModel.isVip();
                }
                updateRegistration(3, viewModelVipFlag);

                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // flag is treated as not VIP.
                viewModelVipFlagGet = ViewDataBinding.safeUnbox(viewModelVipFlag != null ? viewModelVipFlag.get() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelVipFlagGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // Exactly one of the two containers is shown. If VIP is true, llContainer is GONE
                // and llStats VISIBLE; if false, the reverse.
                llContainerVisibility = viewModelVipFlagGet ? View.GONE : View.VISIBLE;
                llStatsVisibility = viewModelVipFlagGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    viewModelUserTag = viewModel.getMadstr();
                }
                updateRegistration(4, viewModelUserTag);

                if (viewModelUserTag != null) {
                    viewModelUserTagGet = viewModelUserTag.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    viewModelTip = viewModel.getMineCoin();
                }
                updateRegistration(5, viewModelTip);

                if (viewModelTip != null) {
                    viewModelTipGet = viewModelTip.get();
                }
            }
        }
        // This is the apply phase. Each group of views is written only when its bit group is
        // dirty, using the values computed above. The current slot-0 string is passed along with
        // each of these five commands.
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.onClickCommand(this.ivMessage, viewModelMessageClick, false, viewModelSelfViewGet);
            BindingAdapters.onClickCommand(this.tvSignature, viewModelSignatureClick, false, viewModelSelfViewGet);
            BindingAdapters.onClickCommand(this.layoutLogin, viewModelLoginClick, false, viewModelSelfViewGet);
            BindingAdapters.onClickCommand(this.itemNight, viewModelNightClick, false, viewModelSelfViewGet);
            BindingAdapters.onClickCommand(this.itemAbout, viewModelAboutClick, false, viewModelSelfViewGet);
        }
        // Both visibilities were computed in the same 0xc8 block, so they are always written
        // together and stay mutually exclusive.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.llStats.setVisibility(llStatsVisibility);
            this.llContainer.setVisibility(llContainerVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelTipGet);
        }
        // Handlers are re-attached only on a full invalidate or a view-model swap. With a null
        // view model, every command passed here is null.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.onLongClickCommand(this.itemFeedback, viewModelFeedbackLongClick);
            BindingAdapters.onClickCommand(this.itemFeedback, viewModelFeedbackClick, false, null);
            BindingAdapters.onClickCommand(this.itemAbout2, viewModelAbout2Click, false, null);
            BindingAdapters.onLongClickCommand(this.layoutLogin, viewModelLoginLongClick);
            BindingAdapters.onClickCommand(this.divider, viewModelDividerClick, false, null);
            BindingAdapters.onClickCommand(this.itemCache, viewModelCacheClick, false, null);
            BindingAdapters.onLongClickCommand(this.itemNight, viewModelNightLongClick);
            BindingAdapters.onClickCommand(this.itemUpdate, viewModelUpdateClick, false, null);
            BindingAdapters.onLongClickCommand(this.itemAbout, viewModelAboutLongClick);
            BindingAdapters.onClickCommand(this.itemShare, viewModelShareClick, false, null);
            BindingAdapters.onClickCommand(this.itemSetting, viewModelSettingClick, false, null);
            BindingAdapters.onClickCommand(this.itemLogout, viewModelLogoutClick, false, null);
            BindingAdapters.onClickCommand(this.itemInvite, viewModelMoreClick, false, null);
        }
        // tvUserTag and tvUserId both receive the slot-4 string, so a change to that field updates
        // both views together.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserTag, viewModelUserTagGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, viewModelUserTagGet);
        }
        // The third argument to loadImage is passed as 0 on every refresh. The avatar reloads only
        // when user info or the view model changes.
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userInfoNickname);
            ImageBindingAdapter.loadImage(this.circleAvatar, userInfoPic, 0);
        }
        // tvVipDesc shows the slot-1 string from getUserId(), and is cleared when that field or
        // the view model is null.
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipDesc, viewModelUserIdGet);
        }
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable  com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel ViewModel) {
        // The field is stored before the bit is set so that the pass scheduled below reads the new
        // model. 0x40 is in every section mask, so all six registrations move to the new model's
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells any observers of this binding that the viewModel property
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }
}
