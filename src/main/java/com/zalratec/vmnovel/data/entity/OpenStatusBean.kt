package com.zalratec.vmnovel.data.entity

/**
 * is_open 1: the module (see OpenStatus) is on.
 */
class OpenStatusBean {
    var module_id: Int = 0
    var is_open: Int = 0
}
