/*
 * A closed set of two markets, each with a code and the label shown on its tab.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

sealed class Market(
    val code: String,
    val label: String
) {
    data object IRT : Market(code = "IRT", label = "تومان (IRT)")
    data object USDT : Market(code = "USDT", label = "تتر (USDT)")
}
