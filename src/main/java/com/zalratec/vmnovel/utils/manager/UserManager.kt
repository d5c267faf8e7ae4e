/*
 * Keeps the user's login state and identity in PrefsManager. The stored token alone decides
 * isLogin: userLogin writes it together with the login info, and logout clears it before calling
 * DB.loadUserDB. The object also builds a lasting device alias by probing telephony, settings and
 * Wi-Fi identifiers in turn, with a random UUID as the last resort. Both init and getUserAlias
 * write that alias when none is stored, so either may run first.
 */
package com.zalratec.vmnovel.utils.manager

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.LoginBean
import com.zalratec.vmnovel.data.entity.UserInfoResp
import com.zalratec.vmnovel.data.db.DB
import java.util.UUID

object UserManager {
    fun getLoginInfo(): LoginBean = PrefsManager.getLoginInfo()
    /**
     * Falls back to -100 when no uid is stored; a stored value that is not a number makes toLong
     * throw.
     */
    fun getUid() = PrefsManager.getUserUid()?.toLong() ?: -100L
    fun getUserInfo() = PrefsManager.getUserInfo() ?: UserInfoResp.UserInfo()

    fun getUserToken() = PrefsManager.getUserToken() ?: ""

    fun isPsdLogin(): Boolean {
        return PrefsManager.getLoginInfo()?.login_type == 2
    }

    fun getUserAlias(): String {
        // An empty alias is replaced with a new device id, and a stored one has its dashes removed
        // and written back. The value is then read again from prefs, so the caller gets what was
        // saved.
        var userAlias = PrefsManager.getUserAlias()
        if (TextUtils.isEmpty(userAlias)) {
            //如果没有userAlias，使用设备id。
            PrefsManager.setUserAlias(getDeviceId())
        } else {
            if (userAlias!!.contains('-')) {
                userAlias = userAlias!!.replace("-", "")
                PrefsManager.setUserAlias(userAlias)
            }
        }
        return PrefsManager.getUserAlias()
    }


    fun logout() {
        // Clearing the token is what makes isLogin return false from here on.
        PrefsManager.setUserToken("")
        DB.loadUserDB()
    }

    fun userLogin(mLoginBean: LoginBean?) {
        // A null bean leaves both the token and the login info unchanged.
        if (mLoginBean != null) {
            PrefsManager.setUserToken(mLoginBean.token)
            PrefsManager.setLoginInfo(mLoginBean)
        }
    }

    fun saveUserInfo(mUserInfo: UserInfoResp.UserInfo?) {
        mUserInfo?.let {
            PrefsManager.setUserInfo(mUserInfo)
            PrefsManager.setUid(mUserInfo.user_id)
            mUserInfo.user_id
        }
    }

    fun isLogin(): Boolean = !TextUtils.isEmpty(getUserToken())

    fun init() {
        // Only writes an alias when none exists, so the device id stays the same across launches.
        if (!TextUtils.isEmpty(PrefsManager.getUserAlias())) {
            return
        }
        PrefsManager.setUserAlias(getDeviceId())
    }

    @SuppressLint("MissingPermission")
    private fun getDeviceId(): String {

        val sb = StringBuilder()
        // Every result starts with "a_" and a tag naming its source (imei, sn, aId, mac or _id),
        // tried in that order; the first non-empty value wins.
        sb.append("a_")
        try {
            //获取IMEI号
            val tm = XsApp.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Failures reading the IMEI, such as a SecurityException when the permission is
            // missing, are swallowed so the SIM serial is tried next.
            try {
                val imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tm.imei
                } else {
                    tm.deviceId
                }
                if (!TextUtils.isEmpty(imei)) {
                    sb.append("imei")
                    sb.append(imei)
                    return sb.toString()
                }
            } catch (ex: Exception) {

            }

            //获取SIM卡序列号
            try {
                val sn = tm.simSerialNumber
                if (!TextUtils.isEmpty(sn)) {
                    sb.append("sn")
                    sb.append(sn)
                    return sb.toString()
                }
            } catch (ex: Exception) {

            }
            //获取android id
            val androidId = Settings.Secure.getString(
                XsApp.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
            if (!TextUtils.isEmpty(androidId)) {
                sb.append("aId")
                sb.append(androidId)
                return sb.toString()
            }
            //获取MAC
            val wifiManager =
                XsApp.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.getConnectionInfo()
            val mac = wifiInfo.getMacAddress()
            if (!TextUtils.isEmpty(mac)) {
                sb.append("mac")
                sb.append(mac)
                return sb.toString()
            }
            val uuid = getUUID()
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("_id")
                sb.append(uuid)
                return sb.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            sb.append("_id")
            sb.append(getUUID())
            return sb.toString().replace("-", "").replace(":", "")
        }

        return sb.toString().replace("-", "").replace(":", "")
    }

    private fun getUUID(): String {
        return UUID.randomUUID().toString()
    }

    @SuppressLint("MissingPermission")
    fun getImei() : String {
        val sb = StringBuilder()
        try {
            //获取IMEI号
            val tm = XsApp.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val imei: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.imei
            } else {
                imei = tm.deviceId
            }
            if (!TextUtils.isEmpty(imei)) {
                sb.append(imei)
                return sb.toString()
            }
        }catch (ex:Exception){

        }
        // An empty IMEI or any exception gives the fixed string "android".
        return "android"
    }
}
