/*
 * Stateless marker type; instances have no properties and no constructor logic.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 被跳转
 */

class WakeUpEvent {
    constructor() {
    }
}
