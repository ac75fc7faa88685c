/*
 * Watches the infinity-grid form state and requests a minimum investment amount once its inputs
 * settle. Three flows pull the min-amount limit, per-grid profit percent and entry amount out of
 * uiState, each dropping nulls and repeats. combine turns them into a request only while none of
 * the three field errors is set and the first two strings are non-empty. After a one-second
 * debounce, the request is paired with an entry price and passed to handleGetMinInvestmentAmount.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.orFallback
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Each call starts another collector in viewModelScope that lives until that scope is cancelled,
 * so repeated calls add parallel collectors.
 */
@OptIn(FlowPreview::class)
internal fun CreateInfinityGridViewModel.handleCalculateMinAmount(
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    val updates = uiState.map {
        (it.uiModel as CreateInfinityGridBotUiModel?)?.investmentAndAmountLimits?.minAmountLimitString
    }
        .filterNotNull()
        .distinctUntilChanged()

    val updates1 = uiState.map {
        (it.uiModel as CreateInfinityGridBotUiModel?)?.investmentAndAmountLimits?.eachGridProfitPercent
    }
        .filterNotNull()
        .distinctUntilChanged()

    val updates2 = uiState.map {
        (it.uiModel as CreateInfinityGridBotUiModel?)?.investmentAndAmountLimits?.entryAmountString
    }
        .filterNotNull()
        .distinctUntilChanged()


    // combine emits only after all three flows have emitted once. The error flags are read from
    // uiState.value at that moment, not from a flow, so an error change with no field change
    // triggers nothing.
    combine(
        updates, updates1, updates2
    ) { baseCoinString, quoteCoinString, entryPriceString ->
        if (
            (uiState.value.uiModel as CreateInfinityGridBotUiModel?)?.errorHandling?.minAmountLimitError == null &&
            (uiState.value.uiModel as CreateInfinityGridBotUiModel?)?.errorHandling?.eachGridProfitError == null &&
            (uiState.value.uiModel as CreateInfinityGridBotUiModel?)?.errorHandling?.entryPriceError == null &&
            baseCoinString.isNotEmpty() && quoteCoinString.isNotEmpty()
        ) MinAmountRequest(baseCoinString, quoteCoinString, entryPriceString) else null
    }.debounce(1.seconds).onEach { entry ->
        entry ?: return@onEach
        // Nulls also go through the debounce, so a null that arrives within one second of a valid
        // request replaces and drops it. With no market price, no request is made.
        val marketPrice =
            (uiState.value.uiModel as CreateInfinityGridBotUiModel?)?.marketInformation?.marketDetails?.market?.price
                ?: return@onEach

        // A custom entry price is used only when it is set and the entry amount setting is enabled
        val entryPrice = entry.entryPrice.takeIf {
            it.isNonBlankText() && (uiState.value.uiModel as CreateInfinityGridBotUiModel?)?.investmentAndAmountLimits?.entryAmountSettingEnable == true
        } ?: marketPrice.orFallback()

        handleGetMinInvestmentAmount(
            entry.minAmountLimit,
            entry.eachGridProfit,
            entryPrice,
            getMinInvestmentAmountUseCase
        )
    }.launchIn(viewModelScope)
}
