/*
 * Drives the direct-debit payment result screen, starting in a success state with a default model.
 * On creation it queues a wallet-balance refresh. handleAction routes every action: the three
 * navigation actions become one-shot loose states, and the refresh runs the wallet overview use
 * case through load.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail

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
class DirectDebitPaymentResultScreenViewModel @Inject constructor(
    private val getWalletOverviewUseCase: GetWalletOverviewUseCase,
) : BaseViewModel<
        DirectDebitPaymentResultScreenUiModel,
        UiState<DirectDebitPaymentResultScreenUiModel>,
        DirectDebitPaymentResultScreenUiActions
        >(StickyState.Success(DirectDebitPaymentResultScreenUiModel())) {
    // Queuing through sendAction instead of calling load directly keeps the refresh on the same
    // handleAction path as the screen's own actions.
    init {
        sendAction(DirectDebitPaymentResultScreenUiActions.UpdateWalletBalance)
    }

    override fun handleAction(action: DirectDebitPaymentResultScreenUiActions) = when (action) {

        /*
        LooseState
         */
        DirectDebitPaymentResultScreenUiActions.NavigateBack -> {
            sendLooseState(state = LooseState.PopUp(false))
        }

        DirectDebitPaymentResultScreenUiActions.NavigateHome -> {
            sendLooseState(
                state = LooseState.NavigateToTopLevel(topLevelDestination = TopLevelDestination.Home, isWithPopBackStack = true)
            )
        }

        // popUpTo names HomeNav as the point the back stack is popped to when the wallet history
        // opens.
        DirectDebitPaymentResultScreenUiActions.NavigateToWalletHistory -> {
            sendLooseState(
                state = LooseState.Navigation(
                    route = NavRoutes.WalletHistory.MainWalletHistory, popUpTo = NavRoutes.HomeNav
                )
            )
        }

        DirectDebitPaymentResultScreenUiActions.UpdateWalletBalance -> {
            // onSuccess is empty, so this view model keeps no data from the overview. showLoading
            // is set to true for this call.
            load(
                useCase = getWalletOverviewUseCase(),
                onSuccess = { },
                action = action,
                showLoading = true,
            )
            // load's result is thrown away. The trailing Unit makes this branch yield Unit, so the
            // expression-bodied handleAction gets one return type across all branches.
            Unit
        }
    }
}
