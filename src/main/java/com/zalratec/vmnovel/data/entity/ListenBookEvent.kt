/*
 * Field-less class built with an empty no-argument constructor; only its type carries meaning.
 */
package com.zalratec.vmnovel.data.entity

class ListenBookEvent {
    constructor() {
    }
}
