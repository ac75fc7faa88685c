/*
 * Starts the coin risk warning check for a trading pair in the bots section and keeps one job for
 * it, so a new request replaces any check still running.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.collectCheckForCoinRiskWarning
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase

internal fun CreateMartingaleViewModel.collectCoinRiskWarning(
    action: CreateMartingaleUiAction.CheckCoinRiskWarning,
    getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase,
    hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
) {
    // Cancelling first stops a check for an earlier pair from running beside the new one.
    riskWarningJob?.cancel()
    // The foreground flag is passed as a lambda, so it is read each time the lambda is called and
    // not fixed at this moment. The job is stored so the next call can cancel it.
    riskWarningJob = collectCheckForCoinRiskWarning(
        { isInForeground },
        action.baseCoinSymbol,
        action.quoteCoinSymbol,
        CoinRiskWarningSection.Bots,
        getCoinRiskWarningUseCase,
        hasHighRiskAlertItemUseCase,
        addHighRiskAlertItemUseCase,
        null,
    )
}
