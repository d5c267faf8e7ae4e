// Stand-in for the MSA OAID SDK 1.0.x (vendor AAR, which no registry serves). The identifier
// service is part of a phone maker's system and is not rebuilt here, so every device answers as
// one that does not support it: the SDK's "device not supported" code, and OnSupport(false, null).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** The SDK's error code for a device without the identifier service. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) listener.OnSupport(false, null);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
