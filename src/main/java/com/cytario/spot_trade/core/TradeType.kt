package com.cytario.spot_trade.core

/** The trade areas of the pro trade tab's top row, in the order the row shows them. */
enum class TradeType {
    Spot,
    Margin,
    TradingBots,
}
