/*
 * Shows a market chart by loading chartDeepLink in a web view that fills the width at the theme's
 * chart height.
 */
package com.cytario.bot.presentation.create.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24WebView
import com.cytario.core.ui.component.rememberBit24ProWebViewState
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun BotMarketChart(
    modifier: Modifier = Modifier,
    chartDeepLink: String?
) {
    // A null link renders nothing, so the chart takes no space until a link is given.
    chartDeepLink?.let { deepLink ->
        val webViewState = rememberBit24ProWebViewState(url = deepLink)
        Bit24WebView(
            modifier = modifier
                .fillMaxWidth()
                .height(currentProDimensions().chartHeight),
            state = webViewState
        )
    }
}
