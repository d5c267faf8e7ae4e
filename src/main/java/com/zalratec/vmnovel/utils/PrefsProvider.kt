/*
 * Provides three named SharedPreferences files, each wrapped in a Prefs instance that reads typed
 * values with defaults and writes them at once. Each write goes through one editor kept per
 * instance and is committed immediately. Most put methods return the same Prefs, so writes can be
 * chained. Arbitrary objects are stored as Java-serialized bytes encoded to Base64 text under a
 * string key, and getObject reverses those steps. The instances are built when PrefsProvider is
 * first accessed, so XsApp.getInstance() must already return the application by then.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import android.util.Base64
import com.zalratec.vmnovel.XsApp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException

object PrefsProvider {
    /**
     * JvmField exposes each instance to Java callers as a plain static field rather than through a
     * getter.
     */
    @JvmField
    val p1 = Prefs("zhnovel_prefs")
    @JvmField
    val p2 = Prefs("zhnovel_prefs2")
    @JvmField
    val mainCache = Prefs("zhnovel_main_cache")

    class Prefs(name: String) {
        val context = XsApp.getInstance()
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // One editor is created per file and shared by every write method, and each of them
        // commits straight after its change.
        val editor = prefs.edit()

        fun exists(key: String): Boolean = prefs.contains(key)

        fun getAll(): Map<String, *> = prefs.all

        fun getBoolean(key: String, defaultVal: Boolean): Boolean = prefs.getBoolean(key, defaultVal)
        fun getBoolean(key: String): Boolean = getBoolean(key, false)

        fun getFloat(key: String, defaultVal: Float): Float = prefs.getFloat(key, defaultVal)
        fun getFloat(key: String): Float = getFloat(key, 0f)

        fun getInt(key: String, defaultVal: Int): Int = prefs.getInt(key, defaultVal)
        fun getInt(key: String): Int = getInt(key, 0)

        fun getLong(key: String, defaultVal: Long): Long = prefs.getLong(key, defaultVal)
        fun getLong(key: String): Long = getLong(key, 0)

        // Returns null when the key is absent, when the stored text cannot be deserialized, or
        // when the stored class cannot be found. The cast to T is unchecked because of type
        // erasure, so a type mismatch only surfaces where the caller uses the value.
        fun <T> getObject(key: String, clazz: Class<T>): T? = if (prefs.contains(key)) {
            var stream: ObjectInputStream? = null
            try {
                // The Base64.DEFAULT flag matches the one putObject encodes with, so the line
                // breaks it inserts are accepted here.
                val bytes: ByteArray? = Base64.decode(prefs.getString(key, null), Base64.DEFAULT)
                val bais = ByteArrayInputStream(bytes)
                stream = ObjectInputStream(bais)
                stream.readObject() as T
            } catch (e: StreamCorruptedException) {
                e.printStackTrace()
                null
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                null
            } finally {
                // The stream is closed only if it was opened; if decoding failed before that
                // point, stream is still null.
                try {
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            null
        }

        fun getString(key: String, defaultVal: String): String {
            // The elvis operator keeps the result non-null for Kotlin callers even if the platform
            // call returns null.
            return prefs.getString(key, defaultVal) ?: ""
        }

        fun getString(key: String): String {
            return getString(key, "")
        }

        fun putBoolean(key: String, value: Boolean): Prefs {
            with(editor) {
                putBoolean(key, value)
                // commit writes synchronously and blocks until the file is saved, unlike apply.
                commit()
            }
            return this
        }

        fun putFloat(key: String, value: Float): Prefs {
            with(editor) {
                putFloat(key, value)
                commit()
            }
            return this
        }

        fun putInt(key: String, value: Int): Prefs {
            with(editor) {
                putInt(key, value)
                commit()
            }
            return this
        }

        fun putLong(key: String, value: Long): Prefs {
            with(editor) {
                putLong(key, value)
                commit()
            }
            return this
        }

        // This method returns nothing, so it cannot be chained. If the object is not Serializable,
        // writeObject throws an IOException, which is printed, and the stored value under the key
        // stays unchanged.
        fun putObject(key: String, `object`: Any) {
            var stream: ObjectOutputStream? = null
            try {
                val baos = ByteArrayOutputStream()
                stream = ObjectOutputStream(baos)
                stream.writeObject(`object`)
                val bytes: ByteArray? = baos.toByteArray()
                val objectVal = String(Base64.encode(bytes, Base64.DEFAULT))
                with(editor) {
                    putString(key, objectVal)
                    commit()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        fun putString(key: String, value: String): Prefs {
            with(editor) {
                putString(key, value)
                commit()
            }
            return this
        }

        fun remove(key: String): Prefs {
            with(editor) {
                remove(key)
                commit()
            }
            return this
        }

        fun removeAll(): Prefs {
            with(editor) {
                // clear removes every key in this preferences file only; the other two files are
                // untouched.
                clear()
                commit()
            }
            return this
        }
    }
}
