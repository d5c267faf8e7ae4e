/*
 * String keys for listening-mode state: praise flag, current index, like submission time, first
 * launch, playback speed and position.
 */
package com.zalratec.vmnovel

object AudioKey {
    //记录书籍听书时喜欢某书
    const val is_book_praise = "is_book_praise"
    /**
     * Each value here equals its constant's name, except firstOpen.
     */
    const val record_current_index = "record_current_index"
    //喜欢提交接口的时间
    const val like_submit_time = "like_submit_time"
    //是否是第一次打开软件
    const val firstOpen = "first_open"
    //听书倍速
    const val audio_speed = "audio_speed"
    const val audio_speed_pos = "audio_speed_pos"
    const val audio_play_position = "audio_play_position"
}
