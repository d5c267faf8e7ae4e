/*
 * Empty class with no failure reason or code attached to its instances.
 */
package com.zalratec.vmnovel.data.entity

class  UpgradeFailEvent{
    constructor() {
    }
}
