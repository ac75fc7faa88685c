/*
 * Wraps a WebView and the WebViewClient and WebChromeClient it can use, turning page events into
 * two read-only StateFlows (loading, canGoBack) and passing title and file-chooser events to the
 * constructor callbacks. The clients only affect the flows and callbacks once they are set on a
 * WebView. Creating the state wipes the WebView's cache and history and removes every cookie held
 * by the app-wide CookieManager.
 */
package com.cytario.core.ui.component

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ir.myter.bit24.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class Bit24ProWebViewState(
    val url: String, val context: Context,
    val onReceivedTitle: (String?) -> Unit,
    val onLoadFailed: (() -> Unit)?,
    val onFileChooser: ((ValueCallback<Array<Uri>>?, Intent) -> Boolean)?
) {
    private class WebClientImpl(private val state: Bit24ProWebViewState) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String?) {
            state.mutableLoading.value = false
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Read when each page starts, so the value reflects the WebView's history at that
            // moment.
            state.mutableCanGoBack.value = view.canGoBack()
            state.mutableLoading.value = true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val context = state.context
            // With a null request, the text becomes "null", which matches no scheme below and so
            // falls through to normal loading.
            val url = request?.url.toString()
            // Returning true stops the WebView from loading the URL because an intent handles it;
            // false lets the WebView load it.
            return when {
                url.startsWith("mailto:") -> {
                    Intent(Intent.ACTION_SENDTO)
                        .apply {
                            data = Uri.parse(url)
                        }
                        .let {
                            context.startActivity(Intent.createChooser(it, context.getString(R.string.send_email_with)))
                        }
                    true
                }

                // If no dialer is found, true is still returned, so the WebView never tries to
                // load a tel: URL.
                url.startsWith("tel:") -> {
                    Intent(Intent.ACTION_DIAL)
                        .apply {
                            data = Uri.parse(url)
                        }
                        .let {
                            try {
                                context.startActivity(it)
                            } catch (e: ActivityNotFoundException) {
                                // No dialer is available on this device; the link is ignored.
                            }
                        }
                    true
                }

                else -> false
            }
        }
    }

    private class WebChromeClientImpl(private val state: Bit24ProWebViewState) : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            state.onReceivedTitle(title)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Yields false when the params, their intent or the onFileChooser callback is missing,
            // which tells the WebView that no chooser was shown.
            return fileChooserParams?.createIntent()?.let { intent ->
                state.onFileChooser?.invoke(filePathCallback, intent)
            } ?: false
        }
    }

    val webView = WebView(context)

    /**
     * Written only by WebClientImpl; outside code reads it through the read-only view below.
     */
    private val mutableLoading = MutableStateFlow(false)

    val loading = mutableLoading.asStateFlow()

    private val mutableCanGoBack = MutableStateFlow(false)

    val canGoBack = mutableCanGoBack.asStateFlow()

    val webClient: WebViewClient = WebClientImpl(this)

    val webChromeClient: WebChromeClient = WebChromeClientImpl(this)

    init {
        webView.apply {
            clearCache(true)
            clearHistory()
        }
        // The null callback means the caller isn't told when the removal finishes.
        CookieManager.getInstance().removeAllCookies(null)
    }

}
