package com.cytario.bot.presentation.create.martingle.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.l
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.m
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds

fun CreateMartingaleViewModel.handleCalculateMinAmount(
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase,
) {
    state
        .run {
            // Null values are dropped and consecutive repeats are not passed on, so unchanged
            // input does not start a new request.
            val buyStepsFlow =
                BuyStepsFlow()
                    .filterNotNull()
                    .m()
            val eachStepBuyRatioFlow =
                EachStepBuyRatioFlow()
                    .filterNotNull()
                    .m()
            // The state is read again at combine time because the error hints are not among the
            // combined values.
            combine(
                buyStepsFlow,
                eachStepBuyRatioFlow,
            ) { buySteps, eachStepBuyRatio ->
                // Only ask for the minimum when both inputs are filled and neither shows an error hint.
                if (currentState().getUiModel<CreateMartingaleUiModel>()?.buyStepsInfoType == null &&
                    currentState().getUiModel<CreateMartingaleUiModel>()?.eachStepBuyRatioInfoType == null &&
                    buySteps.isNotEmpty() &&
                    eachStepBuyRatio.isNotEmpty()
                ) {
                    MinAmountRequest(buySteps, eachStepBuyRatio)
                } else {
                    // A null is emitted instead of skipping, so a newer invalid input still
                    // replaces a pending valid request during the one-second wait.
                    null
                }
            }.l(1.seconds)
                .onEach { request ->
                    request?.let {
                        // A null request starts no call.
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
