/*
 * Drives the remove-card confirmation dialog. The card comes from the navigation route in
 * SavedStateHandle, and onAction maps Dismiss to closing the dialog and RemoveCard to running the
 * delete use case with that card's number. While the delete runs, the confirm button shows
 * Loading. On failure it returns to Content with an error message. On success a CardRemoved event
 * is sent through BankCardUtil and the dialog closes.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card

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
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.usecase.DeleteBankCardUseCase
import com.cytario.services.sso.bankcard.domain.entity.Message
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

/**
 * Starts in a Success state with a default model, so the dialog can render before any action
 * arrives.
 */
@HiltViewModel
class RemoveBankCardDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deleteBankCardUseCase: DeleteBankCardUseCase,
    private val bankCardUtil: BankCardUtil,
) : BaseViewModel<RemoveBankCardDialogUiModel, UiState<RemoveBankCardDialogUiModel>, RemoveBankCardDialogUiActions>(
    initialState = StickyState.Success(RemoveBankCardDialogUiModel())
) {
    /**
     * The BankCard is decoded from navigation arguments, which needs the custom nav type map built
     * for the BankCard type; route.card supplies both the number to delete and the id reported
     * afterwards.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.BankCardsDestination.RemoveBankCardDialogRoute>(
        typeMap = createNavTypeMap(
            typeOf<BankCard>(),
        )
    )

    override fun onAction(action: RemoveBankCardDialogUiActions) {
        when (action) {
            // PopUp(false) is the loose state used here to close the dialog, both on dismiss and
            // after a successful delete.
            RemoveBankCardDialogUiActions.Dismiss -> emitLooseState(LooseState.PopUp(false))

            RemoveBankCardDialogUiActions.RemoveCard -> {
                // Both callbacks start from the current model, or from a fresh default when it is
                // null, so the button state is set even without a model; showLoading is false
                // because the button shows the loading state itself.
                collectFlow(
                    deleteBankCardUseCase(route.card.cardNumber.orPlaceholder("-")),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        setUiModel(
                            (currentUiState().uiModel ?: RemoveBankCardDialogUiModel())
                                .copy(buttonViewState = ViewState.Loading)
                        )
                    },
                    // A failed delete keeps the dialog, its button back to Content, and shows the message.
                    onError = { error ->
                        setUiModel(
                            (currentUiState().uiModel ?: RemoveBankCardDialogUiModel())
                                .copy(buttonViewState = ViewState.Content)
                        )
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message))
                    },
                ) {
                    // Notify listeners about the removed card, then close the dialog
                    viewModelScope.launch {
                        // The event is emitted in its own coroutine. A missing message falls back to "-".
                        bankCardUtil.emitEvent(
                            BankCardEvent.CardRemoved(
                                id = route.card.id,
                                message = (it.data as Message?)?.message.orPlaceholder("-")
                            )
                        )
                    }
                    // Closing is emitted right after the event coroutine is launched, without
                    // waiting for the event to be delivered.
                    emitLooseState(LooseState.PopUp(false))
                }
            }
        }
    }
}
