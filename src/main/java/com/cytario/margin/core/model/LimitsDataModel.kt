package com.cytario.margin.core.model

/**
 * The take-profit and stop-loss of a trade, each as a price and as a percent of the order price.
 */
data class LimitsDataModel(
    val takeProfit: String,
    val takeProfitPercentage: String,
    val stopLoss: String,
    val stopLossPercentage: String,
)
