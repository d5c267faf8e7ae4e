package com.zalratec.vmnovel.data.entity

/**
 * Modules the server can switch on or off; the module id is ordinal + 1.
 */
enum class OpenStatus {
    VIP, ORDER, LISTEN, CACHE, SUSPEND, SHARE, INVITE, SHARE_BOOK, MINE_COIN, BOOK_COMMENT, EXIT_RECOMMEND,
    STORE_PRAISE, XIANWAN_GAME, REAL_READTIME
}
