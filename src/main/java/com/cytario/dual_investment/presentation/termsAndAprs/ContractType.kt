package com.cytario.dual_investment.presentation.termsAndAprs

import ir.myter.bit24.R

/**
 * The two dual investment contracts, by the type id the server uses: "sell high" invests the coin
 * and sells it at the target price if the market reaches it; "buy low" invests USDT and buys the
 * coin at the target price if the market falls to it.
 */
enum class ContractType(val id: Int, val label: String, val titleRes: Int) {
    SELL_HIGH(1, "sell_high", R.string.sell_high_format),
    BUY_LOW(2, "buy_low", R.string.buy_low_format);

    /** The type name the analytics events carry. */
    val investmentType: String get() = label

    companion object {
        /** An unknown id falls back to selling high, the screen's first tab. */
        fun fromId(id: Int?): ContractType = entries.firstOrNull { it.id == id } ?: SELL_HIGH
    }
}
