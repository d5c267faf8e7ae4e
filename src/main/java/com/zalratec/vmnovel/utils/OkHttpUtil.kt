/*
 * Wraps one shared OkHttp client for blocking HTTP calls that return the response body as a
 * string. The GET and JSON POST log any failure through MLog and return an empty string, while the
 * form POST passes call errors up to the caller. Every call uses execute, so it blocks the calling
 * thread until the response arrives.
 */
package com.zalratec.vmnovel.utils

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.InvocationTargetException

object OkHttpUtil {

    /**
     * Every request goes through this one client, so its connection pool and dispatcher are
     * reused.
     */
    val client = OkHttpClient()
    val JSON = MediaType.parse("application/json; charset=utf-8")

    fun get(address: String):String{
        var request = Request.Builder().url(address).build()
        try {
            try {
                val response = client.newCall(request).execute()
                // A response with no body yields an empty string rather than null.
                return response.body()?.string()?:""
            } catch (e: IOException) {
                MLog.e("=========>>> " + e.message )
            }
        }catch (e1:Throwable){
        }
        return ""
    }

    @Throws(IOException::class)
    fun post(url: String, json: String): String? {
        val body = RequestBody.create(JSON, json)
        val request = Request.Builder()
                .url(url)
                .post(body)
                .build()

        var response: Response? = null
        try {
            response = client.newCall(request).execute()
        } catch (e: Exception) {
            MLog.e("=========>>> " + e.message)
            return ""
        }
        try {
            // The use block closes the response after its body is read. A missing body makes this
            // return null, and a failure while reading returns an empty string.
            return response.use { response -> response?.body()?.string() }
        } catch (e: Exception) {
            MLog.e("=========>>> " + e.message)
            return ""
        }
    }

    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun post(url: String, body: HashMap<String, String>, headers: Headers): String? {
        val builder = FormBody.Builder()

        for (key in body.keys) {
            // The key comes from the map's own key set, so the lookup finds an entry.
            builder.add(key, body[key]!!)
        }

        val request = Request.Builder()
                .url(url)
                .headers(headers)
                .post(builder.build())
                .build()

        // Unlike the JSON overload, an exception from execute is not caught here and reaches the
        // caller.
        val response = client.newCall(request).execute()
        response.use {
            return response.body()?.string()
        }
    }

}
