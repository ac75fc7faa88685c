/*
 * Switching to a different quote coin resets most of the form to initState. It keeps only the
 * login status and the loaded market details, empties the selected markets and assets, and then
 * requests the user's balance. Picking the coin that is already selected does nothing.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import kotlinx.coroutines.launch

fun CreateSmartReBalanceViewModel.handleChangeQuoteCoinType(
    action: CreateSmartReBalanceUiAction.ChangeQuoteCoinType,
    initState :  CreateSmartReBalanceUiModel,
) {
    currentState().uiModel?.let { uiModel ->
        if (action.selectedMarketType != uiModel.selectedQuoteCoin) {
            viewModelScope.launch {
                emitState {
                    // Each section is rebuilt from initState rather than from the current model,
                    // so any amounts and limits entered for the previous quote coin are discarded,
                    // and investmentMinAmountLoading is forced to false.
                    uiModel.copy(
                        generalStates = initState.generalStates.copy(
                            isUserLoggedIn = uiModel.generalStates.isUserLoggedIn
                        ),
                        marketInformation = initState.marketInformation.copy(
                            marketDetails = uiModel.marketInformation.marketDetails
                        ),
                        investmentAndAmountLimits = initState.investmentAndAmountLimits.copy(
                            investmentMinAmountLoading = false
                        ),
                        selectedMarkets = mutableListOf(),
                        selectedAssets = mutableListOf(),
                        selectedQuoteCoin = action.selectedMarketType
                    )
                }
                // The balance request is sent only after the reset state with the new quote coin
                // has been emitted.
                sendAction(CreateSmartReBalanceUiAction.GetUserBalance)
            }
        }
    }
}
