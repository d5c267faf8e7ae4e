/*
 * Binds the mine page's views to a MineViewModel. Nine observable fields of the view model, ids 0
 * to 8, each own one dirty bit; 0x200 marks a new view model and 0x400 a full invalidation. A
 * field change reaches onFieldChange through the listener that updateRegistration installs, and
 * the matching handler sets its bit. executeBindings then takes and clears the bits under the
 * lock, fetches only the values whose mask overlaps them, re-registers those fields, and pushes
 * text, drawables, visibility and click commands into the views. A null view model reads as not
 * VIP and not logged in, with no commands and null texts.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter;
import com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

/**
 * Data binding for the mine page layout.
 */
public class MineBinding11 extends MineBinding10 {
    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the one view found by id rather than by binding tag to its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot 26 is the last of the 27 slots passed to mapBindings; the constructor casts it to
        // RelativeLayout and hands it to the superclass.
        VIEWS_WITH_IDS.put(R.id.rl_userInfo, 26);
    }


    /**
     * Holds one bit per observable field (0x1 to 0x100), 0x200 for a new view model and 0x400 for
     * invalidateAll, always read and written under synchronized(this). It starts with every bit
     * set, but the constructor's invalidateAll replaces that with 0x400 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views declared here are the ones only this class touches; avatarImage, profileLayout,
     * circleAvatar, menuLayout and the item views are inherited and filled through the super
     * constructor.
     */
    @NonNull
    private final RelativeLayout userInfoLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Shows the view model's vip_expire text, written in the 0x601 step of executeBindings.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final MineItemView vipItem;
    @NonNull
    private final TextView levelText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final com.zalratec.vmnovel.ui.activity.main.mine.MineItemView itemOne;
    @NonNull
    private final com.zalratec.vmnovel.ui.activity.main.mine.MineItemView itemTwo;
    @NonNull
    private final com.zalratec.vmnovel.ui.activity.main.mine.MineItemView itemThree;
    @NonNull
    private final ImageView avatarImage2;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView summaryText;
    /**
     * A plain View, not a TextView; it only receives the order command as a click binding.
     */
    @NonNull
    private final View divider;

    /**
     * mapBindings walks root and collects 27 views into an array indexed by binding slot, which
     * the private constructor then splits between the superclass and this class's fields.
     */
    public MineBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root,
                        27, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Handles field 0, which executeBindings registers with the view model's vip_expire field. Bit
     * 0x1 reruns only the 0x601 block, which sets the text of mboundView1.
     */
    private boolean onNicknameChanged(ObservableField<java.lang.String> ObservableField, int i) {
        // Only change id 0 marks the field dirty; any other id returns false, so no rebind is
        // requested for it.
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handles field 7, registered with userAccount. Bit 0x80 refreshes phoneText.
     */
    private boolean onLevelChanged(ObservableField<java.lang.String> ObservableField, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Handles field 2, registered with isVip. Bit 0x4 swaps the drawable on avatarImage.
     */
    private boolean onVipChanged(ObservableField<java.lang.Boolean> ObservableField, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Handles field 5, registered with islogined. Bit 0x20 flips the visibility of profileLayout
     * and menuLayout.
     */
    private boolean onLoginChanged(ObservableField<java.lang.Boolean> ObservableField, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Handles field 3, registered with madstr. Bit 0x8 refreshes levelText.
     */
    private boolean onSummaryChanged(ObservableField<java.lang.String> ObservableField, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Handles field 1, registered with selfView. Bit 0x2 rebinds the five commands that take
     * selfViewValue as their parameter.
     */
    private boolean onPhoneChanged(ObservableField<java.lang.String> ObservableField, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Handles field 8, registered with mineCoin. Bit 0x100 refreshes subtitleText.
     */
    private boolean onAvatarChanged(ObservableField<java.lang.String> ObservableField, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Handles field 6, registered with userId. Bit 0x40 refreshes titleText and summaryText.
     */
    private boolean onTitleChanged(ObservableField<java.lang.String> ObservableField, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Handles field 4, registered with userInfo. Bit 0x10 reloads circleAvatar from the user
     * info's picture path.
     */
    private boolean onUserInfoChanged(ObservableField<UserInfoResp.UserInfo> userInfo, int i) {
        if (i != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Accepts only variable id 2 and routes it to setViewModel; any other id returns false and the
     * item is ignored. A non-null item that is not a MineViewModel throws ClassCastException from
     * the cast.
     */
    @Override
    public boolean setVariable(int bindId, @Nullable final Object item) {
        if (2 == bindId) {
            setViewModel((MineViewModel) item);
            return true;
        }

        return false;
    }

    /**
     * True while any bit is set, including bits that a field change sets after executeBindings has
     * taken its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, so pending field bits are dropped; this is harmless because 0x400
     * lies in every 0x6xx mask and forces every block to fetch and bind again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Dispatches by the registration id given to updateRegistration in executeBindings, 0 to 8; an
     * unknown id returns false. The casts hold because each id is registered only with the field
     * type its handler expects.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object object, int idFrom) {
        switch (fieldId) {
            case 0:
                return onNicknameChanged((ObservableField<java.lang.String>) object, idFrom);
            case 1:
                return onPhoneChanged((ObservableField<java.lang.String>) object, idFrom);
            case 2:
                return onVipChanged((ObservableField<java.lang.Boolean>) object, idFrom);
            case 3:
                return onSummaryChanged((ObservableField<java.lang.String>) object, idFrom);
            case 4:
                return onUserInfoChanged((ObservableField<UserInfoResp.UserInfo>) object, idFrom);
            case 5:
                return onLoginChanged((ObservableField<java.lang.Boolean>) object, idFrom);
            case 6:
                return onTitleChanged((ObservableField<java.lang.String>) object, idFrom);
            case 7:
                return onLevelChanged((ObservableField<java.lang.String>) object, idFrom);
            case 8:
                return onAvatarChanged((ObservableField<java.lang.String>) object, idFrom);

        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit and
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every block below uses this single reference, even if setViewModel runs during the pass.
        MineViewModel viewModel = this.viewModel;
        BindingCommand<Object> hideVip;
        Drawable vipDrawable;
        int vipExpVisible;
        String avatar;
        BindingCommand<View> onCheckXWCommand;
        BindingCommand<View> ppCommand;
        BindingCommand<View> storeItemCommand;
        int userInfoVisible;
        String account;
        String vipExp;
        BindingCommand<Object> audioCommand;
        BindingCommand<Object> feedbackCommand;
        BindingCommand<Object> onCacheCommand;
        String adStatus;
        BindingCommand<Object> inviteItenCommand;
        BindingCommand<Object> historyCommand;
        BindingCommand<Object> onItemClickCommand;
        String mineCoinValue;
        BindingCommand<Object> inviteCommand;
        BindingCommand<View> walletCommand;
        BindingCommand<Object> onRechargeCommand;
        BindingCommand<View> praiseCommand;
        BindingCommand<View> onRebirthCommand;
        BindingCommand<View> codeDgCommand;
        BindingCommand<Object> worksCommand;
        String selfViewValue;
        BindingCommand<View> copyCommand;
        String userIdValue;

        // 0x7ff covers bits 0x1 to 0x400. When none is set, every local is nulled or zeroed in the
        // else branch, and all the later view updates are skipped because their masks lie inside
        // 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0L) {

            // These commands are fetched together with the selfView field because they are bound
            // with selfViewValue as their parameter. For example, a selfView change (0x2) rebinds
            // them with the new value.
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField<String> selfView;
                if (viewModel != null) {
                    walletCommand = viewModel.getCommandQQGroup();
                    praiseCommand = viewModel.getCommandPraiseDg();
                    codeDgCommand = viewModel.getCommandCodeDg();
                    selfView = viewModel.getSelfView();
                    copyCommand = viewModel.getCommandShareDg();
                } else {
                    walletCommand = null;
                    selfView = null;
                    praiseCommand = null;
                    codeDgCommand = null;
                    copyCommand = null;
                }

                // Re-registering on each pass moves the id-1 listener onto the current view
                // model's field; passing null removes it when there is no view model.
                updateRegistration(1, selfView);

                if (selfView != null) {
                    selfViewValue = selfView.get();
                } else {
                    selfViewValue = null;
                }
            } else {
                walletCommand = null;
                selfViewValue = null;
                praiseCommand = null;
                codeDgCommand = null;
                copyCommand = null;
            }
            // Unlike the other blocks this one also needs a non-null view model, and none of these
            // commands is observed, so only 0x200 or 0x400 refresh them.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                hideVip = viewModel.getCommandVip();
                onItemClickCommand = viewModel.getCommandSet();
                inviteCommand = viewModel.getCommandInvite();
                onRebirthCommand = viewModel.getViewCode();
                onCheckXWCommand = viewModel.getViewXWGame();
                onRechargeCommand = viewModel.getCommandOrder();
                ppCommand = viewModel.getViewVip2();
                audioCommand = viewModel.getCommandAudioHistory();
                storeItemCommand = viewModel.getViewPraise();
                historyCommand = viewModel.getCommandHistory();
                // Same getter as inviteCommand, so vipItem and itemTwo get the command that
                // getCommandInvite returns.
                inviteItenCommand = viewModel.getCommandInvite();
                feedbackCommand = viewModel.getCommandFeedback();
                worksCommand = viewModel.getCommandWorks();
                onCacheCommand = viewModel.getCommandBookCache();
            } else {
                hideVip = null;
                onItemClickCommand = null;
                inviteCommand = null;
                onRebirthCommand = null;
                onCheckXWCommand = null;
                onRechargeCommand = null;
                ppCommand = null;
                audioCommand = null;
                storeItemCommand = null;
                historyCommand = null;
                inviteItenCommand = null;
                feedbackCommand = null;
                worksCommand = null;
                onCacheCommand = null;
            }

            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField<String> vipExpField;
                if (viewModel != null) {
                    vipExpField = viewModel.getVip_expire();
                } else {
                    vipExpField = null;
                }
                updateRegistration(0, vipExpField);
                if (vipExpField != null) {
                    vipExp = vipExpField.get();
                } else {
                    vipExp = null;
                }
            } else {
                vipExp = null;
            }


            // Example: only isVip changed, so dirtyFlags is 0x4. 0x4 & 0x604 is nonzero, so this
            // block runs, while 0x4 & 0x600 is zero, so the commands are not rebound.
            long vipDirty = dirtyFlags & 0x604L;
            if (vipDirty != 0L) {
                ObservableField<java.lang.Boolean> vipObservable;
                if (viewModel != null) {
                    vipObservable = viewModel.isVip();
                } else {
                    vipObservable = null;
                }
                updateRegistration(2, vipObservable);


                // safeUnbox turns a null field or null value into false, so with no view model the
                // non-VIP drawable is chosen.
                boolean isVip = ViewDataBinding.safeUnbox(vipObservable != null ? vipObservable.get() : null);
                if (vipDirty != 0L) {
                    if (isVip) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // Both drawables are loaded with avatarImage's context; the true branch picks
                // ic_mine_vip3_1.
                vipDrawable = isVip
                        ? AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_mine_vip3_1)
                        : AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_mine_vip3);

            } else {
                vipDrawable = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField<String> madstr;
                if (viewModel != null) {
                    madstr = viewModel.getMadstr();
                } else {
                    madstr = null;
                }
                updateRegistration(3, madstr);

                if (madstr != null) {
                    adStatus = madstr.get();
                } else {
                    adStatus = null;
                }
            } else {
                adStatus = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField<UserInfoResp.UserInfo> userInfo;
                if (viewModel != null) {
                    userInfo = viewModel.getUserInfo();
                } else {
                    userInfo = null;
                }
                updateRegistration(4, userInfo);

                UserInfoResp.UserInfo info;
                if (userInfo != null) {
                    info = userInfo.get();
                } else {
                    info = null;
                }
                // A null field, a null value or a null user info all give a null avatar path.
                avatar = info == null ? null : info.getPic();
            } else {
                avatar = null;
            }
            long loginDirty = dirtyFlags & 0x620L;
            if (loginDirty != 0L) {
                ObservableField<java.lang.Boolean> login;
                if (viewModel != null) {
                    login = viewModel.getIslogined();
                } else {
                    login = null;
                }
                updateRegistration(5, login);

                // A null flag counts as logged out: profileLayout goes GONE and menuLayout
                // VISIBLE.
                boolean isLogin = ViewDataBinding.safeUnbox(login != null ? login.get() : null);
                if (loginDirty != 0L) {
                    if (isLogin) {
                        dirtyFlags |= 0x4000L;

                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L;

                        dirtyFlags |= 0x8000L;
                    }
                }

                vipExpVisible = isLogin ? View.VISIBLE : View.GONE;
                userInfoVisible = isLogin ? View.GONE : View.VISIBLE;

            } else {
                // These zeros are never written to a view, because the visibility update below is
                // gated by the same 0x620 bits.
                vipExpVisible = 0;
                userInfoVisible = 0;

            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField<String> userId;
                if (viewModel != null) {
                    userId = viewModel.getUserId();
                } else {
                    userId = null;
                }
                updateRegistration(6, userId);

                if (userId != null) {
                    userIdValue = userId.get();
                } else {
                    userIdValue = null;
                }
            } else {
                userIdValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField<String> phone;
                if (viewModel != null) {
                    phone = viewModel.getUserAccount();
                } else {
                    phone = null;
                }
                updateRegistration(7, phone);
                if (phone != null) {
                    account = phone.get();
                } else {
                    account = null;
                }
            } else {
                account = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableField<String> mineCoin;
                if (viewModel != null) {
                    mineCoin = viewModel.getMineCoin();
                } else {
                    mineCoin = null;
                }
                updateRegistration(8, mineCoin);
                if (mineCoin != null) {
                    mineCoinValue = mineCoin.get();
                } else {
                    mineCoinValue = null;
                }
            } else {
                mineCoinValue = null;
            }
        } else {
            // Every local must be definitely assigned on each path before the gated uses below;
            // none of these values reaches a view on this path.
            inviteCommand = null;
            onCacheCommand = null;
            onCheckXWCommand = null;
            onRechargeCommand = null;
            vipDrawable = null;
            audioCommand = null;
            feedbackCommand = null;
            inviteItenCommand = null;
            storeItemCommand = null;
            onRebirthCommand = null;
            hideVip = null;
            worksCommand = null;
            ppCommand = null;
            avatar = null;
            mineCoinValue = null;
            userIdValue = null;
            praiseCommand = null;
            walletCommand = null;
            codeDgCommand = null;
            selfViewValue = null;
            copyCommand = null;
            account = null;
            adStatus = null;
            vipExp = null;
            onItemClickCommand = null;
            historyCommand = null;
            vipExpVisible = 0;
            userInfoVisible = 0;
        }

        // View updates run after all fetches, and each is gated by the same mask as the fetch that
        // produced its value, so a value left null by a skipped block is never written.
        if ((dirtyFlags & 0x604L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, vipDrawable);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            BindingAdapters.bindViewCommand(avatarImage, ppCommand);
            BindingAdapters.bindCommand(avatarImage, hideVip, false, null);
            BindingAdapters.bindCommand(vipItem, inviteCommand, false, null);

            BindingAdapters.bindViewCommand(itemTwo, onRebirthCommand);
            BindingAdapters.bindCommand(itemTwo, inviteItenCommand, false, null);
            BindingAdapters.bindCommand(itemThree, audioCommand, false, null);
            BindingAdapters.bindCommand(divider, onRechargeCommand, false, null);
            BindingAdapters.bindCommand(itemOrders, onCacheCommand, false, null);

            BindingAdapters.bindViewCommand(itemWallet, onCheckXWCommand);
            BindingAdapters.bindCommand(itemHistory, feedbackCommand, false, null);

            BindingAdapters.bindViewCommand(itemFeedback, storeItemCommand);
            BindingAdapters.bindCommand(itemSettings, worksCommand, false, null);
            BindingAdapters.bindCommand(itemAbout, historyCommand, false, null);
            BindingAdapters.bindCommand(itemLogout, onItemClickCommand, false, null);
        }

        if ((dirtyFlags & 0x620L) != 0L) {
            // Logged in shows profileLayout and hides menuLayout; logged out swaps them.
            this.profileLayout.setVisibility(vipExpVisible);
            this.menuLayout.setVisibility(userInfoVisible);
        }

        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, vipExp);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.levelText, adStatus);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, account);
        }

        if ((dirtyFlags & 0x602L) != 0L) {
            // hintText and itemOne share copyCommand. All five bindings pass the current
            // selfViewValue as the command parameter.
            BindingAdapters.bindCommand(hintText, copyCommand, false, selfViewValue);
            BindingAdapters.bindCommand(itemOne, copyCommand, false, selfViewValue);
            BindingAdapters.bindCommand(avatarImage2, codeDgCommand, false, selfViewValue);
            BindingAdapters.bindCommand(itemWallet, walletCommand, false, selfViewValue);
            BindingAdapters.bindCommand(itemFeedback, praiseCommand, false, selfViewValue);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, userIdValue);
            // titleText and summaryText both show the same user id value.
            TextViewBindingAdapter.setText(this.summaryText, userIdValue);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, mineCoinValue);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            // Runs for 0x10, 0x200 or 0x400; avatar may be null when there is no view model or no
            // user info.
            ImageBindingAdapter.loadImage(circleAvatar, avatar, 0);
        }
    }

    /**
     * Bit 0x200 lies in every 0x6xx mask, so every block fetches again from the new view model.
     * notifyPropertyChanged(BR.viewModel) uses the same id that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable MineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame share one pass.
        super.requestRebind();
    }

    /**
     * The 9 is the number of observable field ids, 0 to 8, that onFieldChange handles. Each slot 0
     * to 26 goes either to the superclass or to a field here, never both.
     */
    private MineBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (CircleView) bindings[2]
                , (RelativeLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[3]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[21]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[22]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[20]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[24]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[18]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[17]
                , (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[23]
        );
        // Clears the binding tags that the layout left on the bound views; setRootTag then marks
        // root with this binding.
        this.avatarImage.setTag(null);
        this.profileLayout.setTag(null);
        this.userInfoLayout = (RelativeLayout) bindings[0];
        this.userInfoLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[10];
        this.mboundView1.setTag(null);
        this.vipItem = (MineItemView) bindings[11];
        this.vipItem.setTag(null);
        this.levelText = (TextView) bindings[12];
        this.levelText.setTag(null);
        this.phoneText = (TextView) bindings[13];
        this.phoneText.setTag(null);
        this.hintText = (TextView) bindings[14];
        this.hintText.setTag(null);
        this.itemOne = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[15];
        this.itemOne.setTag(null);
        this.itemTwo = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[16];
        this.itemTwo.setTag(null);
        this.itemThree = (com.zalratec.vmnovel.ui.activity.main.mine.MineItemView) bindings[19];
        this.itemThree.setTag(null);
        this.avatarImage2 = (ImageView) bindings[25];
        this.avatarImage2.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.summaryText = (TextView) bindings[7];
        this.summaryText.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);




        this.circleAvatar.setTag(null);
        this.menuLayout.setTag(null);
        this.itemOrders.setTag(null);
        this.itemWallet.setTag(null);
        this.itemHistory.setTag(null);
        this.itemFeedback.setTag(null);
        this.itemSettings.setTag(null);
        this.itemAbout.setTag(null);
        this.itemLogout.setTag(null);
        setRootTag(root);
        // Sets 0x400 and requests the first pass, which fills every view.
        invalidateAll();
    }
}
