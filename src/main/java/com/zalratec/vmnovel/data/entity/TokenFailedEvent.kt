/*
 * No fields are stored, so every instance has identical content.
 */
package com.zalratec.vmnovel.data.entity

/**
 * token失效
 */

class  TokenFailedEvent{
    constructor() {
    }
}
