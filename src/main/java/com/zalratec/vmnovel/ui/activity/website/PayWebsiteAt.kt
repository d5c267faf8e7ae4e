package com.zalratec.vmnovel.ui.activity.website

import android.content.Context
import android.content.Intent

/**
 * The pay page of an order: either its address or the page the order's form POST answered with
 * (InnerChargeAt). Started from the application context.
 */
class PayWebsiteAt : WebsiteAt() {

    override fun getPageName(): String = "支付"

    override fun load(url: String) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            webView.loadUrl(url)
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        }
    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, PayWebsiteAt::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, "支付")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
