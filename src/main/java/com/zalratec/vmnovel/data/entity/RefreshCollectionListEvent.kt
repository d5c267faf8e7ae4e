/*
 * Empty class with no properties, so instances differ only by object identity.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 刷书架列表
 */

class RefreshCollectionListEvent {
    constructor() {
    }
}
