/*
 * Handles a swipe-to-refresh gesture on a WebView. a() reloads the page, then hands a task built
 * from the refresh layout to BuildersKt.c on the captured scope.
 */
package com.cytario.core.ui.component;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebView webView;
    public final CoroutineScope scope;
    public final SwipeRefreshLayout refreshLayout;

    public WebViewRefreshListener(WebView webView, CoroutineScope scope, SwipeRefreshLayout refreshLayout) {
        this.webView = webView;
        this.scope = scope;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void a() {
        // The reload is issued before the task holding refreshLayout is created. The task is given
        // null as its second argument.
        this.webView.reload();
        Bit24WebViewKt$createWebViewContainer$1$1$1 refreshTask = new Bit24WebViewKt$createWebViewContainer$1$1$1(this.refreshLayout, null);
        BuildersKt.c(this.scope, null, null, refreshTask, 3);
    }
}
