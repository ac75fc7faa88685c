/*
 * Drives the manage-direct-debit-contracts screen. It starts in a success state holding an empty
 * contract list, requests that list as soon as it is created, and turns each UI action into either
 * a one-off LooseState (pop-up, navigation, message) or a change to the contract list. The list is
 * a SnapshotStateList inside the single ui model, so loading and removal mutate it in place
 * instead of emitting a new state. Toggling activation is the one case that sets a new state,
 * built by a ToggleContractResultHandler from the model captured before the request.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.utils.DirectDebitUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.GetDirectDebitContractListUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.ToggleDirectDebitContractActivationUseCase
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.action_handlers.ToggleContractResultHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManageDirectDebitContractsScreenViewModel @Inject constructor(
    private val getDirectDebitContractListUseCase: GetDirectDebitContractListUseCase,
    private val toggleDirectDebitContractActivationUseCase: ToggleDirectDebitContractActivationUseCase,
    private val directDebitUtil: DirectDebitUtil,
) : BaseViewModel<ManageDirectDebitContractsScreenUiModel, UiState<ManageDirectDebitContractsScreenUiModel>, ManageDirectDebitContractsScreenUiActions>(
    initialState = StickyState.Success(
        ManageDirectDebitContractsScreenUiModel(
            contractList = SnapshotStateList(),
            editingItem = null,
        )
    )
) {

    /**
     * Loading starts when the view model is created, so the screen does not need to send
     * GetContractList itself.
     */
    init {
        sendAction(ManageDirectDebitContractsScreenUiActions.GetContractList)
    }

    override fun handleAction(action: ManageDirectDebitContractsScreenUiActions) {
        when (action) {
            ManageDirectDebitContractsScreenUiActions.NavigateBack -> {
                emitLooseState(
                    LooseState.PopUp(false)
                )
            }

            ManageDirectDebitContractsScreenUiActions.NavigateToAddDirectDebitContract -> {
                // Passes null to this route, whereas OnRetryContractClicked passes the existing
                // contract to the same route.
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.Wallet.AddDirectDebitContractScreenRoute(null)
                    )
                )
            }

            ManageDirectDebitContractsScreenUiActions.GetContractList -> {
                // Only onSuccess is given here, so loading and failure follow collectFlow's
                // defaults, and refresh = false is passed to the use case.
                collectFlow(
                    getDirectDebitContractListUseCase(refresh = false),
                        action = action,
                        onSuccess = { contracts ->
                            // Replace the shown contracts with the freshly loaded ones
                            currentState().uiModel?.contractList?.run {
                                // The run block is skipped when the current state has no ui model,
                                // so a loaded list is then dropped.
                                clear()
                                // If contracts.data is not a LiteResponseList, the safe cast
                                // yields null and the list is left empty instead of throwing. For
                                // example, a response of any other type clears the screen.
                                addAll((contracts.data as? LiteResponseList<DirectDebitContract>)?.list.orEmpty())
                            }
                        },
                    )
            }

            is ManageDirectDebitContractsScreenUiActions.OnCancelContractClicked -> {
                // Only opens the cancellation dialog. The contract stays in the list until a
                // RemoveContract action arrives.
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.Wallet.DirectDebitContractCancellationDialogRoute(action.contract)
                    )
                )
            }

            is ManageDirectDebitContractsScreenUiActions.OnRetryContractClicked -> {
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.Wallet.AddDirectDebitContractScreenRoute(action.contract)
                    )
                )
            }

            is ManageDirectDebitContractsScreenUiActions.RemoveContract -> {
                val uiModel = currentState().uiModel
                // remove drops the first element equal to result.contract and does nothing if none
                // matches. The message below is shown either way.
                uiModel?.contractList?.remove(action.result.contract)
                emitLooseState(
                    LooseState.ShowMessage(isError = false, message = action.result.message)
                )
            }

            is ManageDirectDebitContractsScreenUiActions.ToggleContractActivation -> {
                // Without a ui model there is nothing to toggle, so the action is ignored.
                val uiModel = currentState().uiModel ?: return
                // Built before the request, so it keeps this action and the model as it is now. On
                // success, its return value becomes the new state.
                val handler = ToggleContractResultHandler(
                            viewModel = this,
                            toggleAction = action,
                            uiModel = uiModel,
                            util = directDebitUtil,
                        )
                // Passes showLoading = false, unlike the list load, which leaves that argument at
                // collectFlow's default.
                collectFlow(
                    toggleDirectDebitContractActivationUseCase(
                        contractId = action.contract.id.orPlaceholder("-"),
                    ),
                        action = action,
                        showLoading = false,
                        onSuccess = { setState(handler(it)) },
                    )
            }

        }

    }
}
