/*
 * Loads the direct debit contract result for the refId in the navigation route and turns it into
 * the card's model. It also handles the card's two navigation choices. The fetch starts from init,
 * which sends an action to the view model itself. handleAction runs the use case through load and
 * merges bankName, contractPeriod and status into the current sticky model. Both navigation
 * actions emit a loose navigation state that pops up to this screen's own route with inclusive
 * set.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractStatus
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.GetDirectDebitContractResultUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The initial success model has isSuccess true and empty texts, so any render before the fetch
 * completes shows a Deposit button with blank fields.
 */
@HiltViewModel
class DirectDebitContractResultScreenViewModel @Inject constructor(
    saveStateHandle: SavedStateHandle,
    private val getDirectDebitContractResultUseCase: GetDirectDebitContractResultUseCase,
) : BaseViewModel<DirectDebitContractResultScreenUiModel, UiState<DirectDebitContractResultScreenUiModel>, DirectDebitContractResultScreenUiActions>(
    initialState = StickyState.Success(
        DirectDebitContractResultScreenUiModel(
            isSuccess = true,
            bankName = "",
            contractPeriod = "",
        )
    )
) {

    /**
     * The route is decoded once from saved state, and its refId is both the fetch key and the
     * popUpTo target. A null refId is fetched as an empty uuid.
     */
    private val route = saveStateHandle.toRoute<NavRoutes.Wallet.DirectDebitContractResultRoute>()

    init {
        // Runs once when the view model is created, so the fetch does not repeat on recomposition.
        sendAction(DirectDebitContractResultScreenUiActions.GetDirectDebitContractResult)
    }

    override fun handleAction(action: DirectDebitContractResultScreenUiActions) {
        // onSuccess casts the payload to DirectDebitContractResult, and if the cast fails the
        // texts fall back to empty and isSuccess to false. Only an Active status gives isSuccess
        // true, so any other status makes the card offer Retry. If the current model is null, the
        // new state holds null as well.
        when (action) {

            is DirectDebitContractResultScreenUiActions.GetDirectDebitContractResult -> {
                // An error turns the screen to its error state, whose retry resends the same action
                // to repeat the fetch.
                load(
                    useCase = getDirectDebitContractResultUseCase(
                            uuid = route.refId.orEmpty()
                        ),
                    action = action,
                    onSuccess = {
                        val data = it.data as? DirectDebitContractResult
                        setState(StickyState.Success(
                            currentStickyState().uiModel?.copy(
                                bankName = data?.bankName.orEmpty(),
                                contractPeriod = data?.contractPeriod.orEmpty(),
                                isSuccess = data?.status is DirectDebitContractStatus.Active
                            )
                        ))
                    }
                )
            }

            DirectDebitContractResultScreenUiActions.NavigateToDeposit -> {
                // Opens the deposit screen with transfer set and the direct debit cash type.
                // Because popUpTo names this result route with inclusive true, Navigation's rules
                // drop this screen from the back stack.
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.DepositScreenRoute(
                            transfer = true,
                            cashDepositType = CashDepositType.DirectDebit
                        ),
                        popUpTo = NavRoutes.Wallet.DirectDebitContractResultRoute(
                            refId = route.refId
                        ),
                        inclusive = true
                    )
                )
            }

            DirectDebitContractResultScreenUiActions.Retry -> {
                // Opens the add-contract screen with no contract given, using the same inclusive
                // popUpTo of this result route.
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.AddDirectDebitContractScreenRoute(contract = null),
                        popUpTo = NavRoutes.Wallet.DirectDebitContractResultRoute(
                            refId = route.refId
                        ),
                        inclusive = true
                    )
                )
            }
        }
    }
}
