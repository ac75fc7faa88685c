/*
 * Backs the crypto withdrawal result screen. On creation it reads the symbol, chain and amount
 * from the navigation route, puts the symbol and amount into the UI model, starts a wallet refresh
 * and logs the completion event. After that, handleAction maps the two navigation actions to
 * one-off navigation states.
 */
package com.cytario.wallet.presentation.withdraw.crypto.result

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
class WithdrawCryptoResultScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    analyticsRepository: AnalyticsRepositoryImpl,
    private val getWalletOverviewUseCase: GetWalletOverviewUseCase,
) : BaseViewModel<WithdrawCryptoResultScreenUiModel, UiState<WithdrawCryptoResultScreenUiModel>, WithdrawCryptoResultScreenUiActions>(
    StickyState.Success(WithdrawCryptoResultScreenUiModel("", ""))
) {

    init {
        // No type map is passed, so every route field must be a type that navigation decodes by
        // default.
        val route: NavRoutes.Wallet.WithdrawCryptoResultRoute =
            savedStateHandle
                .toRoute<NavRoutes.Wallet.WithdrawCryptoResultRoute>()
        updateModel(
            currentUiState().uiModel?.let {
                WithdrawCryptoResultScreenUiModel(symbol = route.symbol, amount = route.amount)
            })
        sendAction(WithdrawCryptoResultScreenUiActions.UpdateWalletBalance)
        analyticsRepository.logEvent(WEEvent.CoinWithdrawDone(route.symbol, route.chain, route.amount))
    }

    override fun handleAction(action: WithdrawCryptoResultScreenUiActions) {
        when (action) {
            WithdrawCryptoResultScreenUiActions.NavigateToHome -> {
                // Goes to the top-level home destination with back stack popping requested.
                sendLooseState(
                    LooseState.NavigateToTopLevel(
                        topLevelDestination = TopLevelDestination.Home,
                        isWithPopBackStack = true
                    )
                )
            }
            WithdrawCryptoResultScreenUiActions.UpdateWalletBalance -> {
                getWalletOverview(action)
            }

            WithdrawCryptoResultScreenUiActions.NavigateToWalletHistory -> {
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.WalletHistory.MainWalletHistory,
                        popUpTo = NavRoutes.HomeNav
                    )
                )
            }
        }
    }

    private fun getWalletOverview(action: WithdrawCryptoResultScreenUiActions) {
        // Runs with no loading indicator and with empty success and error handlers, so the screen
        // shows the same content whatever the fetch returns.
        collectFlow(
            getWalletOverviewUseCase(),
            onSuccess = { },
            action = action,
            showLoading = false,
            onError = { },
        )
    }
}
