/*
 * Lists the kinds of entry the home menu can show as a closed set of singleton objects. Because
 * the set is closed, a when over MenuType is exhaustive without an else branch, and each entry
 * compares by identity.
 */
package com.cytario.pages.presentation.home.model

import androidx.compose.runtime.Stable

@Stable
sealed interface MenuType {

    data object SpotTrade : MenuType
    data object MarginTrade : MenuType
    data object MakeIncome : MenuType

    data object Calculator : MenuType
    data object Bots : MenuType
    data object TradingBots : MenuType
    data object News : MenuType
    data object Fake : MenuType
    data object Orders : MenuType
    data object Support : MenuType
    data object Deposit : MenuType
    data object Portfo : MenuType
    data object Academy : MenuType
    data object Trainings : MenuType
    data object BankCards : MenuType
    data object BitCard : MenuType
    data object Bit24Club : MenuType
    data object RecentHistory : MenuType
    data object DualInvestment : MenuType
}
