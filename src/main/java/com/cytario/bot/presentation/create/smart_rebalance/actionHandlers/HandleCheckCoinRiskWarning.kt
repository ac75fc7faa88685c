/*
 * Starts the coin risk warning check for a bot's base/quote pair in the Bots section. The
 * lifecycle check and the three use cases are passed straight to the shared collector. No
 * acceptance callback is given.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.collectCheckForCoinRiskWarning
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase

fun CreateSmartReBalanceViewModel.handleCheckCoinRiskWarning(
    isActiveLifeCycle: () -> Boolean,
    action: CreateSmartReBalanceUiAction.CheckCoinRiskWarning,
    getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
    addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase
) {
    // Cancelling first keeps a single check alive, so repeated actions for new pairs do not stack
    // collectors that could show stale warnings.
    coinRiskWarningJob?.cancel()
    coinRiskWarningJob = collectCheckForCoinRiskWarning(
        isActive = isActiveLifeCycle,
        baseCoinSymbol = action.baseCoinSymbol,
        quoteCoinSymbol = action.quoteCoinSymbol,
        section = CoinRiskWarningSection.Bots,
        getCoinRiskWarningUseCase = getCoinRiskWarningUseCase,
        addHighRiskAlertItemUseCase = addHighRiskAlertItemUseCase,
        hasHighRiskAlertItemUseCase = hasHighRiskAlertItemUseCase,
        onAccepted = null
    )
}
