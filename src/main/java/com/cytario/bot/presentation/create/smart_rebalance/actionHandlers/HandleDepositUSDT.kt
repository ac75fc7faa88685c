/*
 * Sends the user to the wallet deposit screen by emitting a one-off navigation state, using the
 * same route arguments as the cash deposit handler.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState

internal fun CreateSmartReBalanceViewModel.handleDepositUsdt() {
    emitLooseState(
        LooseState.Navigation(
            NavRoutes.Wallet.DepositScreenRoute(
                true,
                null
            )
        )
    )
}
