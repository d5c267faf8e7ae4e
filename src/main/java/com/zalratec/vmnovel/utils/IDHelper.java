/*
 * Requests device identifiers from MdidSdkHelper, registering this object as the callback, and
 * passes the OAID on to an AppIdsUpdater. getDeviceIds only starts the SDK and logs its return
 * code; the identifiers arrive later through OnSupport.
 */
package com.zalratec.vmnovel.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class IDHelper implements IIdentifierListener
{
    public interface AppIdsUpdater
    {
        void OnIdsAvalid(@NonNull String ids);
    }

    public IDHelper(AppIdsUpdater updater)
    {
        _listener = updater;
    }

    private AppIdsUpdater _listener;


    private int CallFromReflect(Context context)
    {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public void getDeviceIds(Context cxt)
    {
        System.currentTimeMillis();

        int errCode = CallFromReflect(cxt);

        System.currentTimeMillis();

        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
    }

    @Override
    public void OnSupport(boolean b, IdSupplier _supplier)
    {
        if (_supplier == null)
        {
            return;
        }

        String oaid = _supplier.getOAID();
        _supplier.getVAID();
        _supplier.getAAID();

        // The OAID is sent with a trailing newline. A null OAID becomes the text null through
        // concatenation, and a null supplier sends nothing.
        String ids = oaid + "\n";
        if (_listener != null)
        {
            _listener.OnIdsAvalid(ids);
        }
    }
}
