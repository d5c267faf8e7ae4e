/*
 * Binds the profile screen layout, rooted at a ScrollView, to a MineViewModel. Nine
 * ObservableFields from the ViewModel are registered under local ids 0 to 8. When one of them
 * changes, onFieldChange ORs its single bit into mDirtyFlags, and setViewModel and invalidateAll
 * set the higher bits; each then requests a rebind. executeBindings takes a snapshot of the mask
 * and clears it under the lock. It then reads only the fields whose bits are set, re-registering
 * each one, and derives texts, drawables and visibilities. A second pass, keyed by the same masks,
 * writes those values and the ViewModel's click and view commands to the views. The commands are
 * reread only on a new ViewModel or a full invalidation.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageAdapter;
import com.zalratec.vmnovel.mvvm.binding.adapter.view.ViewAdapter;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

public class MineBinding2 extends MineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views carry no binding expressions, so they are located by id into slots 27
        // to 29, after the 27 tagged views in slots 0 to 26.
        sViewsWithIds.put(R.id.headLayout, 27);
        sViewsWithIds.put(R.id.rl_userInfo, 28);
        sViewsWithIds.put(R.id.divider_top, 29);
    }

    /**
     * Bit layout of the dirty mask: 0x1 to 0x100 mark the nine observed fields by local id 0 to 8
     * (coinVip, mineCoin, selfView, isVip, userInfo, islogined, userAccount, userId, madstr), 0x200
     * marks a new ViewModel and 0x400 a full invalidation. Starting at -1 keeps hasPendingBindings
     * true until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final MineItemView mboundView15;
    @NonNull
    private final MineItemView mboundView16;
    @NonNull
    private final MineItemView mboundView18;
    @NonNull
    private final MineItemView mboundView20;
    @NonNull
    private final MineItemView mboundView22;
    @NonNull
    private final ImageView mboundView26;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * A plain View used only as the click target for the invite command.
     */
    @NonNull
    private final View mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final TextView vipLabel;

    public MineBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 matches the 27 tagged views plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private MineBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local field ids, matching the cases in onFieldChange and the
        // updateRegistration ids 0 to 8 in executeBindings.
        super(bindingComponent, root, 9
                , (View) bindings[29]
                , (RelativeLayout) bindings[27]
                , (LinearLayout) bindings[4]
                , (CircleView) bindings[1]
                , (RelativeLayout) bindings[28]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[2]
                , (MineItemView) bindings[19]
                , (MineItemView) bindings[23]
                , (MineItemView) bindings[24]
                , (MineItemView) bindings[17]
                , (MineItemView) bindings[21]
                , (MineItemView) bindings[25]
        );
        // Clears the binding tags that mapBindings used to find each view, so the tags don't stay
        // on the views.
        this.infoLayout.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (MineItemView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (MineItemView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (MineItemView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (MineItemView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (MineItemView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView26 = (ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.vipLabel = (TextView) bindings[9];
        this.vipLabel.setTag(null);
        this.avatarView.setTag(null);
        this.nicknameText.setTag(null);
        this.menuLayout.setTag(null);
        this.orderItem.setTag(null);
        this.walletItem.setTag(null);
        this.messageItem.setTag(null);
        this.feedbackItem.setTag(null);
        this.lastItem.setTag(null);
        this.settingsItem.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with the full-invalidation bit and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 lies inside every mask tested in executeBindings, from 0x600 up to 0x7ff, so
            // each read and write block runs.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings, the pending state depends only on this binding's own mask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            // Any other variable id returns false. A value of the wrong type fails with a
            // ClassCastException here.
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x200 together with 0x400 forms 0x600, so a new ViewModel rereads every field and
            // every command.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets the bit 1 shifted left by its local id, for example id 5 gives 0x20.
        // Ids outside 0 to 8 return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVipLevel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelVipText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelIsVip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelUserInfo((androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo>) object, fieldId);
            case 5 :
                return onChangeModelIsLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelSignature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVipLevel(androidx.databinding.ObservableField<java.lang.Integer> ModelVipLevel, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the field dirty. Other
        // ids return false and skip the rebind.
        if (fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNickname(androidx.databinding.ObservableField<java.lang.String> ModelNickname, int fieldId) {
        if (fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVipText(androidx.databinding.ObservableField<java.lang.String> ModelVipText, int fieldId) {
        if (fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsVip(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsVip, int fieldId) {
        if (fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserInfo(androidx.databinding.ObservableField<com.zalratec.vmnovel.data.entity.UserInfoResp.UserInfo> ModelUserInfo, int fieldId) {
        if (fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLogin(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsLogin, int fieldId) {
        if (fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSignature(androidx.databinding.ObservableField<java.lang.String> ModelSignature, int fieldId) {
        if (fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ModelAvatarUrl, int fieldId) {
        if (fieldId == com.zalratec.vmnovel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLabel(androidx.databinding.ObservableField<java.lang.String> ModelLabel, int fieldId) {
        if (fieldId == com.zalratec.vmnovel.BR._all) {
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
        synchronized(this) {
            // Reading and clearing the mask together under the lock means a change that arrives
            // during binding is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel ViewModel = this.viewModel;
        java.lang.String modelUserIdGet = null;
        BindingCommand<Object> vipTipCommand = null;
        BindingCommand<Object> InviteTabCommand = null;
        BindingCommand<View> mineItem20Command = null;
        BindingCommand<View> XWGameClickCommand = null;
        BindingCommand<View> mineItem22Command = null;
        BindingCommand<View> PraiseCommand = null;
        java.lang.String modelUserInfoPic = null;
        BindingCommand<View> nicknameViewCommand = null;
        BindingCommand<Object> mineItem23Command = null;
        java.lang.String vipTipText = null;
        BindingCommand<View> vipTipViewCommand = null;
        BindingCommand<View> XWGameCommand = null;
        Drawable mboundView8Background = null;
        BindingCommand<Object> SettingsCommand = null;
        BindingCommand<View> mineItem20ViewCommand = null;
        java.lang.String modelLabelGet = null;
        int vipLevelVisibility = 0;
        BindingCommand<View> PhoneHideCommand = null;
        java.lang.String modelMineCoinGet = null;
        BindingCommand<Object> mineItem18Command = null;
        Drawable vipTextBackground = null;
        BindingCommand<View> inviteTabViewCommand = null;
        BindingCommand<Object> WithdrawHistoryCommand = null;
        BindingCommand<Object> BookCacheCommand = null;
        BindingCommand<Object> LogoutCommand = null;
        java.lang.String vipLabelText = null;
        int guestVisibility = 0;
        int loginVisibility = 0;
        BindingCommand<Object> mineItem19Command = null;
        BindingCommand<Object> InviteCommand = null;
        BindingCommand<View> mineItem22ViewCommand = null;
        java.lang.String modelSelfViewGet = null;
        java.lang.String modelUserAccountGet = null;

        // 0x7ff covers all eleven defined bits, so the read phase is skipped when nothing is
        // marked.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Commands are fetched only on a new ViewModel or a full invalidation. With a null
            // ViewModel they stay null and are passed on as null.
            if ((dirtyFlags & 0x600L) != 0 && ViewModel != null) {
                inviteTabViewCommand = ViewModel.getViewCode();
                vipTipCommand = ViewModel.getCommandVip();
                SettingsCommand = ViewModel.getCommandSet();
                LogoutCommand = ViewModel.getCommandSet();
                PhoneHideCommand = ViewModel.getViewOrder();
                mineItem20ViewCommand = ViewModel.getViewShare();
                InviteCommand = ViewModel.getCommandInvite();
                vipTipViewCommand = ViewModel.getViewVip2();
                nicknameViewCommand = ViewModel.getViewCoin();
                mineItem18Command = ViewModel.getCommandHistory();
                XWGameCommand = ViewModel.getViewXWGame();
                BookCacheCommand = ViewModel.getCommandBookCache();
                WithdrawHistoryCommand = ViewModel.getCommandOrder();
                mineItem23Command = ViewModel.getCommandFeedback();
                InviteTabCommand = ViewModel.getCommandInvite();
                mineItem22ViewCommand = ViewModel.getViewPraise();
                mineItem19Command = ViewModel.getCommandOrder();
            }
            // Example: after coinVip.set(...) the mask is 0x1. Only this block and the matching
            // write block run, and they re-read the Integer.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<Integer> modelVipLevel = null;
                if (ViewModel != null) {
                    modelVipLevel = ViewModel.getCoinVip();
                }
                updateRegistration(0, modelVipLevel);
                // The Integer is used directly as a visibility value. A null field or a null value
                // unboxes to 0, which equals View.VISIBLE.
                vipLevelVisibility = ViewDataBinding.safeUnbox(modelVipLevel != null ? modelVipLevel.get() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> modelSelfView = null;
                if (ViewModel != null) {
                    // The commands read in this block are refreshed on selfView changes as well as
                    // on a new ViewModel. They are written together with the selfView string as
                    // their last argument.
                    mineItem20Command = ViewModel.getCommandShareDg();
                    XWGameClickCommand = (BindingCommand) ViewModel.getCommandXWGame();
                    mineItem22Command = ViewModel.getCommandPraiseDg();
                    PraiseCommand = ViewModel.getCommandPraiseDg();
                    modelSelfView = ViewModel.getSelfView();
                }
                // Re-registering moves the listener to the field object the ViewModel currently
                // returns. Passing null drops the old registration.
                updateRegistration(2, modelSelfView);
                if (modelSelfView != null) {
                    modelSelfViewGet = modelSelfView.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> modelMineCoin = null;
                if (ViewModel != null) {
                    modelMineCoin = ViewModel.getMineCoin();
                }
                updateRegistration(1, modelMineCoin);
                if (modelMineCoin != null) {
                    modelMineCoinGet = modelMineCoin.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<Boolean> modelIsVip = null;
                if (ViewModel != null) {
                    modelIsVip = ViewModel.isVip();
                }
                updateRegistration(3, modelIsVip);
                // A null field or a null value unboxes to false, so the non-VIP texts and
                // background are shown.
                boolean modelIsVipGet = ViewDataBinding.safeUnbox(modelIsVip != null ? modelIsVip.get() : null);
                if ((dirtyFlags & 0x608L) != 0) {
                    if (modelIsVipGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Example: when isVip is true, this gives mine_vip_true, mine_vip_tip2 and
                // sp_primary_corner. When it is false, it gives mine_vip_false, mine_vip_tip and
                // sp_corner_black.
                vipLabelText = vipLabel.getResources()
                        .getString(modelIsVipGet ? R.string.mine_vip_true : R.string.mine_vip_false);
                vipTipText = mboundView11.getResources()
                        .getString(modelIsVipGet ? R.string.mine_vip_tip2 : R.string.mine_vip_tip);
                if (modelIsVipGet) {
                    vipTextBackground = AppCompatResources.getDrawable(mboundView11.getContext(),
                            R.drawable.sp_primary_corner);
                } else {
                    vipTextBackground = AppCompatResources.getDrawable(mboundView11.getContext(),
                            R.drawable.sp_corner_black);
                }
                // The same drawable is loaded whatever the flag, but only when the isVip mask
                // fires.
                mboundView8Background = AppCompatResources.getDrawable(mboundView8.getContext(),
                        R.drawable.sp_primary_corner_5);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<UserInfoResp.UserInfo> modelUserInfo = null;
                if (ViewModel != null) {
                    modelUserInfo = ViewModel.getUserInfo();
                }
                updateRegistration(4, modelUserInfo);
                // The picture is read from the field's current UserInfo value. Both the field and
                // its value may be null.
                UserInfoResp.UserInfo modelUserInfoGet = null;
                if (modelUserInfo != null) {
                    modelUserInfoGet = modelUserInfo.get();
                }
                // The avatar comes from the UserInfo picture. A null field or
                // a null UserInfo passes null to loadImage.
                if (modelUserInfoGet != null) {
                    modelUserInfoPic = modelUserInfoGet.getPic();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<Boolean> modelIsLogin = null;
                if (ViewModel != null) {
                    modelIsLogin = ViewModel.getIslogined();
                }
                updateRegistration(5, modelIsLogin);
                // A null field or a null value unboxes to false, which shows the guest layout.
                boolean modelIsLoginGet = ViewDataBinding.safeUnbox(modelIsLogin != null ? modelIsLogin.get() : null);
                if ((dirtyFlags & 0x620L) != 0) {
                    if (modelIsLoginGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Example: when logged in, infoLayout is VISIBLE and menuLayout is GONE. When
                // logged out the two are swapped, so exactly one of them is shown.
                loginVisibility = modelIsLoginGet ? View.VISIBLE : View.GONE;
                guestVisibility = modelIsLoginGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> modelUserAccount = null;
                if (ViewModel != null) {
                    modelUserAccount = ViewModel.getUserAccount();
                }
                updateRegistration(6, modelUserAccount);
                if (modelUserAccount != null) {
                    modelUserAccountGet = modelUserAccount.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> modelUserId = null;
                if (ViewModel != null) {
                    modelUserId = ViewModel.getUserId();
                }
                updateRegistration(7, modelUserId);
                if (modelUserId != null) {
                    modelUserIdGet = modelUserId.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<String> modelLabel = null;
                if (ViewModel != null) {
                    modelLabel = ViewModel.getMadstr();
                }
                updateRegistration(8, modelLabel);
                if (modelLabel != null) {
                    modelLabelGet = modelLabel.get();
                }
            }
        }
        // Each write block uses the same mask as the read block that computed its value. A value
        // left at its default is therefore never written, unless its own field, the ViewModel or a
        // full invalidation fired.
        if ((dirtyFlags & 0x620L) != 0) {
            this.infoLayout.setVisibility(loginVisibility);
            this.menuLayout.setVisibility(guestVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // A null coin string is passed through unchanged to the text view.
            TextViewBindingAdapter.setText(this.mboundView10, modelMineCoinGet);
        }
        // Writes every ViewModel command. These values are computed only under 0x600, which is
        // also this block's mask.
        if ((dirtyFlags & 0x600L) != 0) {
            ViewAdapter.bindViewCommand(this.mboundView10, nicknameViewCommand);
            // vipTipCommand is attached as the click command to both mboundView11 and
            // mboundView12.
            ViewAdapter.onClickCommand(this.mboundView11, vipTipCommand, false, null);
            ViewAdapter.bindViewCommand(this.mboundView12, vipTipViewCommand);
            ViewAdapter.onClickCommand(this.mboundView12, vipTipCommand, false, null);
            ViewAdapter.bindViewCommand(this.mboundView15, inviteTabViewCommand);
            ViewAdapter.onClickCommand(this.mboundView15, InviteTabCommand, false, null);
            ViewAdapter.bindViewCommand(this.mboundView16, PhoneHideCommand);
            ViewAdapter.onClickCommand(this.mboundView16, WithdrawHistoryCommand, false, null);
            ViewAdapter.onClickCommand(this.mboundView18, mineItem18Command, false, null);
            ViewAdapter.bindViewCommand(this.mboundView20, mineItem20ViewCommand);
            ViewAdapter.bindViewCommand(this.mboundView22, mineItem22ViewCommand);
            ViewAdapter.onClickCommand(this.mboundView7, InviteCommand, false, null);
            // nicknameViewCommand is bound to both mboundView10 and mboundView8.
            ViewAdapter.bindViewCommand(this.mboundView8, nicknameViewCommand);
            ViewAdapter.onClickCommand(this.orderItem, mineItem19Command, false, null);
            ViewAdapter.onClickCommand(this.walletItem, mineItem23Command, false, null);
            // messageItem's view command is refreshed here on ViewModel changes. Its click command
            // is set in the vipText block, so each is refreshed by a different trigger.
            ViewAdapter.bindViewCommand(this.messageItem, XWGameCommand);
            ViewAdapter.onClickCommand(this.feedbackItem, BookCacheCommand, false, null);
            ViewAdapter.onClickCommand(this.lastItem, LogoutCommand, false, null);
            ViewAdapter.onClickCommand(this.settingsItem, SettingsCommand, false, null);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Background, text and label all follow the single isVip value computed above.
            ViewBindingAdapter.setBackground(this.mboundView11, vipTextBackground);
            TextViewBindingAdapter.setText(this.mboundView11, vipTipText);
            ViewBindingAdapter.setBackground(this.mboundView8, mboundView8Background);
            TextViewBindingAdapter.setText(this.vipLabel, vipLabelText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The raw coinVip integer becomes this ImageView's visibility.
            this.mboundView14.setVisibility(vipLevelVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Each of the four clicks gets the selfView string as its last argument, so these
            // clicks are rebound whenever selfView changes.
            ViewAdapter.onClickCommand(this.mboundView20, mineItem20Command, false, modelSelfViewGet);
            ViewAdapter.onClickCommand(this.mboundView22, mineItem22Command, false, modelSelfViewGet);
            ViewAdapter.onClickCommand(this.mboundView26, PraiseCommand, false, modelSelfViewGet);
            ViewAdapter.onClickCommand(this.messageItem, XWGameClickCommand, false, modelSelfViewGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The same account string is written to both mboundView3 and mboundView6.
            TextViewBindingAdapter.setText(this.mboundView3, modelUserAccountGet);
            TextViewBindingAdapter.setText(this.mboundView6, modelUserAccountGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The madstr field supplies the text of mboundView5.
            TextViewBindingAdapter.setText(this.mboundView5, modelLabelGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The avatar URL comes from the UserInfo picture and is passed with 0 as the last
            // argument.
            ImageAdapter.loadImage(this.avatarView, modelUserInfoPic, 0);
        }
        // nicknameText shows the user ID (userId).
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, modelUserIdGet);
        }
    }
}
