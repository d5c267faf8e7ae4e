/*
 * Carries no identifier or other data; the class type is the entire message.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 重新加载章节
 */

class ReLoadChapterEvent {
    constructor() {
    }
}
