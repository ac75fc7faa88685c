/*
 * Turns a base and quote pair into a SetMarket action on the shared pro-trade view model, so it
 * can be passed wherever a two-string market callback is expected.
 */
package com.cytario.trade.presentation.pro.navigation

import com.cytario.trade.presentation.pro.ProTradeSharedUiAction
import com.cytario.trade.presentation.pro.ProTradeSharedViewModel

class MarketSelectHandler(
    private val tradeVM: ProTradeSharedViewModel
) : (String, String) -> Unit {
    override fun invoke(base: String, quote: String) {
        tradeVM.onAction(ProTradeSharedUiAction.SetMarket(base, quote))
    }
}
