/*
 * Returns the value for the selected currency with its code appended, or "***" when hidden. For
 * example, IRT with "900" gives "900 IRT".
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase

fun assetValueWithCurrency(
    isBalanceVisible: Boolean,
    type: AssetBase,
    irtValue: String,
    usdtValue: String,
) = if (isBalanceVisible) {
    when (type) {
        AssetBase.IRT -> "$irtValue IRT"
        AssetBase.USDT -> "$usdtValue USDT"
    }
} else {
    "***"
}
