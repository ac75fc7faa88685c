package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.core.domain.entity.CoinRiskWarning
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.usecase.AddHighRiskAlertItemUseCase
import com.cytario.services.lite.core.domain.usecase.GetCoinRiskWarningUseCase
import com.cytario.services.lite.core.domain.usecase.HasHighRiskAlertItemUseCase
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Starts a fresh coin risk warning check for the current base and quote coin pair in the OTC
 * section, then goes on with [onChecked]. Any check still running for an earlier pair is dropped
 * first. A warning the user has seen for this pair is not fetched again; a risky pair opens its
 * warning dialog once instead of the order (and is recorded as seen); a failed check does not stop
 * the order.
 */
internal fun BuyAndSellScreenViewModel.checkForCoinRiskWarning(
    onChecked: () -> Unit,
    getCoinRiskWarningUseCase: GetCoinRiskWarningUseCase,
    hasHighRiskAlertItemUseCase: HasHighRiskAlertItemUseCase,
    addHighRiskAlertItemUseCase: AddHighRiskAlertItemUseCase
) {
    val base = currentState().uiModel?.selectedBaseCoin?.getSymbol().orEmpty()
    val quote = currentState().uiModel?.selectedQuoteCoin?.symbol.orEmpty()
    val section = CoinRiskWarningSection.OTC
    coinRiskWarningJob?.cancel()
    coinRiskWarningJob = viewModelScope.launch(start = CoroutineStart.LAZY) {
        val thisJob = coroutineContext.job
        if (hasHighRiskAlertItemUseCase(base, quote, section)) {
            onChecked()
            return@launch
        }
        collectFlow(
            getCoinRiskWarningUseCase(base, quote, section),
            showLoading = false,
            onError = { if (coinRiskWarningJob === thisJob && !thisJob.isCancelled) onChecked() },
            onSuccess = { result ->
                if (coinRiskWarningJob !== thisJob || thisJob.isCancelled) return@collectFlow
                val warning = result.data as CoinRiskWarning?
                if (warning?.risky == true) {
                    viewModelScope.launch { runCatching { addHighRiskAlertItemUseCase(base, quote, section) } }
                    // The warning dialog opens, as collectCheckForCoinRiskWarning opens it; the pair
                    // is recorded as seen, so the next tap goes on to the order.
                    sendLooseState(
                        LooseState.Navigation(
                            NavRoutes.CoreDestination.CoinRiskWarningDialogRoute(message = warning.riskyPopup?.description.orEmpty())
                        )
                    )
                } else {
                    onChecked()
                }
            }
        )
    }
    coinRiskWarningJob?.start()
}
