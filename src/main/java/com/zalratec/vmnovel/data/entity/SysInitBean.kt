package com.zalratec.vmnovel.data.entity

/**
 * Everything the app gets at start: the user, the ad-free time, switches and limits (sys_conf),
 * which modules are open, ads per position, channel tabs, an upgrade offer and this week's reading
 * time.
 */
class SysInitBean : BaseBean() {
    var user_info: UserInfoResp.UserInfo? = null
    var free_time: FreeTimeResp.FreeTime? = null
    var sys_conf: SysConf? = null
    var open_status: List<OpenStatusBean>? = null
    var pos_info: HashMap<String, AdBean>? = null
    var nav_info: MyChannelResp.NavInfo? = null
    var upgrade_info: UpgradeBean? = null
    var week_read_time: WeekReadTime? = null

    /**
     * app_pay_type: 1 default, 2 VIP, 4 single-book pay. Times are in seconds; chapter_show_tiptext
     * is a comma list; exit_recommend is a block id.
     */
    class SysConf {
        var ads_chapter_count: Int = 0
        var ads_book_shelf_count: Int? = null
        var app_pay_type: Int? = null
        var videoad_recycle_switch: Int? = null
        var videoad_prelaod_switch: Int? = null
        var reward_video_tmp: Int? = null
        var feedad_preload_switch: Int = 0
        var skip_ad_time_chapter: Int? = null
        var chapter_show_tiptext: String? = null
        var exit_recommend: Int = 0
        var default_top_img: String? = null
        var read_start_ad_time: Int? = null
        var show_ad_time: Int? = null
        var qq_valid_number: String? = null
    }

    class WeekReadTime {
        var week_read_time: Int? = null
    }
}
