/*
 * Keeps the mine page's views in step with a MineViewModel. Four observable fields and the view
 * model itself set bits in mDirtyFlags. executeBindings clears those bits, refetches only the view
 * model values whose masks overlap the set bits, and pushes them to the views through the click,
 * view-command, image and text adapters. The login flag picks which of two layouts is visible, the
 * user info supplies the nickname and avatar, the user id fills two text views, and the selfView
 * text becomes the argument of four click commands.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;

/**
 * Binds the "mine" page to a MineViewModel. Dirty bits: 0x1 is selfView, 0x2 the user info,
 * 0x4 the login state, 0x8 the user id, 0x10 the view model, and 0x20 full invalidation. Bits 0x40 to
 * 0x200 are only set on the local copy during a rebind.
 */
public class MineBinding4 extends MineBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final MineItemView itemMessage;
    @NonNull
    private final MineItemView itemSetting;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.widget.TextView tvNickname;
    @NonNull
    private final android.widget.TextView tvSignature;
    @NonNull
    private final MineItemView itemWallet;
    @NonNull
    private final MineItemView itemCoupon;
    private long mDirtyFlags = -1L;

    static {
        // No layouts are included, so mapBindings gets null for them, and only the two id-only
        // views at slots 17 and 18 are found by id.
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalratec.vmnovel.R.id.llMine, 17);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.titleView, 18);
    }


    public MineBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19-slot array covers the bound views at slots 0 to 16 plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MineBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observable slots registered in executeBindings, local ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (com.zalratec.vmnovel.utils.CircleView) bindings[1]
            , (com.zalratec.vmnovel.ui.commonViews.TitleView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (MineItemView) bindings[12]
            , (MineItemView) bindings[11]
            , (MineItemView) bindings[15]
            , (MineItemView) bindings[8]
            , (MineItemView) bindings[14]
            );
        this.avatarImage.setTag(null);
        this.firstLayout.setTag(null);
        // The root layout and the other bound views kept in this class are read from their slots,
        // and their binding tags are cleared once they have been located.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemMessage = (MineItemView) bindings[10];
        this.itemMessage.setTag(null);
        this.itemSetting = (MineItemView) bindings[13];
        this.itemSetting.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[5];
        this.tvNickname.setTag(null);
        this.tvSignature = (android.widget.TextView) bindings[6];
        this.tvSignature.setTag(null);
        this.itemWallet = (MineItemView) bindings[7];
        this.itemWallet.setTag(null);
        this.itemCoupon = (MineItemView) bindings[9];
        this.itemCoupon.setTag(null);
        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);
        this.itemAbout.setTag(null);
        this.itemClear.setTag(null);
        this.itemUpdate.setTag(null);
        this.itemShare.setTag(null);
        this.itemLogout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x20, which lies inside every mask in executeBindings, so the first
        // pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding includes no other layouts, so pending work depends only on its own flags.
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
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are 0 for selfView, 1 for user info, 2 for the login state and 3 for the
        // user id. They must match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfView((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserInfo((androidx.databinding.ObservableField<UserInfoResp.UserInfo>) object, fieldId);
            case 2 :
                return onChangeIsLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUserId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Any property id other than 0 leaves the flags untouched and returns false, so only a change
     * of the whole field triggers a rebind. The three handlers below follow the same rule.
     */
    private boolean onChangeSelfView(androidx.databinding.ObservableField<java.lang.String> selfView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.databinding.ObservableField<UserInfoResp.UserInfo> UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLogin(androidx.databinding.ObservableField<java.lang.Boolean> IsLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserId(androidx.databinding.ObservableField<java.lang.String> userId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a field change that lands during
        // this pass marks bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Object> vtAdClick = null;
        BindingCommand<View> vtFeedbackClick = null;
        BindingCommand<View> vtLoginClick = null;
        BindingCommand<View> vmCheckXw = null;
        BindingCommand<Object> vtSettingClick = null;
        androidx.databinding.ObservableField<java.lang.String> selfView = null;
        int vmIsLoginGONEVISIBLE = 0;
        java.lang.String vmUserInfoPic = null;
        java.lang.String vmUserInfoNickname = null;
        BindingCommand<View> vmXWGameClick = null;
        androidx.databinding.ObservableField<UserInfoResp.UserInfo> userInfo = null;
        BindingCommand<Object> vtClearClick = null;
        androidx.databinding.ObservableField<java.lang.String> userId = null;
        java.lang.String selfViewGet = null;
        BindingCommand<Object> vtHistoryClick = null;
        BindingCommand<View> vmStoreClick = null;
        BindingCommand<Object> vtMessageClick = null;
        BindingCommand<View> vmCacheSizeClick = null;
        BindingCommand<Object> vtAboutClick = null;
        java.lang.String userIdGet = null;
        BindingCommand<View> vtCouponClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> IsLogin = null;
        BindingCommand<Object> vmBookCacheManager = null;
        // The view model is read once into vm. With a null view model, every command, field and
        // text below stays null, and the login flag unboxes to false, which picks its layout
        // visibility.
        MineViewModel vm = this.mViewModel;
        int vmIsLoginGONEVISIBLE1 = 0;
        BindingCommand<View> vtAvatarClick = null;

        // 0x3f covers every bit that can be set outside this method, so the whole fetch phase is
        // skipped when none of them is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // These four commands share mask 0x31 with selfView. A selfView change refetches
            // them and reapplies them with the new text as their argument.
            if ((dirtyFlags & 0x31L) != 0) {


                if (vm != null) {
                    vtLoginClick = (BindingCommand) vm.getCommandSet();
                    vtFeedbackClick = (BindingCommand) vm.getCommandSet();
                    vmCheckXw = (BindingCommand) vm.getCommandFeedback();
                    vtAvatarClick = (BindingCommand) vm.getCommandLogin();
                    selfView = vm.getSelfView();
                }
                // Registering even a null field drops the listener on whatever selfView field was
                // watched before.
                updateRegistration(0, selfView);


                if (selfView != null) {
                    selfViewGet = selfView.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {


                if (vm != null) {
                    // These eleven commands depend only on the view model. They are refetched only
                    // when 0x10 or 0x20 is set, never on a field change.
                    vtAdClick = vm.getCommandSet();
                    vmXWGameClick = vm.getViewOrder();
                    vmCacheSizeClick = vm.getCommandQQGroup();
                    vtClearClick = vm.getCommandLogin();
                    vtMessageClick = vm.getCommandVip();
                    vmStoreClick = vm.getCommandQQGroup();
                    vtAboutClick = vm.getCommandInvite();
                    vmBookCacheManager = vm.getCommandOrder();
                    vtHistoryClick = (BindingCommand) vm.getOnClearCatchClickCommand();
                    vtCouponClick = vm.getCommandQQGroup();
                    vtSettingClick = vm.getCommandSet();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (vm != null) {
                    userInfo = vm.getUserInfo();
                }
                // The field is registered before it is read, so later changes to the user info set
                // 0x2 and rerun this block.
                updateRegistration(1, userInfo);

                UserInfoResp.UserInfo userInfoGet = null;
                if (userInfo != null) {
                    userInfoGet = userInfo.get();
                }
                // If either the field or its value is null, the nickname and picture stay null and
                // are bound as null below.
                if (userInfoGet != null) {
                    vmUserInfoPic = userInfoGet.getPic();
                    vmUserInfoNickname = userInfoGet.getNickname();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (vm != null) {
                    IsLogin = vm.getIslogined();
                }
                updateRegistration(2, IsLogin);

                // safeUnbox turns a missing field or a null value into false. Example: a stored
                // true gives firstLayout VISIBLE and contentLayout GONE, while false or null gives
                // the reverse, so this pass shows exactly one of the two layouts.
                boolean IsLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(IsLogin != null ? IsLogin.get() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(IsLoginGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                vmIsLoginGONEVISIBLE = IsLoginGet ? android.view.View.VISIBLE : android.view.View.GONE;
                vmIsLoginGONEVISIBLE1 = IsLoginGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (vm != null) {
                    userId = vm.getUserId();
                }
                // Like the other registrations, this one also runs with null and then removes the
                // listener from the previous user id field.
                updateRegistration(3, userId);


                // A null id field leaves userIdGet null, so both text views below are cleared to
                // null text.
                if (userId != null) {
                    userIdGet = userId.get();
                }
            }
        }
        // The selfView text, or null, is passed to these four commands as their extra argument.
        if ((dirtyFlags & 0x31L) != 0) {

            BindingUtilsK.BindingAdapters.onClickCommand(this.avatarImage, vtAvatarClick, false, selfViewGet);
            BindingUtilsK.BindingAdapters.onClickCommand(this.itemMessage, vmCheckXw, false, selfViewGet);
            BindingUtilsK.BindingAdapters.onClickCommand(this.itemSetting, vtLoginClick, false, selfViewGet);
            BindingUtilsK.BindingAdapters.onClickCommand(this.itemUpdate, vtFeedbackClick, false, selfViewGet);
        }
        // Both visibilities are applied together from the single login value computed above.
        if ((dirtyFlags & 0x34L) != 0) {

            this.firstLayout.setVisibility(vmIsLoginGONEVISIBLE);
            this.contentLayout.setVisibility(vmIsLoginGONEVISIBLE1);
        }
        // Only the view-model-only commands are used here, so field changes never reapply these
        // bindings. Their extra argument is always null, unlike the selfView-driven clicks above.
        if ((dirtyFlags & 0x30L) != 0) {

            BindingUtilsK.BindingAdapters.onClickCommand(this.firstLayout, vtClearClick, false, null);
            // itemMessage, itemSetting and itemUpdate get a click command in the 0x31 block and a
            // view command here. itemWallet gets both of its commands here.
            BindingUtilsK.BindingAdapters.bindViewCommand(this.itemMessage, vtCouponClick);
            BindingUtilsK.BindingAdapters.bindViewCommand(this.itemSetting, vmCacheSizeClick);
            BindingUtilsK.BindingAdapters.bindViewCommand(this.itemWallet, vmXWGameClick);
            BindingUtilsK.BindingAdapters.onClickCommand(this.itemWallet, vmBookCacheManager, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.itemCoupon, vtMessageClick, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.avatarView, vtClearClick, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.contentLayout, vtClearClick, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.itemAbout, vtSettingClick, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.itemClear, vtHistoryClick, false, null);
            BindingUtilsK.BindingAdapters.bindViewCommand(this.itemUpdate, vmStoreClick);
            BindingUtilsK.BindingAdapters.onClickCommand(this.itemShare, vtAboutClick, false, null);
            BindingUtilsK.BindingAdapters.onClickCommand(this.itemLogout, vtAdClick, false, null);
        }
        // Both texts come from the user id field and are refreshed together whenever 0x8 is set.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userIdGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignature, userIdGet);
        }
        // The nickname and the avatar come from the same user info snapshot, so they always change
        // in the same pass.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, vmUserInfoNickname);
            ImageBindingUtils.ImageBindingAdapter.setImageUri(this.avatarView, vmUserInfoPic, 0);
        }
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside the 0x30, 0x31, 0x32, 0x34 and 0x38 masks, so swapping the view
            // model refetches every field, command and registration on the next pass.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is requested.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }
}
