package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers

import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.collectCheckForCoinRiskWarning
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellHideOrSelectAssetAction
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel

/**
 * Starts a fresh coin risk warning check for the current base and quote coin pair in the OTC
 * section. Any check still running for an earlier pair is dropped first.
 */
internal fun BuyAndSellScreenViewModel.checkForCoinRiskWarning(
    isActiveLifecycle: BuyAndSellHideOrSelectAssetAction,
    getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
    addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase
) {
    // Cancelling before reassigning leaves only one collector alive. Without it, a warning for a
    // pair the user already left could still show.
    coinRiskWarningJob?.cancel()
    coinRiskWarningJob = collectCheckForCoinRiskWarning(
        model = this,
        isActiveLifecycle = isActiveLifecycle,
        coinLeft = state().uiModel?.baseCoin?.symbol.orEmpty(),
        coinRight = state().uiModel?.coin?.symbol.orEmpty(),
        section = CoinRiskWarningSection.OTC,
        getCoinRiskWarningUseCase = getCoinRiskWarningUseCase,
        hasHighRiskAlertItemUseCase = hasHighRiskAlertItemUseCase,
        addHighRiskAlertItemUseCase = addHighRiskAlertItemUseCase,
        null
    )
}
