/*
 * Sends a navigation state to the wallet deposit route without reading or changing the form's
 * state.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState

/**
 * Navigates to the deposit screen.
 */
internal fun CreateSmartReBalanceViewModel.handleNavigateToDepositCurrency() {
    // The route always gets false and null.
    updateState(
        LooseState.Navigation(
            NavRoutes.Wallet.DepositScreenRoute(
                false,
                null
            ),
        ),
    )
}
