/*
 * Carries no result details; instances are empty and interchangeable apart from identity.
 */
package com.zalratec.vmnovel.data.entity

/**
 *   分享成功事件
 */

class ShareSuccessEvent {
    constructor() {
    }
}
