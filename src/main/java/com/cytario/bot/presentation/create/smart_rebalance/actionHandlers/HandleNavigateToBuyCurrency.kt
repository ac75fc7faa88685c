package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState

/**
 * Navigates to the Buy Crypto screen (deep navigate into HomeNav).
 */
internal fun CreateSmartReBalanceViewModel.handleNavigateToBuyCurrency() {
    // Quiet navigation into the buy/sell route, nested under the HomeNav page route.
    updateState(
        LooseState.Navigation(
            NavRoutes.Trade.BuyAndSellRoute,
        ),
    )
}
