// Stand-in for the AgentWeb in-app browser library (not served by the registries here): a WebView
// added to the given parent shows the URL; Back goes through the page history first.
package com.just.agentweb

import android.app.Activity
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

class AgentWeb private constructor(val webView: WebView) {
    val webLifeCycle = WebLifeCycle(webView)

    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    class WebLifeCycle(private val webView: WebView) {
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class Builder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var params: ViewGroup.LayoutParams? = null

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams): Builder {
            this.parent = parent
            this.params = params
            return this
        }

        /** The stand-in shows no progress bar. */
        fun useDefaultIndicator(): Builder = this

        fun createAgentWeb(): Builder = this

        fun ready(): Builder = this

        fun go(url: String?): AgentWeb {
            val webView = WebView(activity).apply {
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
            }
            parent?.addView(webView, params)
            url?.let { webView.loadUrl(it) }
            return AgentWeb(webView)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }
}
