package com.zalratec.vmnovel.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the runtime permissions the app works with (phone state, storage) and reports when
 * the user has answered.
 */
object PermissionUtil {
    private const val REQUEST_CODE = 0x5051
    private const val TAG = "PermissionUtil"

    val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Asks for the permissions not granted yet; onDone runs once they are all granted already or
     * the user has answered (whatever the answer). An activity that can't host the request
     * fragment gets the system request without a report.
     */
    fun requestRuntimePermissions(activity: Activity, onDone: () -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onDone()
            return
        }
        if (activity is FragmentActivity) {
            val fragment = RequestFragment()
            fragment.onDone = onDone
            fragment.toAsk = missing.toTypedArray()
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    /**
     * Headless fragment that makes the request, so the result comes back here and not to the
     * activity.
     */
    class RequestFragment : Fragment() {
        var onDone: (() -> Unit)? = null
        var toAsk: Array<String> = arrayOf()

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after process death without its callback: nothing to report to.
            if (onDone == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            requestPermissions(toAsk, REQUEST_CODE)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onDone?.invoke()
            onDone = null
        }
    }
}
