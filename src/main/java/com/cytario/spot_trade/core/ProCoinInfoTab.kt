/*
 * Defines three tabs, each with a title resource and an index. Index order differs from
 * declaration order: Chart is 0, Orders is 1 and Information is 2.
 */
package com.cytario.spot_trade.core

import androidx.annotation.StringRes
import ir.myter.bit24.R

sealed class ProCoinInfoTab(
    @StringRes open val titleRes: Int,
    open val index: Int,
) {
    data object Orders : ProCoinInfoTab(R.string.proOrders, 1)

    data object Information : ProCoinInfoTab(R.string.information, 2)

    data object Chart : ProCoinInfoTab(R.string.chart, 0)
}
