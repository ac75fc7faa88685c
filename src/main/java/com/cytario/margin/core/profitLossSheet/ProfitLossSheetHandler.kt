/*
 * Routes callback data to a ProfitLossSheetViewModel by a case index fixed at construction. Text
 * and focus cases forward UI actions. One case clears every error flag and re-enables the button.
 * The last two build a new StickyState.Success from the current UI model. The caller must pass the
 * type each case casts to (String, Boolean or DataResult.Success), or the cast throws. Action
 * cases return Unit, and the state-building cases return the new state.
 */
package com.cytario.margin.core.profitLossSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketDetails
import kotlinx.coroutines.launch

class ProfitLossSheetHandler(
    private val viewModel: ProfitLossSheetViewModel,
    private val caseIndex: Int,
) : (Any) -> Any? {
    override fun invoke(data: Any): Any? {
        when (caseIndex) {
            // Case 0 ignores data and updates inside a coroutine, so it returns Unit before the
            // model changes; a null uiModel stays null through it?.copy.
            0 -> viewModel.viewModelScope.launch {
                viewModel.updateUiModel {
                    it?.copy(
                        hasProfitValueError = false,
                        hasProfitPercentError = false,
                        hasLossValueError = false,
                        hasLossPercentError = false,
                        buttonEnable = true,
                    )
                }
            }

            1 -> viewModel.sendAction(ProfitLossSheetUiAction.ChangeProfitPercentValue(data as String))
            2 -> {
                // Only losing focus (false) starts the warning check, and gaining focus does
                // nothing; both the profit and loss focus handlers send the same action with both
                // flags false.
                if ((data as Boolean).not()) {
                    viewModel.sendAction(
                        ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus(
                            profitFieldUnFocused = false,
                            lossFieldUnFocused = false,
                        ),
                    )
                }
            }

            3 -> viewModel.sendAction(ProfitLossSheetUiAction.ChangeProfitValue(data as String))
            4 -> viewModel.sendAction(ProfitLossSheetUiAction.ChangeLossPercentValue(data as String))
            5 -> {
                if ((data as Boolean).not()) {
                    viewModel.sendAction(
                        ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus(
                            profitFieldUnFocused = false,
                            lossFieldUnFocused = false,
                        ),
                    )
                }
            }

            6 -> viewModel.sendAction(ProfitLossSheetUiAction.ChangeLossValue(data as String))
            7 -> {
                val newModel =
                    viewModel.currentState().uiModel
                        ?.copy(
                            viewState = ViewState.Content,
                        )

                // A null uiModel yields StickyState.Success(null) rather than skipping the update.
                return StickyState.Success(newModel)
            }

            else -> {
                // Every index other than 0 to 7 lands here; with no market or price the mark price
                // becomes "", for example when data is null.
                val success = (data as DataResult.Success<MarketDetails?>)
                val newModel =
                    viewModel.currentState().uiModel?.copy(
                        realMarkPrice = success.data?.market?.price ?: "",
                    )

                return StickyState.Success(newModel)
            }
        }
        return Unit
    }
}
