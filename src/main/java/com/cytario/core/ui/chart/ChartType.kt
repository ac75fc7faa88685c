package com.cytario.core.ui.chart

/**
 * What a chart of the kit shows; the marker formats its label by it (an amount in toman, a signed
 * amount, a signed percent, a percent, or the user's performance beside bitcoin's), and ProChart
 * picks the start padding of the daily profit and loss chart by it.
 */
enum class ChartType {
    TotalBalance,
    AllAssets,
    Cpnl,
    Pnl,
    PROFITABLE_BOT,
    Performance,
}
