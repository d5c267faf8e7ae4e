package com.zalratec.vmnovel.support.cache.clean

import com.zalratec.vmnovel.Constant
import java.io.File

/**
 * Removes files the app no longer needs: what earlier versions kept under their old root, and
 * downloaded upgrade packages. Runs on its own thread.
 */
object CacheCleaner {

    fun clean() {
        Thread {
            if (File(Constant.PATH_OLD_BASE).canonicalPath != File(Constant.PATH_BASE).canonicalPath) {
                File(Constant.PATH_OLD_BASE).deleteRecursively()
            }
            File(Constant.PATH_APK).listFiles()?.forEach { it.deleteRecursively() }
        }.start()
    }
}
