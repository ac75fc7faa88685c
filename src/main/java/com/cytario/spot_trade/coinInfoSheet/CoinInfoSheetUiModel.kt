package com.cytario.spot_trade.coinInfoSheet

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketTradeItem

/** The coin info sheet's state: the market's latest trades, newest first, each marked up or down. */
data class CoinInfoSheetUiModel(
    val trades: List<MarketTradeItem>? = null,
) : UiModel
