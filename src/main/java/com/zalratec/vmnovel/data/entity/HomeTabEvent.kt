/*
 * Posted to switch the home screen; the seven tab ids below run from 0 to 6.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 切换首页标签：tab 是下面的常量之一
 */
class HomeTabEvent(val tab: Int) {
    companion object {
        const val TAB_SHUJIA = 0
        const val TAB_SHUCHENG = 1
        const val TAB_FENLEI = 2
        const val TAB_RANK = 3
        const val TAB_MINE = 4
        const val TAB_PUSH = 5
        const val TAB_PLAYER = 6
    }
}
