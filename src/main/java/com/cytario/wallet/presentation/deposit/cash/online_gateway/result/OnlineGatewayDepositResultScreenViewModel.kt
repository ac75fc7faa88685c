/*
 * Drives the online gateway deposit result screen. It takes the success flag from the navigation
 * route and the amount from the shared deposit utility. At start it logs an analytics event, fills
 * the UI model and refreshes the wallet overview. After that it turns screen actions into one-off
 * navigation or pop-up states. The base state starts as a successful placeholder model with an
 * empty amount, so the screen has a model before SetParams replaces it.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.usecase.walletOverview.GetWalletOverviewUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class OnlineGatewayDepositResultScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val depositWithdrawUtil: DepositWithdrawUtil,
    private val getWalletOverviewUseCase: GetWalletOverviewUseCase,
    private val analyticsRepository: AnalyticsRepositoryImpl
) : BaseViewModel<OnlineGatewayDepositResultScreenUiModel, UiState<OnlineGatewayDepositResultScreenUiModel>, OnlineGatewayDepositResultScreenUiActions>(
    StickyState.Success(OnlineGatewayDepositResultScreenUiModel(true, ""))
) {
    /**
     * Decoded once from the saved navigation arguments. Its isSuccessful flag feeds both the
     * analytics event and the UI model.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.Wallet.OnlineGatewayPaymentResultScreenRoute>()

    init {
        // These are queued in this order: the event is logged, then the model is filled, and the
        // balance refresh is last.
        sendActions(
            OnlineGatewayDepositResultScreenUiActions.SendWebEngageEvent,
            OnlineGatewayDepositResultScreenUiActions.SetParams,
            OnlineGatewayDepositResultScreenUiActions.UpdateWalletBalance
        )
    }

    override fun handleAction(action: OnlineGatewayDepositResultScreenUiActions) {
        when (action) {
            OnlineGatewayDepositResultScreenUiActions.GoBack -> {
                // Goes back by emitting a one-off pop-up state rather than a route.
                setLooseState(LooseState.PopUp(false))
            }

            // Opens the deposit screen in transfer mode with the online gateway type, and passes
            // the home graph as the popUpTo target.
            OnlineGatewayDepositResultScreenUiActions.NavigateToDeposit -> {
                setLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.DepositScreenRoute(transfer = true, cashDepositType = CashDepositType.OnlineGateway),
                        popUpTo = NavRoutes.HomeNav
                    )
                )
            }

            OnlineGatewayDepositResultScreenUiActions.NavigateToHome -> {
                setLooseState(LooseState.NavigateToTopLevel(TopLevelDestination.Home, true))
            }

            OnlineGatewayDepositResultScreenUiActions.NavigateToWalletHistory -> {
                setLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.WalletHistory.MainWalletHistory,
                        popUpTo = NavRoutes.HomeNav
                    )
                )
            }

            OnlineGatewayDepositResultScreenUiActions.SetParams -> {
                // The let only builds a new model when one is already set. The constructor's
                // placeholder makes that true at start, while a null current model stays null. For
                // example, a null transaction amount becomes an empty string.
                val uiModel = currentState().uiModel?.let {
                    OnlineGatewayDepositResultScreenUiModel(
                        amount = depositWithdrawUtil.transactionResult.amount.orEmpty(),
                        isSuccessful = route.isSuccessful
                    )
                }
                setUiModel(uiModel)
            }

            OnlineGatewayDepositResultScreenUiActions.UpdateWalletBalance -> {
                // The overview result is not shown; a successful refresh just re-emits the current
                // model, and on error the result screen stays open.
                collectFlow(getWalletOverviewUseCase(), action = action, showLoading = false, onError = { }) { }
            }

            // Logs the amount, or an empty string when it is absent, together with the route's
            // success flag, so failed deposits are logged as well.
            OnlineGatewayDepositResultScreenUiActions.SendWebEngageEvent -> {
                val bundle =
                    WEEvent.CashDepositDone(depositWithdrawUtil.transactionResult.amount.orEmpty(), route.isSuccessful)
                analyticsRepository.logEvent(bundle)
            }
        }
    }
}
