/*
 * Builds the result screen's model from the navigation route stored in SavedStateHandle and then
 * asks for a wallet balance refresh. Its construction order matters: the model is set first, then
 * the refresh action is sent through sendAction, so it goes through handleAction like any button
 * action. Navigation actions are not carried out here; they become loose states for the screen to
 * act on. The refresh runs without a loading indicator and without error handling.
 */
package com.cytario.internalTransfer.presentation.internal_transfer_result

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.usecase.walletOverview.GetWalletOverviewUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InternalTransferResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getWalletOverviewUseCase: GetWalletOverviewUseCase
) : BaseViewModel<InternalTransferResultScreenUiModel, UiState<InternalTransferResultScreenUiModel>, InternalTransferResultScreenUiActions>(
    initialState = StickyState.Success(
        InternalTransferResultScreenUiModel(
            receiverMobile = "", value = "", date = "", symbol = ""
        )
    )
) {
    init {
        val route = savedStateHandle.toRoute<NavRoutes.Wallet.InternalTransferResultRoute>()
        // Route values are copied only when the current sticky state already holds a model;
        // otherwise null is passed to updateUiModel.
        val internalTransferResultScreenUiModel = if (currentStickyState().uiModel != null) {
            InternalTransferResultScreenUiModel(
                receiverMobile = route.receiverMobile,
                value = route.value,
                date = route.date,
                symbol = route.symbol
            )
        } else {
            null
        }
        updateUiModel(internalTransferResultScreenUiModel)
        // Sent after the model is set, so the result is on screen before the wallet overview
        // request starts.
        sendAction(InternalTransferResultScreenUiActions.UpdateWalletBalance)
    }

    override fun handleAction(action: InternalTransferResultScreenUiActions) {
        when (action) {
            InternalTransferResultScreenUiActions.NavigateToHome -> {
                emitLooseState(LooseState.NavigateToTopLevel(TopLevelDestination.Home, true))
            }

            InternalTransferResultScreenUiActions.NavigateToWalletHistory -> {
                // HomeNav is given as popUpTo, so the history destination is opened relative to
                // the home graph rather than simply pushed above this result screen.
                emitLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.WalletHistory.WalletHistoryDestination,
                        popUpTo = NavRoutes.HomeNav
                    )
                )
            }

            // showLoading is false, so the refresh doesn't place a loading state over the shown
            // result.
            InternalTransferResultScreenUiActions.UpdateWalletBalance -> {
                // The result is ignored here; onError does nothing, so this screen's model is never
                // changed by the refresh.
                collectFlow(
                    getWalletOverviewUseCase(),
                    action = action,
                    showLoading = false,
                    onError = {},
                )
            }
        }
    }


}
