/*
 * Marker type with no data; the empty constructor performs no initialisation.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 激励视频领取VIP
 */

class RewardVideoVIPEvent {
    constructor() {
    }
}
