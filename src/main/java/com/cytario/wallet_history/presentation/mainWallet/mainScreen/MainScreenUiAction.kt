/*
 * Every user intent the main history screen can send. MainScreenViewModel.handleAction handles
 * each one.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.wallet_history.presentation.component.HistoryTab

sealed interface MainScreenUiAction : UiAction {
    /**
     * A tab tap: the view model emits the tab code on tabSelectedEvents and also updates state.
     */
    data class OnTabSelected(val tab: HistoryTab) : MainScreenUiAction
    /**
     * A pager swipe: the view model only updates selectedTab and emits no event.
     */
    data class OnPagerTabChanged(val tab: HistoryTab) : MainScreenUiAction

    data class OnTransactionDetailClicked(val id : String) : MainScreenUiAction

    data object OnNavigateToExportHistory: MainScreenUiAction
    data object OnBackClicked : MainScreenUiAction
    data object OnWithdrawOrderCancelled : MainScreenUiAction

}
