/*
 * Defines a closed set of four singleton trade actions, so when expressions over them can be
 * exhaustive.
 */
package com.cytario.core.presentation

sealed class TradeButton {
    data object Deposit : TradeButton()
    data object Buy : TradeButton()
    data object Sell : TradeButton()
    data object Withdraw : TradeButton()
}
