/*
 * Shows a MineViewModel on a scroll-view screen made of a user-info block, a VIP badge, login and
 * content panels, and many item views, updating only the parts whose inputs changed. A long
 * bitmask records what is stale: bits 0x1 to 0x40 stand for seven observable fields, 0x80 for a
 * newly set view model, and 0x100 for a full refresh. The constructor maps the views by index,
 * hands most of them to the superclass, clears their tags and calls invalidateAll. Field
 * callbacks, setMineViewModel and invalidateAll only set bits and request a rebind.
 * executeBindings takes and clears the mask, reads and re-registers the fields in each stale
 * group, then writes commands, a drawable, visibilities and texts to the views.
 */
package com.zalratec.vmnovel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.mvvm.binding.adapter.BindingUtilsK;
import com.zalratec.vmnovel.mvvm.binding.adapter.ImageBindingUtils;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;

/**
 * The superclass holds the views it exposes, such as vipImage, loginLayout and the item views, as
 * well as the mMineViewModel field; this class adds the views that are private to it.
 */
public class MineBinding9 extends MineFragmentBinding2 {

    /**
     * No layouts are included, so mapBindings creates no nested bindings for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that are found by resource id and stored at indexes 24 to 26 of the array that
        // mapBindings returns; the superclass constructor receives them at those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_userInfo, 24);
        sViewsWithIds.put(R.id.iv_icon, 25);
        sViewsWithIds.put(R.id.divider_top, 26);
    }

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll replaces the
     * value with 0x100.
     */
    private long dirtyFlags = -1L;
    /**
     * The views below are written by executeBindings but are not exposed by the superclass; each
     * one is assigned once in the constructor from the mapped array.
     */
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final MineItemView itemMessage;
    @NonNull
    private final MineItemView itemSettings;
    @NonNull
    private final MineItemView itemFeedback;
    @NonNull
    private final MineItemView itemAbout;
    @NonNull
    private final ImageView avatarView2;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final TextView levelText;
    @NonNull
    private final TextView balanceText;
    @NonNull
    private final View dividerView;
    @NonNull
    private final RelativeLayout userInfoLayout;

