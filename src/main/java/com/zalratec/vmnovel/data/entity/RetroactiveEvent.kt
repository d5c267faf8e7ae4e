/*
 * No fields or methods beyond those from Any; its type alone distinguishes it.
 */
package com.zalratec.vmnovel.data.entity

class RetroactiveEvent {
    constructor() {
    }
}
