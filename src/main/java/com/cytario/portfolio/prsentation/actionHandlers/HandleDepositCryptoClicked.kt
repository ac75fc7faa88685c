/*
 * Handles DepositCryptoClicked by emitting NavigateToDepositCryptoFragment on the labels stream
 * from a coroutine in scope, leaving state untouched.
 */
package com.cytario.portfolio.prsentation.actionHandlers

import kotlinx.coroutines.launch

internal fun MviFeature<PortfolioUiContract.State, PortfolioUiContract.Intent, PortfolioUiContract.Action, PortfolioUiContract.Label>.HandleDepositCryptoClicked()  {
    mviNamesLazyCb<PortfolioUiContract.Intent.DepositCryptoClicked>(
        name = "HandleDepositCryptoClicked"
    ) {
        scope.launch {
            coInnerState.labels.emit(PortfolioUiContract.Label.NavigateToDepositCryptoFragment)
        }
    }
}
