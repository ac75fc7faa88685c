package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.launch

internal class SpotTradeNavigationAction(
    private val uiModel: SpotTradeUiModel,
    private val viewModel: SpotTradeViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val kind: Int,
    private val insufficientBalanceSheet: BottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 and every other value share the same guards and differ only in which screen
        // action runs, so any new rule must be added to both branches.
        // The compiled screen actions of the coin cases (SpotTradeScreenAction1 to 4) are lost; here
        // they open the insufficient balance sheet, the screen's ways to add a coin.
        when (kind) {
            0 -> {
                if (uiModel.isLoggedIn) when (uiModel.tradeSide) {
                    // A logged-in buy quoted in IRT goes to the IRT deposit flow instead of
                    // launching a screen action.
                    SpotTradeSide.Buy -> if (uiModel.getQuoteCoinCode() == "IRT") {
                        viewModel.handleAction(SpotTradeUiAction.OnNavigateToDepositIRT)
                    } else {
                        // Screen actions are launched in the given scope, so invoke returns before
                        // they finish.
                        scope.launch { insufficientBalanceSheet.expand() }
                    }
                    SpotTradeSide.Sell -> scope.launch { insufficientBalanceSheet.expand() }
                }
                else viewModel.handleAction(SpotTradeUiAction.OnNavigateToAuthenticationScreen)
            }
            else -> {
                if (uiModel.isLoggedIn) when (uiModel.tradeSide) {
                    SpotTradeSide.Buy ->if (uiModel.getQuoteCoinCode() == "IRT") {
                        viewModel.handleAction(SpotTradeUiAction.OnNavigateToDepositIRT)
                    } else {
                        scope.launch { insufficientBalanceSheet.expand() }
                    }
                    SpotTradeSide.Sell -> scope.launch { insufficientBalanceSheet.expand() }
                }
                else viewModel.handleAction(SpotTradeUiAction.OnNavigateToAuthenticationScreen)
            }
        }
    }
}
