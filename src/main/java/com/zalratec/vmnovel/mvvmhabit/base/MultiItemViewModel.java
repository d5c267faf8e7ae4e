package com.zalratec.vmnovel.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * An item of a list with several item layouts; itemType says which one.
 */
public class MultiItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {
    protected Object multiType;

    public MultiItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }

    public Object getItemType() {
        return multiType;
    }

    public void setItemType(Object multiType) {
        this.multiType = multiType;
    }
}
