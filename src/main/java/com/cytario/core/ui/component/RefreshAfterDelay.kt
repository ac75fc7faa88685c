/*
 * Waits one second, then hides the swipe-to-refresh spinner of the given layout.
 */
package com.cytario.core.ui.component

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.delay

suspend fun refreshAfterDelay(swipeRefreshLayout: SwipeRefreshLayout) {
    delay(1000)
    swipeRefreshLayout.isRefreshing = false
}
