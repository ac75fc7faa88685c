/*
 * Shows the given URL full-screen in a web view and sends the system back gesture to the caller's
 * callback.
 */
package com.cytario.club.presentation.tab.game

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24WebView
import com.cytario.core.ui.component.rememberBit24ProWebViewState

@Composable
internal fun GamesWebView(
    url: String,
    onBackClicked: () -> Unit,
) {
    // While this composable is shown, back presses reach onBackClicked.
    BackHandler(onBack = onBackClicked)
    val state =
        rememberBit24ProWebViewState(
            data = url,
        )
    Bit24WebView(modifier = Modifier.fillMaxSize(), state = state)
}
