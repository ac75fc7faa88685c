package com.cytario.spot_trade.presentation

import kotlinx.coroutines.launch

internal class SpotTradeNavigationAction(
    private val uiModel: SpotTradeUiModel,
    private val viewModel: SpotTradeViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 and every other value share the same guards and differ only in which screen
        // action runs, so any new rule must be added to both branches.
        when (kind) {
            0 -> {
                if (uiModel.isLoggedIn) when (uiModel.tradeSide) {
                    // A logged-in buy quoted in IRT goes to the IRT deposit flow instead of
                    // launching a screen action.
                    OrderSide.BUY -> if (uiModel.getQuoteCoinCode() == "IRT") {
                        viewModel.handleAction(SpotTradeUiAction.NavigateToDepositIRT)
                    } else {
                        // Screen actions are launched in the given scope, so invoke returns before
                        // they finish.
                        scope.launch { SpotTradeScreenAction1(uiModel, viewModel).invoke() }
                    }
                    OrderSide.SELL -> scope.launch { SpotTradeScreenAction2(uiModel, viewModel).invoke() }
                }
                else viewModel.handleAction(SpotTradeUiAction.OnNavigateToAuthenticationScreen)
            }
            else -> {
                if (uiModel.isLoggedIn) when (uiModel.tradeSide) {
                    OrderSide.BUY ->if (uiModel.getQuoteCoinCode() == "IRT") {
                        viewModel.handleAction(SpotTradeUiAction.NavigateToDepositIRT)
                    } else {
                        scope.launch { SpotTradeScreenAction3(uiModel, viewModel).invoke() }
                    }
                    OrderSide.SELL -> scope.launch { SpotTradeScreenAction4(uiModel, viewModel).invoke() }
                }
                else viewModel.handleAction(SpotTradeUiAction.OnNavigateToAuthenticationScreen)
            }
        }
    }
}
