/*
 * Drives the contract cancellation dialog: the contract arrives with the navigation route in the
 * saved state, and each action passed to sendAction is handled in reduceState. Init sends SetParam
 * so the UI model picks up that contract. Dismiss closes the dialog. CancelContract disables the
 * dialog, puts the button into loading and calls the cancellation use case. On failure both views
 * return to content and an error message is shown; on success CancelContractSuccessHandler
 * announces the status change and sends a navigate-back result.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.utils.DirectDebitUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.CancelDirectDebitContractUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

@HiltViewModel
class DirectDebitContractCancellationDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val cancelDirectDebitContractUseCase: CancelDirectDebitContractUseCase,
    val directDebitUtil: DirectDebitUtil,
) : BaseViewModel<
        DirectDebitContractCancellationDialogUiModel,
        UiState<DirectDebitContractCancellationDialogUiModel>,
        DirectDebitContractCancellationDialogUiActions
        >(
    initialState = StickyState.Success(
        DirectDebitContractCancellationDialogUiModel(
            contract = null,
            mainViewState = ViewState.Content,
            buttonViewState = ViewState.Content
        )
    )
) {
    // Decoded with a type map for DirectDebitContract because the route carries the whole contract
    // object. Property initialisers run in declaration order, so this one must stay above the init
    // block that reads it through SetParam.
    val dialogRoute: NavRoutes.Wallet.DirectDebitContractCancellationDialogRoute =
        savedStateHandle.toRoute(typeMap = createNavTypeMap(typeOf<DirectDebitContract>()))

    init {
        sendAction(DirectDebitContractCancellationDialogUiActions.SetParam)
    }

    override fun reduceState(action: DirectDebitContractCancellationDialogUiActions) {
        when (action) {
            DirectDebitContractCancellationDialogUiActions.Dismiss -> {
                emitLooseState(LooseState.PopUp(false))
            }

            DirectDebitContractCancellationDialogUiActions.CancelContract -> {
                // A missing contract id is sent as "-" rather than stopping the request.
                // The buttons wait while the request runs and come back if it fails, with its message.
                updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Loading, mainViewState = ViewState.Disabled))
                launchRequest(
                    request = cancelDirectDebitContractUseCase(
                        dialogRoute.contract.id.orPlaceholder("-")
                    ),
                    showLoading = false,
                    action = action,
                    onError = {
                        updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Content, mainViewState = ViewState.Content))
                        sendLooseState(LooseState.ShowMessage(isError = true, message = it.message))
                    },
                    onSuccess = { sendLooseState(CancelContractSuccessHandler(this)(it)) },
                )
            }

            DirectDebitContractCancellationDialogUiActions.SetParam -> {
                // Copies the current model, so only the contract changes and both view states are
                // kept.
                updateUiModel(
                    currentState()
                        .uiModel
                        ?.copy(contract = dialogRoute.contract)
                )
            }
        }
    }
}
