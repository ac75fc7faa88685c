/*
 * Hosts, in Compose, a WebView owned by a Bit24ProWebViewState inside a pull-to-refresh layout.
 * rememberBit24ProWebViewState builds the state once per url. Bit24WebView reads the state's
 * canGoBack and loading flows to send the system back press into the page history and to show a
 * centred loading indicator. It then hands the state to createWebViewContainer, which attaches the
 * state's clients, loads the url and wraps the view.
 */
package com.cytario.core.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cytario.core.ui.theme.Bit24Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun Bit24WebView(
    modifier:         Modifier = Modifier,
    state:            Bit24ProWebViewState,
    refreshEnabled:   Boolean  = false,
    refreshable:      Boolean  = true,
    backgroundColor:  Int      = Bit24Theme.currentColorSystem.surface.toArgb(),
    showLoading:      Boolean  = true,
) {
    val canGoBack    by state.canGoBack.collectAsStateWithLifecycle()
    val loading      by state.loading.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // Back presses are taken only while the page can go back; otherwise they pass on to the next
    // handler.
    BackHandler(enabled = canGoBack, onBack = state.webView::goBack)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The factory is remembered with these keys, so a new lambda is built only when one of
        // them changes.
        AndroidView(
            factory = remember(state, coroutineScope, refreshEnabled, refreshable, backgroundColor) {
                { context: Context ->
                    createWebViewContainer(
                        context         = context,
                        state           = state,
                        coroutineScope  = coroutineScope,
                        refreshEnabled  = refreshEnabled,
                        refreshable     = refreshable,
                        backgroundColor = backgroundColor,
                    )
                }
            },
        )
        // The indicator sits above the web content because it is drawn after the AndroidView in
        // the same Box.
        if (loading && showLoading) {
            renderLoading(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * The state's WebView, with its clients attached and the url loaded, inside a pull-to-refresh
 * layout. Pulling reloads the page and stops the spinner once the reload is requested; pulling
 * is possible only when refreshEnabled and refreshable are both true.
 */
private fun createWebViewContainer(
    context: Context,
    state: Bit24ProWebViewState,
    coroutineScope: CoroutineScope,
    refreshEnabled: Boolean,
    refreshable: Boolean,
    backgroundColor: Int,
): View = SwipeRefreshLayout(context).apply {
    isEnabled = refreshEnabled && refreshable
    val webView = state.webView
    (webView.parent as? ViewGroup)?.removeView(webView)
    @SuppressLint("SetJavaScriptEnabled")
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.webViewClient = state.webClient
    webView.webChromeClient = state.webChromeClient
    webView.setBackgroundColor(backgroundColor)
    // The url is loaded each time a container is created, so building a new container reloads the
    // page from state.url.
    webView.loadUrl(state.url)
    addView(webView)
    setOnRefreshListener {
        webView.reload()
        coroutineScope.launch { isRefreshing = false }
    }
}

@Composable
fun rememberBit24ProWebViewState(
    url:          String,
    onTitleReceived: (String) -> Unit = {},
    onLoadFailed:    (() -> Unit)? = null,
    onFileChooser:   ((fileUploadCallback: ValueCallback<Array<Uri>>?, chooserIntent: Intent) -> Boolean)? = null,
): Bit24ProWebViewState {
    val context = LocalContext.current
    // The state is keyed only on url. A new url builds a new state, while callbacks passed on
    // later recompositions with the same url are not picked up.
    return remember(url) {
        Bit24ProWebViewState(
            url             = url,
            context         = context,
            onReceivedTitle = { onTitleReceived(it.orEmpty()) },
            onLoadFailed    = onLoadFailed,
            onFileChooser   = onFileChooser,
        )
    }
}
