/*
 * Watches the view model's UI state and, once input settles, asks handleGetMinAmount for the
 * minimum investment amount. Three non-null, de-duplicated limit fields are combined into a
 * request. The request is null while the form has an error or a required value is empty. After a
 * one-second debounce, non-null requests are handled in viewModelScope.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.util.common.ext.isNonBlankText
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds

internal fun CreateSpotGridBotsViewModel.handleCalculateMinAmount(
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    // combine emits only after all three fields have been non-null at least once. The error flags
    // are read from uiState.value, so a change in errors alone does not emit.
    val gridCreationErrorHandlingFlow = combine(
        uiState.map { it.uiModel?.investmentAndAmountLimits?.minAmountLimit }.filterNotNull().distinctUntilChanged(),
        uiState.map { it.uiModel?.investmentAndAmountLimits?.gridCount }.filterNotNull().distinctUntilChanged(),
        uiState.map { it.uiModel?.investmentAndAmountLimits?.entryAmount }.filterNotNull().distinctUntilChanged(),
    ) { lowerPrice, upperPrice, gridCount ->
        val isFormHasError = uiState.value.uiModel?.errorHandling?.minAmountLimitError != null ||
            uiState.value.uiModel?.errorHandling?.maxAmountLimitError != null ||
            uiState.value.uiModel?.errorHandling?.gridCountServerError != null
        // Positionally these parameters hold minAmountLimit, gridCount and entryAmount. Only the
        // first two are checked for emptiness.
        if (isFormHasError || lowerPrice.isEmpty() || upperPrice.isEmpty()) null
        else MinAmountRequest(lowerPrice, upperPrice, gridCount)
    }
    // Three edits 300 ms apart produce one call, one second after the last edit.
    gridCreationErrorHandlingFlow.debounce(1.seconds).onEach {
        it?.let {
            handleGetMinAmount(
                minAmountLimit = it.minAmountLimit,
                gridCount = it.gridCount,
                entryPrice = it.entryPrice.takeIf {
                    // A blank entry value, or a disabled entry amount setting at call time, sends
                    // null instead.
                    it.isNonBlankText() &&
                        uiState.value.uiModel?.investmentAndAmountLimits?.entryAmountSettingEnable == true
                },
                getMinInvestmentAmountUseCase = getMinInvestmentAmountUseCase
            )
        }
    }.launchIn(
        viewModelScope
    )
}
