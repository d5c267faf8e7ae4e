package com.zalratec.vmnovel.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * View model of one list item; it reaches its list's view model through viewModel.
 */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
