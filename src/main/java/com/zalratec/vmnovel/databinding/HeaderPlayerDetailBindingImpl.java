/*
 * Keeps a player-detail header in step with a PlayerDetailVM.HeaderViewModel, which is set through
 * setViewModel or setVariable. Nine ObservableFields are watched on listener slots 0–8, and
 * onFieldChange turns a change on slot n into bit n of mDirtyFlags before a rebind is requested.
 * executeBindings copies and clears the bits under the object lock, re-reads only the fields whose
 * own bit, the view-model bit 0x200 or the invalidate bit 0x400 is set, and writes them to the
 * fifteen views mboundView0–14. The eight click commands come from plain getters and are re-bound
 * only on a new view model or a full invalidation.
 */
package com.zalratec.vmnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.R;

/**
 * Binds PlayerDetailVM.HeaderViewModel (variable id 2) onto header_player_detail: cover, name,
 * author, chapter count, brief, the chapters, play, timer and speed buttons, the progress bar
 * (PlayerDragView) with previous chapter, 15 s back, 15 s on and next chapter. Each observed field
 * has its own dirty bit, so a changed timer or speed text rebinds only its view.
 */
public class HeaderPlayerDetailBindingImpl extends HeaderPlayerDetailBinding {

    /**
     * With sIncludes and sViewsWithIds both null there are no included layouts and no id-only
     * views, so mapBindings finds every one of the 15 views by its binding tag.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the cover, and 2–5 show the name, author, chapter count and brief texts.
     */
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;
    /**
     * mboundView7, 8 and 9 each carry a text and a click command: the play text with playCommand,
     * the timer text with timerCommand and the speed text with speedCommand.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The progress view is given the PlayingBook object itself through setPlayingBook rather than
     * through a text adapter.
     */
    @androidx.annotation.NonNull
    private final com.zalratec.vmnovel.ui.commonViews.PlayerDragView mboundView10;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView11;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView12;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView13;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView14;

