/*
 * Fills a lazy list with a pinned header row holding the amount and price titles, followed by one
 * MarketTradeRow for each element of rows, in list order.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.cytario.security.presentation.pages.update_email.UpdateEmailActionDispatcher
import com.cytario.spot_trade.core.TradeTypeData

internal class TradesListScopeBuilder(
    private val amountTitle: String,
    private val priceTitle: String,
    private val rows: List<TradeTypeData>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The header stays pinned at the top while the trade rows scroll beneath it.
        scope.stickyHeader {
            StickyHeaderRow(amount = amountTitle, price = priceTitle)
        }
        scope.items(
            rows,
            key = UpdateEmailActionDispatcher(7)
        ) { row ->
            MarketTradeRow(row)
        }
    }
}
