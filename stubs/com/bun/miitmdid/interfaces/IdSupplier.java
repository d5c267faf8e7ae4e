// Stand-in for the MSA OAID SDK 1.0.x (vendor AAR, which no registry serves): the identifiers a
// supporting device hands out.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
