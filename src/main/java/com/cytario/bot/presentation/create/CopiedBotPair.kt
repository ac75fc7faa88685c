package com.cytario.bot.presentation.create

import com.cytario.pro.markets.domain.entity.Market
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails

/**
 * Whether a copied bot's pair (when it names one) is another than [market]'s, the form's loaded
 * market (none loaded counts as another): the copy is made on the bot's pair, so the form's
 * market, balance and minimum are then loaded for it.
 */
fun ProfitableBotDetails<*>.pairDiffersFrom(market: Market?): Boolean {
    val base = baseCoinSymbol ?: return false
    val quote = quoteCoinSymbol ?: return false
    return market?.baseCoin?.symbol != base || market.quoteCoin?.symbol != quote
}
