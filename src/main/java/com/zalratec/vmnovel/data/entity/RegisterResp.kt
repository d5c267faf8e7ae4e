/*
 * Answer to login, register and logout: the login token and the user's profile.
 */
package com.zalratec.vmnovel.data.entity

class RegisterResp : BaseBean() {
    var result: Result? = null

    class Result {
        var login_info: LoginBean? = null
        var user_info: UserInfoResp.UserInfo? = null
    }
}