    /**
     * mapBindings walks root and fills a 27-slot array, with the root ScrollView at index 0, and
     * then hands the array to the private constructor.
     */
    public MineBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private MineBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves local observable ids 0 to 6, the same ids that onFieldChange switches on
        // and that executeBindings passes to updateRegistration. The casts must follow the order
        // of the superclass constructor's parameters.
        super(bindingComponent, root, 7
                , (android.view.View) bindings[26]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (com.zalratec.vmnovel.utils.CircleView) bindings[1]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[2]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[19]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[20]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[17]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[21]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[13]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[15]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[22]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[18]);
        // Clears the layout tags that mapBindings used to find bound views, so those tags do not
        // stay on the views.
        this.vipImage.setTag(null);
        this.loginLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.itemMessage = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[11];
        this.itemMessage.setTag(null);
        this.itemSettings = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[12];
        this.itemSettings.setTag(null);
        this.itemFeedback = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[14];
        this.itemFeedback.setTag(null);
        this.itemAbout = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[16];
        this.itemAbout.setTag(null);
        this.avatarView2 = (android.widget.ImageView) bindings[23];
        this.avatarView2.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.levelText = (android.widget.TextView) bindings[5];
        this.levelText.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[6];
        this.balanceText.setTag(null);
        this.dividerView = (android.view.View) bindings[7];
        this.dividerView.setTag(null);
        this.userInfoLayout = (android.widget.RelativeLayout) bindings[9];
        this.userInfoLayout.setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.contentLayout.setTag(null);
        this.historyItem.setTag(null);
        this.collectItem.setTag(null);
        this.downloadItem.setTag(null);
        this.purchaseItem.setTag(null);
        this.otherItem.setTag(null);
        this.feedbackItem.setTag(null);
        this.settingItem.setTag(null);
        this.aboutItem.setTag(null);
        // Stores this binding on root, so code can look it up from the view later.
        setRootTag(root);
        // Runs last because the first rebind reads every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to dirtyFlags holds this object's monitor, so a bit set while
        // executeBindings clears the mask is not lost.
        synchronized (this) {
            // 0x100 appears in every group mask that executeBindings tests, so setting it alone
            // recomputes and rewrites every group.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means any bit is set; there are no included bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel belongs to this layout. Other ids return false, and a value that is not a
     * MineViewModel makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.zalratec.vmnovel.BR.viewModel == variableId) {
            setMineViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is accepted: the next pass leaves every command and text null and drops all
     * seven field registrations.
     */
    @Override
    public void setMineViewModel(@Nullable MineViewModel MineViewModel) {
        this.mMineViewModel = MineViewModel;
        synchronized (this) {
            // Bit 0x80 is in every group mask, so a new model refreshes the commands and all
            // field-backed views.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    /**
     * The base class calls this when the observable registered under localFieldId fires. The
     * method sets bit 1 << localFieldId, and a true result tells the base class to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMineViewModelNameText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeMineViewModelVipFlag((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeMineViewModelUserInfo((ObservableField<UserInfoResp.UserInfo>) object, fieldId);
            case 3:
                return onChangeMineViewModelFreeFlag((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeMineViewModelBalanceText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeMineViewModelTitleText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeMineViewModelLevelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableField reports a change of its whole value with fieldId 0; other ids are ignored.
     * Local id 0 is bound to getSelfView() in executeBindings.
     */
    private boolean onChangeMineViewModelNameText(ObservableField<String> MineViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2; local id 1 is bound to isVip().
     */
    private boolean onChangeMineViewModelVipFlag(ObservableField<Boolean> MineViewModelVipFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4; local id 2 is bound to getUserInfo().
     */
    private boolean onChangeMineViewModelUserInfo(ObservableField<UserInfoResp.UserInfo> MineViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8; local id 3 is bound to getIslogined().
     */
    private boolean onChangeMineViewModelFreeFlag(ObservableField<Boolean> MineViewModelFreeFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10; local id 4 is bound to getMineCoin().
     */
    private boolean onChangeMineViewModelBalanceText(ObservableField<String> MineViewModelBalanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20; local id 5 is bound to getUserId().
     */
    private boolean onChangeMineViewModelTitleText(ObservableField<String> MineViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40; local id 6 is bound to getMadstr().
     */
    private boolean onChangeMineViewModelLevelText(ObservableField<String> MineViewModelLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives after the clear
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one instance even if setMineViewModel
        // runs meanwhile.
        MineViewModel mineViewModel = mMineViewModel;
        // Each local starts as null, 0 or false, and stays that way when the model or its field is
        // null; those defaults are then written to the views.
        BindingCommand<View> mineViewModelItemMessageViewCommand = null;
        BindingCommand<Object> mineViewModelUserInfoClickCommand = null;
        BindingCommand<Object> mineViewModelSettingClickCommand = null;
        BindingCommand<Object> mineViewModelFeedbackClickCommand = null;
        BindingCommand<View> mineViewModelItemSettingsViewCommand = null;
        BindingCommand<View> mineViewModelCollectViewCommand = null;
        BindingCommand<Object> mineViewModelDividerClickCommand = null;
        BindingCommand<View> mineViewModelUserInfoViewCommand = null;
        BindingCommand<View> mineViewModelVipImageViewCommand = null;
        BindingCommand<Object> mineViewModelItemFeedbackClickCommand = null;
        BindingCommand<View> mineViewModelPurchaseViewCommand = null;
        BindingCommand<View> mineViewModelAboutViewCommand = null;
        BindingCommand<Object> mineViewModelCacheClickCommand = null;
        BindingCommand<Object> mineViewModelItemSettingsClickCommand = null;
        BindingCommand<Object> mineViewModelDownloadClickCommand = null;
        BindingCommand<Object> mineViewModelItemMessageClickCommand = null;
        BindingCommand<View> mineViewModelItemAboutViewCommand = null;
        BindingCommand<Object> mineViewModelHistoryClickCommand = null;
        BindingCommand<View> mineViewModelCollectTextCommand = null;
        BindingCommand<View> mineViewModelPurchaseTextCommand = null;
        BindingCommand<View> mineViewModelItemAboutTextCommand = null;
        BindingCommand<View> mineViewModelAvatarTextCommand = null;
        BindingCommand<View> mineViewModelAboutTextCommand = null;
        String mineViewModelSelfViewGet = null;
        Drawable mineViewModelVipFlagDrawable = null;
        String mineViewModelUserInfoGetPic = null;
        int mineViewModelFreeFlagLoginVisibility = 0;
        int mineViewModelFreeFlagContentVisibility = 0;
        String mineViewModelBalanceTextGet = null;
        String mineViewModelTitleTextGet = null;
        String mineViewModelLevelTextGet = null;

        // 0x1ff covers bits 0x1 to 0x100, so the read phase is skipped when nothing is stale.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Commands depend only on the model, so they are fetched only on a new model (0x80) or
            // a full refresh (0x100), never when a single field changes.
            if ((dirtyFlags & 0x180L) != 0 && mineViewModel != null) {
                mineViewModelItemMessageViewCommand = mineViewModel.getCommandCodeDg();
                mineViewModelUserInfoClickCommand = mineViewModel.getCommandLogin();
                mineViewModelSettingClickCommand = mineViewModel.getCommandSet();
                mineViewModelFeedbackClickCommand = mineViewModel.getCommandFeedback();
                // The raw cast lets the same command fill a BindingCommand<View> slot. Generics
                // are erased, so nothing is checked at run time.
                mineViewModelItemSettingsViewCommand = (BindingCommand) mineViewModel.getCommandSet();
                mineViewModelCollectViewCommand = mineViewModel.getCommandShareDg();
                mineViewModelDividerClickCommand = mineViewModel.getCommandPrefs();
                mineViewModelUserInfoViewCommand = (BindingCommand) mineViewModel.getCommandLogin();
                mineViewModelVipImageViewCommand = (BindingCommand) mineViewModel.getCommandVip();
                mineViewModelItemFeedbackClickCommand = mineViewModel.getCommandFeedback();
                mineViewModelPurchaseViewCommand = (BindingCommand) mineViewModel.getCommandOrder();
                mineViewModelAboutViewCommand = mineViewModel.getCommandPraiseDg();
                mineViewModelCacheClickCommand = mineViewModel.getCommandAudioHistory();
                mineViewModelItemSettingsClickCommand = mineViewModel.getCommandSet();
                mineViewModelDownloadClickCommand = mineViewModel.getCommandBookCache();
                mineViewModelItemMessageClickCommand = mineViewModel.getCommandInvite();
                mineViewModelItemAboutViewCommand = mineViewModel.getOnClearCatchClickCommand();
                mineViewModelHistoryClickCommand = mineViewModel.getCommandHistory();
            }
            // The five commands below are fetched with getSelfView() because each is later bound
            // together with its string. If either the string or the model changes, all five are
            // bound again.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> mineViewModelSelfView = null;
                if (mineViewModel != null) {
                    mineViewModelCollectTextCommand = mineViewModel.getCommandShareDg();
                    mineViewModelPurchaseTextCommand = (BindingCommand) mineViewModel.getCommandOrder();
                    mineViewModelItemAboutTextCommand = mineViewModel.getOnClearCatchClickCommand();
                    mineViewModelAvatarTextCommand = (BindingCommand) mineViewModel.getCommandLogin();
                    mineViewModelSelfView = mineViewModel.getSelfView();
                    mineViewModelAboutTextCommand = mineViewModel.getCommandPraiseDg();
                }
                // Moves the listener for local id 0 onto the current observable. Passing null
                // removes the previous listener, so a replaced model's field no longer triggers
                // rebinds.
                updateRegistration(0, mineViewModelSelfView);
                if (mineViewModelSelfView != null) {
                    mineViewModelSelfViewGet = mineViewModelSelfView.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<Boolean> mineViewModelVipFlag = null;
                if (mineViewModel != null) {
                    mineViewModelVipFlag = mineViewModel.isVip();
                }
                updateRegistration(1, mineViewModelVipFlag);
                // safeUnbox turns a null Boolean into false. With no model, or a field holding
                // null, the badge shows ic_tag_free.
                boolean mineViewModelVipFlagBoolean = ViewDataBinding.safeUnbox(mineViewModelVipFlag != null ? mineViewModelVipFlag.get() : null);
                // These bits are ORed into the local snapshot only, after the field was already
                // cleared, so they do not carry into the next pass.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (mineViewModelVipFlagBoolean) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // true selects ic_mine_vip1 and false selects ic_tag_free. The drawable is
                // resolved with vipImage's context so it uses that view's theme.
                mineViewModelVipFlagDrawable = AppCompatResources.getDrawable(vipImage.getContext(),
                        mineViewModelVipFlagBoolean ? R.drawable.ic_mine_vip1 : R.drawable.ic_tag_free);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<UserInfoResp.UserInfo> mineViewModelUserInfo = null;
                if (mineViewModel != null) {
                    mineViewModelUserInfo = mineViewModel.getUserInfo();
                }
                updateRegistration(2, mineViewModelUserInfo);
                UserInfoResp.UserInfo mineViewModelUserInfoGet = null;
                if (mineViewModelUserInfo != null) {
                    mineViewModelUserInfoGet = mineViewModelUserInfo.get();
                }
                // pic stays null when the user-info field or its value is null, and null is what
                // loadImage receives.
                if (mineViewModelUserInfoGet != null) {
                    mineViewModelUserInfoGetPic = mineViewModelUserInfoGet.getPic();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<Boolean> mineViewModelFreeFlag = null;
                if (mineViewModel != null) {
                    mineViewModelFreeFlag = mineViewModel.getIslogined();
                }
                updateRegistration(3, mineViewModelFreeFlag);
                boolean mineViewModelFreeFlagBoolean = ViewDataBinding.safeUnbox(mineViewModelFreeFlag != null ? mineViewModelFreeFlag.get() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (mineViewModelFreeFlagBoolean) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. When the flag is true, loginLayout is
                // shown and contentLayout hidden; when it is false or null, the reverse. The two
                // panels always take opposite states.
                mineViewModelFreeFlagLoginVisibility = mineViewModelFreeFlagBoolean ? 0 : 8;
                mineViewModelFreeFlagContentVisibility = mineViewModelFreeFlagBoolean ? 8 : 0;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> mineViewModelBalanceText = null;
                if (mineViewModel != null) {
                    // The getMineCoin() string is later written to both nicknameText and
                    // balanceText.
                    mineViewModelBalanceText = mineViewModel.getMineCoin();
                }
                updateRegistration(4, mineViewModelBalanceText);
                if (mineViewModelBalanceText != null) {
                    mineViewModelBalanceTextGet = mineViewModelBalanceText.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> mineViewModelTitleText = null;
                if (mineViewModel != null) {
                    // The getUserId() string goes to nameText.
                    mineViewModelTitleText = mineViewModel.getUserId();
                }
                updateRegistration(5, mineViewModelTitleText);
                if (mineViewModelTitleText != null) {
                    mineViewModelTitleTextGet = mineViewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> mineViewModelLevelText = null;
                if (mineViewModel != null) {
                    // The getMadstr() string goes to levelText.
                    mineViewModelLevelText = mineViewModel.getMadstr();
                }
                updateRegistration(6, mineViewModelLevelText);
                if (mineViewModelLevelText != null) {
                    mineViewModelLevelTextGet = mineViewModelLevelText.get();
                }
            }
        }
        // Writing starts only after every read, so all views in one pass reflect the same
        // snapshot. itemMessage, itemSettings and userInfoLayout each receive both a bindClick
        // command and a bindCommand command.
        if ((dirtyFlags & 0x180L) != 0) {
            BindingUtilsK.BindingAdapters.bindClick(this.vipImage, mineViewModelVipImageViewCommand);
            BindingUtilsK.BindingAdapters.bindClick(this.itemMessage, mineViewModelItemMessageViewCommand);
            BindingUtilsK.BindingAdapters.bindCommand(this.itemMessage, mineViewModelItemMessageClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindClick(this.itemSettings, mineViewModelItemSettingsViewCommand);
            BindingUtilsK.BindingAdapters.bindCommand(this.itemSettings, mineViewModelItemSettingsClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindCommand(this.itemFeedback, mineViewModelItemFeedbackClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindClick(this.itemAbout, mineViewModelItemAboutViewCommand);
            BindingUtilsK.BindingAdapters.bindCommand(this.dividerView, mineViewModelDividerClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindClick(this.userInfoLayout, mineViewModelUserInfoViewCommand);
            BindingUtilsK.BindingAdapters.bindCommand(this.userInfoLayout, mineViewModelUserInfoClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindCommand(this.historyItem, mineViewModelHistoryClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindClick(this.collectItem, mineViewModelCollectViewCommand);
            BindingUtilsK.BindingAdapters.bindCommand(this.downloadItem, mineViewModelDownloadClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindClick(this.purchaseItem, mineViewModelPurchaseViewCommand);
            BindingUtilsK.BindingAdapters.bindCommand(this.otherItem, mineViewModelCacheClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindCommand(this.feedbackItem, mineViewModelFeedbackClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindCommand(this.settingItem, mineViewModelSettingClickCommand, false, null);
            BindingUtilsK.BindingAdapters.bindClick(this.aboutItem, mineViewModelAboutViewCommand);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Runs on a VIP change, a new model or a full refresh, using the drawable chosen
            // above.
            ImageViewBindingAdapter.setImageDrawable(this.vipImage, mineViewModelVipFlagDrawable);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.loginLayout.setVisibility(mineViewModelFreeFlagLoginVisibility);
            this.contentLayout.setVisibility(mineViewModelFreeFlagContentVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // These five views get the getSelfView() string as the fourth argument, together with
            // their command.
            BindingUtilsK.BindingAdapters.bindCommand(this.itemAbout, mineViewModelItemAboutTextCommand, false, mineViewModelSelfViewGet);
            BindingUtilsK.BindingAdapters.bindCommand(this.avatarView2, mineViewModelAvatarTextCommand, false, mineViewModelSelfViewGet);
            BindingUtilsK.BindingAdapters.bindCommand(this.collectItem, mineViewModelCollectTextCommand, false, mineViewModelSelfViewGet);
            BindingUtilsK.BindingAdapters.bindCommand(this.purchaseItem, mineViewModelPurchaseTextCommand, false, mineViewModelSelfViewGet);
            BindingUtilsK.BindingAdapters.bindCommand(this.aboutItem, mineViewModelAboutTextCommand, false, mineViewModelSelfViewGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, mineViewModelBalanceTextGet);
            TextViewBindingAdapter.setText(this.balanceText, mineViewModelBalanceTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.levelText, mineViewModelLevelTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Loads the user's pic into avatarView, or passes null when no user info is present.
            ImageBindingUtils.ImageBindingAdapter.loadImage(this.avatarView, mineViewModelUserInfoGetPic, 0);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mineViewModelTitleTextGet);
        }
    }
}
