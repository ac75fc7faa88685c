/*
 * Drives the add-IBAN screen: each user action goes to reduceState, which replaces the one UI
 * model held by BaseViewModel. Typed input loses its IR prefix and is kept only if it is at most
 * 24 digits. Reaching 5 digits, or 24 digits with no bank info yet, starts a bank lookup.
 * Submitting sends IR plus the digits to the create use case, then emits IbanAdded and opens the
 * success dialog, or shows the server's reason under the field. A watcher started from init clears
 * bank info once fewer than 5 digits remain.
 */
package com.cytario.bankCard.presentation.add_bank_iban

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.utils.BankCardEvent
import com.cytario.core.domain.utils.BankCardUtil
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.domain.messageText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage
import com.cytario.services.sso.bankcard.domain.entity.BankAccountCreation
import com.cytario.services.sso.bankcard.domain.usecase.CreateCardByIbanUseCase
import com.cytario.services.sso.bankcard.domain.usecase.GetBankInfoUseCase
import com.cytario.util.common.ext.normalizeNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AddBankIbanScreenViewModel @Inject constructor(
    private val getBankInfoUseCase: GetBankInfoUseCase,
    private val createCardByIbanUseCase: CreateCardByIbanUseCase,
    private val bankCardUtil: BankCardUtil

) :
    BaseViewModel<AddBankIbanScreenUiModel, UiState<AddBankIbanScreenUiModel>, AddBankIbanScreenUiActions>(
        StickyState.Success(AddBankIbanScreenUiModel())
    ) {

    /**
     * Sent once at creation, so the watcher over uiState runs for the whole life of
     * viewModelScope.
     */
    init {
        sendAction(AddBankIbanScreenUiActions.ObserveBankInfo)
    }


    /**
     * Callbacks call currentModel() again when they run, so they copy the latest state and not the
     * state from when the action arrived.
     */
    override fun reduceState(action: AddBankIbanScreenUiActions) {
        when (action) {
            AddBankIbanScreenUiActions.OnBackClick -> {
                setLooseState(LooseState.PopUp(false))
            }

            AddBankIbanScreenUiActions.AddBankIban -> {
                // The stored digits never carry the country prefix, so it is added back here. The
                // button is disabled while the request loads and enabled again on error.
                collectFlow(createCardByIbanUseCase(
                    BankAccountCreation(
                        iban = "IR" + currentModel().ibanNumber
                    )
                ),
                        onLoading = { updateUiModel(currentModel().copy(buttonViewState = ViewState.Disabled)) },
                        showLoading = false,
                        action = action,
                        // The server's reason (an IBAN already added, not valid) is shown under the field.
                        onError = { err -> updateUiModel(currentModel().copy(buttonViewState = ViewState.Content,
                            ibanError = InfoType.Error(messageText(err.errors?.firstOrNull()?.reasons?.firstOrNull() ?: err.message)))) },
                    ) {
                            // Emitting the event needs a coroutine. Navigation is set right away
                            // and does not wait for the emit to finish.
                            viewModelScope.launch {
                                bankCardUtil.emitEvent(BankCardEvent.IbanAdded)
                            }
                            setLooseState(LooseState.Navigation(NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute(BankAccountType.IbanAccount)))
                    }
            }

            is AddBankIbanScreenUiActions.GetBankInfo -> {
                // Uses the same prefixed IBAN as submission. On error the details are set to null,
                // so details from an earlier lookup don't linger.
                val iban = "IR" + currentModel().ibanNumber
                collectFlow(getBankInfoUseCase(iban),
                    onLoading = { updateUiModel(currentModel().copy(loadingBankInfo = true)) },
                    showLoading = false,
                    action = action,
                    onError = { updateUiModel(currentModel().copy(loadingBankInfo = false, bankInfo = null)) },
                ) { updateUiModel(currentModel().copy(loadingBankInfo = false, bankInfo = it.data as BankInfoMessage?)) }
            }

            is AddBankIbanScreenUiActions.OnIbanNumberChanged -> {
                // The country prefix may be typed or pasted; only the digits after it are kept
                val fIban = action.iban
                    .normalizeNumber()
                    .let {
                        // Only the all-upper or all-lower pair is removed from the text as
                        // normalizeNumber returns it. A mixed form such as "Ir" stays and then
                        // fails the digit check below.
                        if (
                            it.startsWith("IR") || it.startsWith("ir")
                        ) {
                            it.replace("IR", "").trim()
                                .replace("ir", "").trim()
                        } else it
                    }
                // An edit longer than 24 characters is dropped: the early return leaves the model,
                // and so the field, unchanged.
                if (fIban.length > 24) return
                // Any non-digit character rejects the whole edit in the same way.
                fIban.forEach {
                    if (!it.isDigit())
                        return
                }
                // A lookup starts when the field grows to 5 digits (for example from 4 to 5, but
                // not when deleting from 6 to 5), or when all 24 digits are present and no bank
                // info exists yet.
                if (
                    (
                            (fIban.length == 5 && currentModel().ibanNumber.length < fIban.length) ||
                                    (fIban.length == 24 && currentModel().bankInfo == null)
                            )
                ) {
                    sendAction(AddBankIbanScreenUiActions.GetBankInfo)
                }
                currentModel().let { model ->
                    updateUiModel(
                        model.copy(
                            ibanNumber = fIban,
                            ibanError = if (model.loadingBankInfo) {
                                // While a lookup is running, the current error is kept. Otherwise
                                // any accepted edit clears it. The button is enabled only at
                                // exactly 24 digits.
                                model.ibanError
                            } else null,
                            buttonViewState = if (fIban.length == 24) ViewState.Content else ViewState.Disabled
                        )
                    )
                }
            }

            // Runs on each emitted model. Together with the 5-digit trigger above, deleting below
            // 5 digits drops the details, so typing a fifth digit again fetches them afresh.
            AddBankIbanScreenUiActions.ObserveBankInfo -> {
                // Drop the bank info once fewer than 5 digits remain
                uiState
                    .map { it.uiModel?.ibanNumber }
                    .filterNotNull()
                    .onEach {
                        if (
                            currentModel().ibanNumber.length < 5 &&
                            currentModel().bankInfo != null
                        ) updateUiModel(currentModel().copy(bankInfo = null))
                    }
                    .launchIn(viewModelScope)
            }

        }
    }


}
