/*
 * A regular class that does not override equals, so two instances compare equal only when they are
 * the same object.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 重新加载阅读页
 */

class RecreateReadEvent {
    constructor() {
    }
}
