/*
 * Starts the coin risk warning check for a market pair in the Bots section by passing the pair and
 * the three risk use cases to collectCheckForCoinRiskWarning. The view model keeps the running job
 * in riskWarningJob, so only the latest check stays active.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridActionCallback
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.collectCheckForCoinRiskWarning
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase

fun CreateInfinityGridViewModel.checkForCoinRiskWarning(
	isActiveLifeCycle: CreateInfinityGridActionCallback,
	getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
	hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
	addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase,
	action: CreateInfinityGridBotUiAction.CheckCoinRiskWarning
){
	// Cancelling the previous job first stops an earlier pair's check from still running after a
	// quick market switch and showing its result for the wrong coin.
	riskWarningJob?.cancel()
	riskWarningJob = collectCheckForCoinRiskWarning(
		this,
		isActiveLifeCycle,
		action.baseCoinSymbol,
		action.quoteCoinSymbol,
		CoinRiskWarningSection.Bots,
		getCoinRiskWarningUseCase,
		hasHighRiskAlertItemUseCase,
		addHighRiskAlertItemUseCase,
		null,
	)
}
