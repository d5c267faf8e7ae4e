package com.zalratec.vmnovel.mvvmhabit.base;

/**
 * Base of the data layer that a view model holds; subclasses add their own data access.
 */
public class BaseModel {

    public BaseModel() {
    }

    /**
     * Called when the owning view model is cleared.
     */
    public void onCleared() {
    }
}
