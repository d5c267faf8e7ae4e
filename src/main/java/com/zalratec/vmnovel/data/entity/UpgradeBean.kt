package com.zalratec.vmnovel.data.entity

/**
 * is_force 1: the upgrade cannot be skipped.
 */
class UpgradeBean {
    var version_code: Int = 0
    var url: String? = null
    var is_force: Int = 0
    var intro: String? = null
}
