/*
 * Defines the closed set of actions the coin screen can send, each a data object with no fields.
 * The sealed interface lets a when over these actions be exhaustive, so adding a case forces every
 * such when to handle it.
 */
package com.cytario.price.presentation.coin

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CoinScreenUiActions : UiAction {
    data object StartSocket : CoinScreenUiActions

    data object StopSocket : CoinScreenUiActions

    data object AddFavorite : CoinScreenUiActions

    data object RemoveFavorite : CoinScreenUiActions

    data object GetOrders : CoinScreenUiActions

    data object GetReminders : CoinScreenUiActions

    data object GetCoinInformation : CoinScreenUiActions

    data object LogAnalyticsEvent : CoinScreenUiActions

    data object ObserveRemindersUpdate : CoinScreenUiActions

    data object ObserveCoinUpdates : CoinScreenUiActions

    data object OnLoginClicked : CoinScreenUiActions

    data object OnDismissLoginDialogClicked : CoinScreenUiActions

    data object OnBackClicked : CoinScreenUiActions

    data object OnFavoriteClicked : CoinScreenUiActions

    /**
     * Being an object, SetParams holds no parameters; whatever it sets must be read from elsewhere
     * when it is handled.
     */
    data object SetParams : CoinScreenUiActions

    data object OnReminderClicked : CoinScreenUiActions

    data object OnBuyClicked : CoinScreenUiActions

    data object OnSellClicked : CoinScreenUiActions

    data object HandleErrorState : CoinScreenUiActions
}
