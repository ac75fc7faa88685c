/*
 * Closed set of two tab values, Orders and Trades, each a singleton data object.
 */
package com.cytario.market_detail.presentation.model

sealed class EachMarketTab {
    data object Orders : EachMarketTab()

    data object Trades : EachMarketTab()
}
