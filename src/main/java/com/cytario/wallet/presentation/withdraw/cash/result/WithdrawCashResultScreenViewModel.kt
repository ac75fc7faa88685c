/*
 * Runs the cash withdrawal result screen. It decodes the typed route carrying the
 * CashWithdrawResult from saved state. On creation it dispatches an analytics event and a wallet
 * refresh through the same handleAction switch that serves user taps. Navigation actions become
 * one-off loose states for the screen to act on.
 */
package com.cytario.wallet.presentation.withdraw.cash.result

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult
import com.cytario.services.pro.assets.domain.usecase.walletOverview.GetWalletOverviewUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

@HiltViewModel
class WithdrawCashResultScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getWalletOverviewUseCase: GetWalletOverviewUseCase,
) :
    BaseViewModel<WithdrawCashResultScreenUiModel, UiState<WithdrawCashResultScreenUiModel>, WithdrawCashResultScreenUiActions>(
        StickyState.Success(WithdrawCashResultScreenUiModel())
    ) {
    /**
     * CashWithdrawResult is a custom type, so the route needs a nav type map for it to decode the
     * data argument.
     */
    private val route: NavRoutes.Wallet.WithdrawCashResultScreenRoute =
        savedStateHandle.toRoute<NavRoutes.Wallet.WithdrawCashResultScreenRoute>(
            createNavTypeMap(typeOf<CashWithdrawResult>()),
        )

    init {
        // Startup work goes through handleAction like user actions, with the analytics event
        // listed before the wallet refresh.
        sendActions(
            WithdrawCashResultScreenUiActions.SendWebEngageEvent,
            WithdrawCashResultScreenUiActions.UpdateWalletBalance
        )
    }

    override fun handleAction(action: WithdrawCashResultScreenUiActions) {
        when (action) {
            WithdrawCashResultScreenUiActions.UpdateWalletBalance -> {
                getWalletOverview(action)
            }

            WithdrawCashResultScreenUiActions.GoToWalletHistory -> {
                // Opens wallet history and pops up to the home graph, which takes this result
                // screen off the back stack.
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.WalletHistory.MainWalletHistory,
                        popUpTo = NavRoutes.HomeNav
                    )
                )
            }

            WithdrawCashResultScreenUiActions.GoBack -> {
                sendLooseState(LooseState.PopUp(false))
            }

            WithdrawCashResultScreenUiActions.ShowSettleInfo -> {
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.HowIrtWithdrawSettleBottomSheetRoute
                    )
                )
            }

            WithdrawCashResultScreenUiActions.SendWebEngageEvent -> {
                // A null amount in the route data is logged as an empty string.
                analyticsRepository.logEvent(
                    WEEvent.CashWithdrawDone(
                        amount = route.data.amount.orEmpty(),
                    )
                )
            }
        }
    }

    private fun getWalletOverview(action: WithdrawCashResultScreenUiActions) {
        // Runs with no loading indicator and with empty success and error handlers, so a failed
        // fetch leaves this screen unchanged and the fetched data is not used here.
        collectFlow(getWalletOverviewUseCase(), action = action, showLoading = false, onError = { }) { }
    }
}
