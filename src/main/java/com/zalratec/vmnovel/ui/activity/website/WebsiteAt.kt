package com.zalratec.vmnovel.ui.activity.website

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.FunUtils

/**
 * A web page in the app: agreements, help, sign-in, shop and banner links. The title is the one
 * passed in, else the page's own; links with other schemes than http(s) go to the app that
 * handles them; back goes back in the page history first.
 */
open class WebsiteAt : BaseActivity() {
    lateinit var webView: WebView
    private var pageTitle: String? = null

    override fun getLayoutId(): Int = R.layout.at_website

    override fun getPageName(): String = "网页"

    @SuppressLint("SetJavaScriptEnabled")
    override fun configViews() {
        findViewById<TitleView>(R.id.titleView).setOnClickLeftListener { onBackPressed() }
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The pages' way back into the app: js.jumpTo(where) (FunUtils.jsJumpTo), on the main thread.
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun jumpTo(where: Int) = runOnUiThread { FunUtils.jsJumpTo(where, this@WebsiteAt) }
        }, "js")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("http://") || url.startsWith("https://")) return false
                // alipays://, weixin:// and the like are for the app that owns the scheme.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                }
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (TextUtils.isEmpty(this@WebsiteAt.pageTitle)) findViewById<TitleView>(R.id.titleView).setTitle(pageTitle)
            }
        }
    }

    override fun initDatas() {
        pageTitle = intent.getStringExtra(TITLE)
        findViewById<TitleView>(R.id.titleView).setTitle(pageTitle)
        load(intent.getStringExtra(URL) ?: "")
    }

    /**
     * Shows the page the screen was started with; a path ("/static/…", e.g. HELP_URL) is on the
     * static host.
     */
    open fun load(url: String) {
        webView.loadUrl(if (url.startsWith("/")) BookApi.BASE_URL_STATIC + url else url)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val URL = "url"
        const val TITLE = "title"

        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, WebsiteAt::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun B(context: Context, url: String, title: String) = start(context, url, title)
    }
}
