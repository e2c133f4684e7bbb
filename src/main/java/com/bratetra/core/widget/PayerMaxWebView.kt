package com.bratetra.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView for the card payment pages: JavaScript and DOM storage are on, and links open in this
 * view unless the screen sets its own WebViewClient.
 */
@SuppressLint("SetJavaScriptEnabled")
class PayerMaxWebView(context: Context) : WebView(context) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
    }
}
