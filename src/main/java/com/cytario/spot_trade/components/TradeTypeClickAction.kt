/*
 * Binds one TradeType to a click callback, giving a no-argument action that reports that type.
 */
package com.cytario.spot_trade.components

import com.cytario.spot_trade.core.TradeType

internal class TradeTypeClickAction(
    private val onClick: (TradeType) -> Unit,
    private val tradeType: TradeType,
) : () -> Unit {
    override fun invoke() {
        onClick(tradeType)
    }
}
