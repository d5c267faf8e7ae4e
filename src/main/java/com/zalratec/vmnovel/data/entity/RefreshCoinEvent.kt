/*
 * Holds no amount or value; constructing it needs no arguments and does nothing.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 刷新代金券
 */

class RefreshCoinEvent {
    constructor() {
    }
}
