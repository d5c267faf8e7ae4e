// Stand-in for the MSA OAID SDK 1.0.x (vendor AAR, which no registry serves): the callback that
// receives the device identifiers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
