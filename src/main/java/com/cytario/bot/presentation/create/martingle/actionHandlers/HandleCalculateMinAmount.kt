/*
 * Requests the minimum investment amount once the buy steps and per-step ratio settle. Each field
 * is pulled from the state with nulls and repeats removed, and the pair becomes a request or null.
 * That result is debounced and handed to handleGetMinInvestmentAmountApiCall. Collection runs in
 * viewModelScope, and each call to this function starts another collector.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds

fun CreateMartingaleViewModel.handleCalculateMinAmount(
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase,
) {
    uiState
        .run {
            val buyStepsFlow =
                map { it.uiModel?.buySteps }
                    .filterNotNull()
                    .distinctUntilChanged()
            val eachStepBuyRatioFlow =
                map { it.uiModel?.eachStepBuyRatio }
                    .filterNotNull()
                    .distinctUntilChanged()
            // combine waits until both fields have had a non-null value, then fires on a change to
            // either. A change to only an info type does not re-run the check.
            combine(
                buyStepsFlow,
                eachStepBuyRatioFlow,
            ) { buySteps, eachStepBuyRatio ->
                // Only ask for the minimum when both inputs are filled and neither shows an error hint.
                if (currentState().uiModel?.buyStepsInfoType == null &&
                    currentState().uiModel?.eachStepBuyRatioInfoType == null &&
                    buySteps.isNotEmpty() &&
                    eachStepBuyRatio.isNotEmpty()
                ) {
                    // This request reaches the API only after one second with no newer value.
                    // Typing 1 then 12 quickly sends one request for 12, and a newer null drops
                    // it.
                    MinAmountRequest(buySteps, eachStepBuyRatio)
                } else {
                    null
                }
            }.debounce(1.seconds)
                .onEach { request ->
                    request?.let {
                        handleGetMinInvestmentAmountApiCall(
                            it.step,
                            it.ratio,
                            getMinInvestmentAmountUseCase,
                        )
                    }
                }.launchIn(
                    viewModelScope,
                )
        }
}
