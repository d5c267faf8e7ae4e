/*
 * No fields and no behaviour, so receivers can tell it apart by type alone.
 */
package com.zalratec.vmnovel.data.entity

class MADEvent {
    constructor() {
    }
}
