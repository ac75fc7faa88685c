/*
 * Function-typed adapters that turn UI callbacks into view model actions. They can be passed
 * wherever a (HistoryTab) -> Unit or (String) -> Unit lambda is expected.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen

import com.cytario.wallet_history.presentation.component.HistoryTab

class MainScreenActionCallback(
    val viewModel: MainScreenViewModel
) : (HistoryTab) -> Unit  {
    /**
     * Each call dispatches a fresh OnTabSelected action for the tapped tab.
     */
    override fun invoke(tab: HistoryTab) {
        viewModel.dispatch(MainScreenUiAction.OnTabSelected(tab))
    }

}

class MainScreenTransactionActionCallback(
    val viewModel: MainScreenViewModel
) : (String) -> Unit  {
    /**
     * The id is forwarded as is.
     */
    override fun invoke(id: String) {
        viewModel.dispatch(MainScreenUiAction.OnTransactionDetailClicked(id))
    }

}