    /**
     * mapBindings returns a 15-entry array with indices 0–14, one for each view field below.
     */
    public HeaderPlayerDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 slots: the root at 0 and the nine bound views (binding_1 … binding_9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super sizes the listener slots updateRegistration may use; no views are
     * passed to super, so every view lives in this class's own fields and each cast must match the
     * index mapBindings gave it.
     */
    private HeaderPlayerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observed slots: 0 cover, 1 name, 2 author, 3 chapterCount, 4 brief, 5 timerText,
        // 6 speedText, 7 progress, 8 playText.
        super(bindingComponent, root, 9
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag mapBindings used to find that view, once the view is
        // stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (com.zalratec.vmnovel.ui.commonViews.PlayerDragView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // The first rebind writes every view; if no view model has been set by the time it runs,
        // all texts and commands are set to null and the progress view is left unchanged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 is part of every mask in executeBindings
                // and covers every other bit.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x200 alone after setViewModel, means views are still to be
            // written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel id is handled; any other id returns false and changes nothing. A
            // value of another type throws ClassCastException at the cast, while null is accepted.
            if (com.zalratec.vmnovel.BR.viewModel == variableId) {
                setViewModel((com.zalratec.vmnovel.ui.activity.detail.PlayerDetailVM.HeaderViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalratec.vmnovel.ui.activity.detail.PlayerDetailVM.HeaderViewModel ViewModel) {
        // The model is stored before 0x200 is raised, so a rebind that sees the bit reads the new
        // model; 0x200 is in every mask, so every field and command is re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged informs observers of this binding that viewModel changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(com.zalratec.vmnovel.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 (BR._all) is the change of the whole field; slot n sets bit n.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 8) {
            // Rejecting slots outside 0–8 before the shift keeps this method from ever setting
            // 0x200 or 0x400, which belong to setViewModel and invalidateAll.
            return false;
        }
        synchronized(this) {
                // Example: a new timerText value comes in on slot 5 and sets 1L << 5 = 0x20; only
                // the 0x620 blocks test that bit, so only mboundView8's text is rewritten.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change that arrives during the rebind raises
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once; if it is null, every local keeps its default, so texts and
        // commands are set to null and setPlayingBook is skipped.
        com.zalratec.vmnovel.ui.activity.detail.PlayerDetailVM.HeaderViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCover = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChapterCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBrief = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimerText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpeedText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlayText = null;
        java.lang.String viewModelPlayTextGet = null;
        java.lang.String viewModelCoverGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelAuthorGet = null;
        java.lang.String viewModelChapterCountGet = null;
        java.lang.String viewModelBriefGet = null;
        java.lang.String viewModelTimerTextGet = null;
        java.lang.String viewModelSpeedTextGet = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelChaptersCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelPlayCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelTimerCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelSpeedCommand = null;
        androidx.databinding.ObservableField<com.zalratec.vmnovel.utils.player.dto.PlayingBook> viewModelProgress = null;
        com.zalratec.vmnovel.utils.player.dto.PlayingBook viewModelProgressGet = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelPreviousCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelBackCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelFrontCommand = null;
        com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelNextCommand = null;

        // each field's mask is its own bit | viewModel (0x200) | all (0x400)
        if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cover
                    viewModelCover = viewModel.getCover();
                }
                // Registering even a null field moves slot 0 off any earlier model's cover, so a
                // set() on the old field no longer marks this binding dirty; each block below does
                // the same for its own slot.
                updateRegistration(0, viewModelCover);
                if (viewModelCover != null) {
                    // read viewModel.cover.get()
                    viewModelCoverGet = viewModelCover.get();
                }
        }
        // name, author, chapterCount and brief repeat the cover pattern on slots 1–4, with masks
        // 0x602, 0x604, 0x608 and 0x610.
        if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                }
                updateRegistration(2, viewModelAuthor);
                if (viewModelAuthor != null) {
                    // read viewModel.author.get()
                    viewModelAuthorGet = viewModelAuthor.get();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chapterCount
                    viewModelChapterCount = viewModel.getChapterCount();
                }
                updateRegistration(3, viewModelChapterCount);
                if (viewModelChapterCount != null) {
                    // read viewModel.chapterCount.get()
                    viewModelChapterCountGet = viewModelChapterCount.get();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.brief
                    viewModelBrief = viewModel.getBrief();
                }
                updateRegistration(4, viewModelBrief);
                if (viewModelBrief != null) {
                    // read viewModel.brief.get()
                    viewModelBriefGet = viewModelBrief.get();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timerText
                    viewModelTimerText = viewModel.getTimerText();
                }
                updateRegistration(5, viewModelTimerText);
                if (viewModelTimerText != null) {
                    // read viewModel.timerText.get()
                    viewModelTimerTextGet = viewModelTimerText.get();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.speedText
                    viewModelSpeedText = viewModel.getSpeedText();
                }
                updateRegistration(6, viewModelSpeedText);
                if (viewModelSpeedText != null) {
                    // read viewModel.speedText.get()
                    viewModelSpeedTextGet = viewModelSpeedText.get();
                }
        }
        // The commands are not observable, so only 0x200 or 0x400 reaches this block; a command
        // swapped inside the same view model takes effect only after setViewModel or
        // invalidateAll.
        if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chaptersCommand
                    viewModelChaptersCommand = viewModel.getChaptersCommand();
                    // read viewModel.playCommand
                    viewModelPlayCommand = viewModel.getPlayCommand();
                    // read viewModel.timerCommand
                    viewModelTimerCommand = viewModel.getTimerCommand();
                    // read viewModel.speedCommand
                    viewModelSpeedCommand = viewModel.getSpeedCommand();
                    // read viewModel.previousCommand, backCommand, frontCommand, nextCommand
                    viewModelPreviousCommand = viewModel.getPreviousCommand();
                    viewModelBackCommand = viewModel.getBackCommand();
                    viewModelFrontCommand = viewModel.getFrontCommand();
                    viewModelNextCommand = viewModel.getNextCommand();
                }
        }
        // progress is slot 7 with bit 0x80, and its value is a PlayingBook rather than a string.
        if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                updateRegistration(7, viewModelProgress);
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
        }
        // playText is slot 8 with bit 0x100, so the same rule gives it the mask 0x100 | 0x600 =
        // 0x700.
        if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playText
                    viewModelPlayText = viewModel.getPlayText();
                }
                updateRegistration(8, viewModelPlayText);
                if (viewModelPlayText != null) {
                    // read viewModel.playText.get()
                    viewModelPlayTextGet = viewModelPlayText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {
            // The cover string goes to mboundView1 through the image adapter, with
            // R.drawable.bg_book_normal passed alongside it.
            com.zalratec.vmnovel.mvvm.binding.adapter.image.ImageBindingAdapter.loadImage(this.mboundView1, viewModelCoverGet, R.drawable.bg_book_normal);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAuthorGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelChapterCountGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBriefGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // mboundView8 and mboundView9 get their texts here and their click commands in the
            // 0x600 block, on separate bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTimerTextGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelSpeedTextGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Rewriting the play text leaves playCommand on mboundView7 in place, since that
            // command is bound only in the 0x600 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPlayTextGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // mboundView6 receives a command but no text from this binding; false and null are
            // handed to onClickCommand unchanged on every call.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.mboundView6, viewModelChaptersCommand, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.mboundView7, viewModelPlayCommand, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.mboundView8, viewModelTimerCommand, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.mboundView9, viewModelSpeedCommand, false, null);
            // mboundView11–14 run previousCommand, backCommand, frontCommand and nextCommand, in
            // that order.
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.mboundView11, viewModelPreviousCommand, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.mboundView12, viewModelBackCommand, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.mboundView13, viewModelFrontCommand, false, null);
            com.zalratec.vmnovel.mvvm.binding.adapter.view.BindingAdapters.onClickCommand(this.mboundView14, viewModelNextCommand, false, null);
        }
        // setPlayingBook is skipped when progress or its value is null, so the drag view keeps the
        // book it last showed; for example, swapping to a view model whose progress holds null
        // leaves the old position on screen.
        if ((dirtyFlags & 0x680L) != 0 && viewModelProgressGet != null) {
            this.mboundView10.setPlayingBook(viewModelProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cover
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.author
        flag 3 (0x8L): viewModel.chapterCount
        flag 4 (0x10L): viewModel.brief
        flag 5 (0x20L): viewModel.timerText
        flag 6 (0x40L): viewModel.speedText
        flag 7 (0x80L): viewModel.progress
        flag 8 (0x100L): viewModel.playText
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
