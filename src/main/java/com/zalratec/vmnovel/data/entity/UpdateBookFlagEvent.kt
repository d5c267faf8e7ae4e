/*
 * Holds no flag value itself; the type is the only information carried.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 刷新自动买章标记
 */

class UpdateBookFlagEvent {
    constructor() {
    }
}
