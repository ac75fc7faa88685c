/*
 * Embeds a web page that charts a trading pair, sized to the chart height from the current
 * dimensions. The base and quote symbols, their decimal counts and a light or dark theme all go
 * into the address as query parameters. Any change to them builds a different URL.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun TradingViewChart(
    modifier: Modifier = Modifier,
    baseSymbol: String,
    quoteSymbol: String,
    decimalBase: Int,
    decimalQuote: Int
) {
    val isDark = LocalDarkMode.current.isDark
    // Dark mode gives "dark" and anything else gives "light", which is used as the theme query
    // value.
    val theme = when {
        isDark -> "dark"
        else -> "light"
    }
    val state = rememberBit24ProWebViewState(
        url = "https://chart.app.example/?" +
                "base_symbol=$baseSymbol" +
                "&quote_symbol=$quoteSymbol" +
                "&base_coin_decimal=$decimalBase" +
                "&quote_coin_decimal=$decimalQuote" +
                "&theme=$theme"
    )

    Bit24WebView(
        state = state,
        modifier = modifier
            .height(currentProDimensions().chartHeight)
    )
}
