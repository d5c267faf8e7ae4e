/*
 * Empty marker class whose instances hold no state, so any instance is interchangeable.
 */
package com.zalratec.vmnovel.data.entity

class PrivateEvent {
    constructor() {
    }
}
