/*
 * Binds a profile screen: text views for balance, nickname, user id and account, an avatar, two
 * panels whose visibility follows a VIP flag, and a set of menu items wired to click commands from
 * a MineViewModel. The view model is the only variable. Six of its observable fields are
 * registered under local ids 0 to 5, and each one sets its own bit in a 64-bit dirty mask when it
 * changes. executeBindings takes a snapshot of that mask and clears it, reads only the values
 * whose group masks overlap the dirty bits, then writes only the views tied to those groups. Bit
 * 0x40 marks a new view model and 0x80 a full invalidation, and both are part of every group mask,
 * so either one refreshes everything.
 */
package com.zalratec.vmnovel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

public class MineBinding8 extends MineBinding7  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 23 to 28 hold views reached by id alone; the other slots, 0 to 22, are filled from
        // the layout's binding tags, so the array needs 29 entries.
        sViewsWithIds.put(R.id.headLayout, 23);
        sViewsWithIds.put(R.id.rl_userInfo, 24);
        sViewsWithIds.put(R.id.ivVip2, 25);
        sViewsWithIds.put(R.id.divider_top, 26);
        sViewsWithIds.put(R.id.ivInvite, 27);
        sViewsWithIds.put(com.biquge.mianfei.reds.R.id.tvInvite, 28);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.TextView tvBalance;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvCoin;
    /**
     * itemFeedback gets both a replyCurrentView command and a click command, and both are bound in
     * the 0xc0 group.
     */
    @androidx.annotation.NonNull
    private final com.zalratec.vmnovel.ui.activity.main.mine.MineItemView itemFeedback;
    @androidx.annotation.NonNull
    private final com.zalratec.vmnovel.ui.activity.main.mine.MineItemView itemSetting;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvLevel;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvNickname;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvId;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout llVipGroup;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvSign;

    public MineBinding8(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size of 29 has to cover the highest slot used, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private MineBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids, 0 to 5, handled in onFieldChange; each cast
        // must match the view type the layout places at that slot.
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
        // Tags are cleared after mapping so these views are free to carry ordinary tags.
        this.settingsIcon.setTag(null);
        this.profileLayout.setTag(null);
        this.tvBalance = (android.widget.TextView) bindings[10];
        this.tvBalance.setTag(null);
        this.tvCoin = (android.widget.TextView) bindings[11];
        this.tvCoin.setTag(null);
        this.itemFeedback = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[12];
        this.itemFeedback.setTag(null);
        this.itemSetting = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[14];
        this.itemSetting.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[3];
        this.tvLevel.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[5];
        this.tvNickname.setTag(null);
        this.tvId = (android.widget.TextView) bindings[6];
        this.tvId.setTag(null);
        this.llVipGroup = (android.widget.LinearLayout) bindings[8];
        this.llVipGroup.setTag(null);
        this.tvSign = (android.widget.TextView) bindings[9];
        this.tvSign.setTag(null);
        this.avatarView.setTag(null);
        this.contentScroll.setTag(null);
        this.menuLayout.setTag(null);
        this.menuDivider.setTag(null);
        this.menuItemFirst.setTag(null);
        this.menuItemSecond.setTag(null);
        this.menuItemThird.setTag(null);
        this.menuItemFourth.setTag(null);
        this.menuItemFifth.setTag(null);
        this.menuItemSixth.setTag(null);
        this.menuItemSeventh.setTag(null);
        this.menuItemEighth.setTag(null);
        setRootTag(root);
        // The first full pass is scheduled here, so every view is written once even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, but every group mask contains it, so the next pass
                // recomputes each value and rewrites each view.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than the view model returns false and leaves state untouched.
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setViewModel((com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every group mask, so a new view model, including null, refreshes all
            // values, all six registrations and all handlers.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding hear that viewModel changed; the rebind request that follows
        // schedules executeBindings.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 selfView, 1 userAccount, 2 userInfo, 3 isVip, 4 userId, 5 mineCoin. They
        // must match the ids passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfView((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelUserInfo((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo>) object, fieldId);
            case 3 :
                return onChangeModelVipFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeUserId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMineCoin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfView(androidx.databinding.ObservableField<java.lang.String> selfView, int fieldId) {
        // Only field id 0, sent for a whole-value set, marks bit 0x1; returning true lets the base
        // class schedule a rebind. The five handlers below follow the same pattern with bits 0x2
        // to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserAccount(androidx.databinding.ObservableField<java.lang.String> userAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserInfo(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo> ModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVipFlag(androidx.databinding.ObservableField<java.lang.Boolean> ModelVipFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserId(androidx.databinding.ObservableField<java.lang.String> userId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMineCoin(androidx.databinding.ObservableField<java.lang.String> mineCoin, int fieldId) {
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
        // The pass works on a local copy of the mask, so later bits can be added to it without
        // touching the shared field.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means that a change arriving during the pass sets
            // a new bit and triggers another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel viewModel = this.viewModel;
        // Each value starts as null, false or 0. With a null view model or an unset field it stays
        // that way, and the matching view is written with that empty value.
        java.lang.String selfViewValue = null;
        java.lang.String userAccountValue = null;
        java.lang.String userIdValue = null;
        java.lang.String mineCoinValue = null;
        java.lang.String ModelUserInfoGetNicknameString = null;
        java.lang.String ModelUserInfoGetPicString = null;
        com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo ModelUserInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> selfView = null;
        androidx.databinding.ObservableField<java.lang.String> userAccount = null;
        androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo> ModelUserInfo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ModelVipFlag = null;
        androidx.databinding.ObservableField<java.lang.String> userId = null;
        androidx.databinding.ObservableField<java.lang.String> mineCoin = null;
        java.lang.Boolean ModelVipFlagGetValue = null;
        boolean ModelVipFlagGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelVipFlagGetViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelVipFlagGetViewGONEViewVISIBLE = 0;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelMenuItemSecondClick = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelActionSharePraise = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelInvite = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelSettingsIconClick = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelPutInviteCode = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelActionSettings = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelActionMessage = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelActionCheckUpgrade = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelActionAd = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelActionLogout = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelActionHistory = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelMenuItemFourthView = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelLoginNew = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelCheckXweb = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelPriceRule = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelShowRelet = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelActionInvite = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelActionNovel = null;

        // 0xff covers the six field bits plus 0x40 and 0x80; bits 0x100 and up are only ever added
        // further down, on the local copy.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is selfView plus view model plus invalidate. These five commands are read
            // together with selfView because its value is passed along with each of them
            // below.
            if((dirtyFlags & 0xc1L) != 0) {
                // With a null view model these commands stay null, and the five click bindings
                // below are made with null commands.
                if(viewModel != null) {
                    // read viewModel.commandCodeDg
                    viewModelMenuItemSecondClick = viewModel.getCommandCodeDg();
                    // read viewModel.commandPraiseDg
                    viewModelActionSharePraise = viewModel.getCommandPraiseDg();
                    // read viewModel.commandVip
                    viewModelInvite = (com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand) viewModel.getCommandVip();
                    // read viewModel.commandSet
                    viewModelSettingsIconClick = (com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand) viewModel.getCommandSet();
                    // read viewModel.selfView
                    selfView = viewModel.getSelfView();
                    // read viewModel.commandShareDg
                    viewModelPutInviteCode = viewModel.getCommandShareDg();
                }
                // Slot 0 now follows this view model's selfView. A null view model passes null,
                // which drops the old listener.
                updateRegistration(0, selfView);


                if (selfView != null) {
                    // read viewModel.selfView.get()
                    selfViewValue = selfView.get();
                }
            }
            // 0xc0 contains no field bit, so these commands are read again only on a new view
            // model or a full invalidation; they are not registered for changes.
            if((dirtyFlags & 0xc0L) != 0) {

                        // getCommandSet is read three times in this method, for settingsIcon,
                        // menuItemEighth and menuDivider, so all three views run the same command.
                        // getCommandVip likewise serves both llVipGroup and menuItemFifth.
                        if (viewModel != null) {
                            // read viewModel.commandSet
                            viewModelActionSettings = viewModel.getCommandSet();
                            // read viewModel.commandFeedback
                            viewModelActionMessage = viewModel.getCommandFeedback();
                            // read viewModel.viewXWGame
                            viewModelActionCheckUpgrade = viewModel.getViewXWGame();
                            // read viewModel.viewCode
                            viewModelActionAd = viewModel.getViewCode();
                            // read viewModel.commandSet
                            viewModelActionLogout = viewModel.getCommandSet();
                            // read viewModel.commandHistory
                            viewModelActionHistory = viewModel.getCommandHistory();
                            // read viewModel.viewPraise
                            viewModelMenuItemFourthView = viewModel.getViewPraise();
                            // read viewModel.commandLogin
                            viewModelLoginNew = viewModel.getCommandLogin();
                            // read viewModel.commandXWGame
                            viewModelCheckXweb = viewModel.getCommandXWGame();
                            // read viewModel.commandOrder
                            viewModelPriceRule = viewModel.getCommandOrder();
                            // read viewModel.commandVip
                            viewModelShowRelet = viewModel.getCommandVip();
                            // read viewModel.viewVip2
                            viewModelActionInvite = viewModel.getViewVip2();
                            // read viewModel.commandWorks
                            viewModelActionNovel = viewModel.getCommandWorks();
                    }
            }
            // userAccount feeds only tvSign, so its group mask 0xc2 appears once more, around that
            // single write.
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModel != null) {
                    // read viewModel.userAccount
                    userAccount = viewModel.getUserAccount();
                }
                // Re-registering keeps slot 1 on the current view model's field; with a null view
                // model, null is passed and the old listener is dropped.
                updateRegistration(1, userAccount);


                if (userAccount != null) {
                    // read viewModel.userAccount.get()
                    userAccountValue = userAccount.get();
                }
            }
            // One userInfo object feeds both tvNickname and avatarView, so a single change to it
            // refreshes both views.
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModel != null) {
                    // read viewModel.userInfo
                    ModelUserInfo = viewModel.getUserInfo();
                }
                updateRegistration(2, ModelUserInfo);


                if (ModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    ModelUserInfoGet = ModelUserInfo.get();
                }


                // A null UserInfo leaves pic and nickname null, so tvNickname gets null text and
                // setImageUri gets a null value.
                if (ModelUserInfoGet != null) {
                    // read viewModel.userInfo.get().pic
                    ModelUserInfoGetPicString = ModelUserInfoGet.getPic();
                    // read viewModel.userInfo.get().nickname
                    ModelUserInfoGetNicknameString = ModelUserInfoGet.getNickname();
                }
            }
            // The visibility of profileLayout and menuLayout depends only on this group, mask
            // 0xc8.
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isVip
                    ModelVipFlag = viewModel.isVip();
                }
                // Slot 3 follows the current isVip field; with no view model, the flag reads as
                // null and is treated as false below.
                updateRegistration(3, ModelVipFlag);


                if (ModelVipFlag != null) {
                    // read viewModel.isVip.get()
                    ModelVipFlagGetValue = ModelVipFlag.get();
                }
                // safeUnbox turns a null Boolean into false. A missing or unset isVip therefore
                // behaves as not VIP.
                ModelVipFlagGet = ViewDataBinding.safeUnbox(ModelVipFlagGetValue);
            if((dirtyFlags & 0xc8L) != 0) {
                if(ModelVipFlagGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVip.get()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelVipFlagGetViewVISIBLEViewGONE = ModelVipFlagGet ? android.view.View.VISIBLE : android.view.View.GONE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVip.get()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxModelVipFlagGetViewGONEViewVISIBLE = ModelVipFlagGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0xd0 is userId plus view model plus invalidate.
            if((dirtyFlags & 0xd0L) != 0) {
                // userId feeds two views, tvLevel and tvId, both written in the 0xd0 block.
                if(viewModel != null) {
                    // read viewModel.userId
                    userId = viewModel.getUserId();
                }
                updateRegistration(4, userId);


                if (userId != null) {
                    // read viewModel.userId.get()
                    userIdValue = userId.get();
                }
            }
            // Example: mineCoin changes, so the dirty value is 0x20. 0x20 & 0xe0 is nonzero, while
            // 0x20 & 0xc1, 0xc2, 0xc4, 0xc8 and 0xd0 are all 0, so only tvBalance is rewritten.
            if((dirtyFlags & 0xe0L) != 0) {
                // mineCoin, not a balance field, is the value shown in tvBalance.
                if(viewModel != null) {
                    // read viewModel.mineCoin
                    mineCoin = viewModel.getMineCoin();
                }
                updateRegistration(5, mineCoin);


                if (mineCoin != null) {
                    // read viewModel.mineCoin.get()
                    mineCoinValue = mineCoin.get();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The current selfView value goes with each of these five clicks. A selfView change
            // re-binds them without touching the other handlers.
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.settingsIcon,  viewModelSettingsIconClick, false, selfViewValue);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.tvCoin,  viewModelPutInviteCode, false, selfViewValue);
            // llVipGroup also gets a view callback in the 0xc0 block. Both are refreshed on a new
            // view model, but a selfView change refreshes only this click.
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.llVipGroup,  viewModelInvite, false, selfViewValue);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.menuItemSecond,  viewModelMenuItemSecondClick, false, selfViewValue);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.menuItemFourth, viewModelActionSharePraise, false, selfViewValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // profileLayout and menuLayout take opposite visibilities from isVip. For example,
            // true gives profileLayout VISIBLE and menuLayout GONE, so exactly one of them shows.
            this.profileLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelVipFlagGetViewVISIBLEViewGONE);
            this.menuLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelVipFlagGetViewGONEViewVISIBLE);
        }
        // Only a mineCoin change, a new view model or a full invalidation rewrites tvBalance.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, mineCoinValue);
        }
        // These handlers depend only on the view model, so a change to an observable field never
        // rebinds them. llVipGroup, menuItemSecond and menuItemFourth get a replyCurrentView
        // command here and their click command in the 0xc1 block, while itemFeedback gets both
        // here.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.replyCurrentView(this.itemFeedback, viewModelActionCheckUpgrade);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.itemFeedback, viewModelCheckXweb, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.itemSetting, viewModelActionHistory, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.replyCurrentView(this.llVipGroup, viewModelActionInvite);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.menuDivider, viewModelActionLogout, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.menuItemFirst, viewModelActionNovel, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.replyCurrentView(this.menuItemSecond, viewModelActionAd);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.menuItemThird, viewModelPriceRule, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.replyCurrentView(this.menuItemFourth, viewModelMenuItemFourthView);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.menuItemFifth,  viewModelShowRelet, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.menuItemSixth, viewModelLoginNew, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.menuItemSeventh, viewModelActionMessage, false, null);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.view.BindingAdapters.onClickCommand(this.menuItemEighth, viewModelActionSettings, false, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvLevel and tvId both show userId, so a single change updates both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, userIdValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, userIdValue);
        }
        // Nickname and avatar come from the same UserInfo read in this pass, so they always
        // describe one object.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, ModelUserInfoGetNicknameString);
            com.zalratec.vmnovel.mvvm.binding.viewadapter.image.ImageBindingAdapter.setImageUri(this.avatarView, ModelUserInfoGetPicString, 0);
        }
        // tvSign is rewritten only for userAccount, a new view model or a full invalidation.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, userAccountValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selfView
        flag 1 (0x2L): viewModel.userAccount
        flag 2 (0x4L): viewModel.userInfo
        flag 3 (0x8L): viewModel.isVip
        flag 4 (0x10L): viewModel.userId
        flag 5 (0x20L): viewModel.mineCoin
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isVip.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isVip.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isVip.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.isVip.get() ? View.GONE : View.VISIBLE
    flag mapping end*/

}
