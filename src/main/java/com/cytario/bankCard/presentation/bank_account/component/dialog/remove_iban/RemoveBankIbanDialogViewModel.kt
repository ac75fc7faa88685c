/*
 * Handles the two actions of the remove-IBAN dialog: closing it, or deleting the IBAN taken from
 * the navigation route. The view model starts in a Success sticky state that holds a default UI
 * model. A removal runs the delete use case through collectFlow. While the request is pending, or
 * after it fails, only the button state changes between Loading and Content. On success, an
 * IbanRemoved event goes out through BankCardUtil and the dialog closes.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.utils.BankCardEvent
import com.cytario.core.domain.utils.BankCardUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.sso.bankcard.domain.entity.Message
import com.cytario.services.sso.bankcard.domain.usecase.DeleteBankIbanUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf

@HiltViewModel
class RemoveBankIbanDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val removeIbanUseCase: DeleteBankIbanUseCase,
    private val bankCardUtil: BankCardUtil,
) : BaseViewModel<RemoveBankIbanDialogUiModel, UiState<RemoveBankIbanDialogUiModel>, RemoveBankIbanDialogUiActions>(
    StickyState.Success(RemoveBankIbanDialogUiModel())
) {

    /**
     * The route is read from SavedStateHandle once, at construction. The typeMap supplies the nav
     * type for the route's BankIban argument.
     */
    private val route =
        savedStateHandle.toRoute<NavRoutes.BankCardsDestination.RemoveBankIbanDialogRoute>(
            typeMap = createNavTypeMap(typeOf<BankIban>()))

    override fun handleAction(action: RemoveBankIbanDialogUiActions) {
        when (action) {
            RemoveBankIbanDialogUiActions.Dismiss -> {
                // A successful removal emits this same PopUp(false), so both paths close the
                // dialog the same way.
                emitLooseState(LooseState.PopUp(false))
            }

            RemoveBankIbanDialogUiActions.RemoveAccount -> {
                // A null IBAN becomes "-" so the delete request always receives a non-null string.
                val iban = route.bankIban.ibanNumber.orPlaceholder("-")
                // Because showLoading is false, progress shows only on the button. onLoading sets
                // it to Loading, and onError sets it back to Content before showing the error
                // message. Each update copies the current model, or a fresh default one if none is
                // set.
                collectFlow(removeIbanUseCase(iban),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        setUiModel(
                            (currentUiState().uiModel ?: RemoveBankIbanDialogUiModel()).copy(
                                buttonViewState = ViewState
                                    .Loading
                            )
                        )
                    },
                    onError = { error ->
                        setUiModel(
                            (currentUiState().uiModel ?: RemoveBankIbanDialogUiModel()).copy(
                                buttonViewState = ViewState
                                    .Content
                            )
                        )
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message))
                    },
                    onSuccess = { result ->
                        viewModelScope.launch {
                            // The event carries the removed entry's id and the server message.
                            // result.data is cast to Message?, so null data gives a null message.
                            // The event is sent in a new coroutine on viewModelScope.
                            bankCardUtil.emitEvent(
                                BankCardEvent.IbanRemoved(
                                    route.bankIban.id, (result.data as Message?)?.message
                                )
                            )
                        }
                        emitLooseState(LooseState.PopUp(false))
                    })
            }
        }
    }

}
