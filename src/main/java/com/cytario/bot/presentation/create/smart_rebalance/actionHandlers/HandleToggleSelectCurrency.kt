/*
 * Opens or closes the currency picker of the create screen, choosing between markets and user
 * assets by portfolio side and sending logged-out users to sign-in.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState

internal fun CreateSmartReBalanceViewModel.handleToggleSelectCurrency() {
    val updatedModel = when {
        // Closing drops the picker's paging states and its working market list; addedAssets is
        // left as it is.
        currentState().uiModel?.generalStates?.isOpenSelectCurrency == true -> {
            currentState().uiModel?.let { currentUiModel ->
                currentUiModel.copy(
                    generalStates = currentUiModel.generalStates.copy(isOpenSelectCurrency = false),
                    marketPagingState = PagingState(),
                    addedMarkets = mutableListOf(),
                    userAssetsPagingState = PagingState()
                )
            }
        }

        currentState().uiModel?.isPortfolioSideRight == true -> {
            // Opening on the right side loads markets and seeds the working list from the markets
            // already selected.
            dispatch(CreateSmartReBalanceUiAction.GetMarkets)
            currentState().uiModel?.let { currentUiModel ->
                currentUiModel.copy(
                    generalStates = currentUiModel.generalStates.copy(isOpenSelectCurrency = true),
                    addedMarkets = currentUiModel.selectedMarkets
                )
            }
        }

        else -> {
            // A missing UI model also lands here, since both earlier checks read as false, so it
            // leads to the sign-in route; the return skips the Success emit.
            if (currentState().uiModel?.generalStates?.isUserLoggedIn != true) {
                emit(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                return
            }
            // Otherwise user assets are loaded and the working list starts from the selected
            // assets.
            dispatch(CreateSmartReBalanceUiAction.GetUserAssets)
            currentState().uiModel?.let { currentUiModel ->
                currentUiModel.copy(
                    generalStates = currentUiModel.generalStates.copy(isOpenSelectCurrency = true),
                    addedAssets = currentUiModel.selectedAssets
                )
            }
        }
    }


    emit(
        StickyState.Success(updatedModel)
    )
}
