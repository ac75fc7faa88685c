/*
 * Backs the deposit result screen. Its state is set once to a success holding the empty model, and
 * no code here changes it. On creation it reads the coin and network from the navigation route,
 * logs a deposit-done analytics event and asks for a wallet overview refresh. handleAction turns
 * button actions into one-off navigation events.
 */
package com.cytario.wallet.presentation.deposit.crypto.result

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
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
class DepositCryptoResultScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    analyticsRepository: AnalyticsRepositoryImpl,
    val getWalletOverviewUseCase: GetWalletOverviewUseCase
) : BaseViewModel<DepositCryptoResultScreenUiModel, UiState<DepositCryptoResultScreenUiModel>, DepositCryptoResultScreenUiActions>(
    initialState = StickyState.Success(DepositCryptoResultScreenUiModel)
) {

    init {
        // The coin and network come from the route arguments and are used only for the analytics
        // event.
        val value = savedStateHandle.toRoute<NavRoutes.Wallet.DepositCryptoResultRoute>()
        // Refresh the wallet balance as soon as the result screen opens
        sendAction(DepositCryptoResultScreenUiActions.UpdateWalletBalance)
        analyticsRepository.logEvent(
            WEEvent.CoinDepositDone(value.coin, value.network)
        )
    }

    override fun handleAction(action: DepositCryptoResultScreenUiActions) {
        when (action) {
            // Home is requested as a top-level destination with isWithPopBackStack set, while
            // wallet history below is a plain route navigation.
            DepositCryptoResultScreenUiActions.NavigateToHome -> {
                emitLooseState(
                    LooseState.NavigateToTopLevel(
                        topLevelDestination = TopLevelDestination.Home,
                        isWithPopBackStack = true
                    )
                )
            }

            DepositCryptoResultScreenUiActions.NavigateToWalletHistory -> {
                emitLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.WalletHistory.MainWalletHistory,
                    )
                )
            }

            DepositCryptoResultScreenUiActions.UpdateWalletBalance -> {
                // The overview flow is collected without a loading indicator and with an empty
                // onError, so no error handling of its own runs here; nothing in this class reads
                // the result.
                collectFlow(
                    getWalletOverviewUseCase(),
                    action = action,
                    showLoading = false,
                    onError = { },
                )
            }
        }
    }
}
