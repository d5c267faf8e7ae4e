/*
 * Reports recharge outcomes: a successful purchase with its source and data, or a state code.
 */
package com.zalratec.vmnovel.utils;

import com.android.billingclient.api.Purchase;

public interface OnRechargeStateListener {
    public void onPaySuccess(int payFrom, Purchase purchase, String data);
    public void onState(int state);
}
