/*
 * Stateless marker with a no-argument constructor; creating one has no side effects.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 切换排行榜
 */

class RankChangeEvent {
    constructor() {
    }
}
