package com.zalratec.vmnovel.data.entity

/**
 * 登录或登出
 */

class LoginInOrOutEvent(val isLogin:Boolean)
