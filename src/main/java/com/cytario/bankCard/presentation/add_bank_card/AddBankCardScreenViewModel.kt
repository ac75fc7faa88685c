/*
 * Runs the add-card screen from an empty model held as a sticky success state. Typed input arrives
 * as OnCardNumberChanged, which checks the digits, sets the button state and asks for a bank
 * lookup at set lengths. GetBankInfo and AddBankCard run use-case flows through collectFlow, and
 * their loading, error and success callbacks each replace the model with a copy of
 * getCurrentModel(). One-off outcomes, such as closing or opening the success dialog, go out as
 * loose states instead of model changes. A watcher started in init clears bank info whenever the
 * number drops below six digits.
 */
package com.cytario.bankCard.presentation.add_bank_card

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.messageText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage
import com.cytario.core.domain.utils.BankCardEvent
import com.cytario.core.domain.utils.BankCardUtil
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.bankcard.domain.entity.BankAccountCreation
import com.cytario.services.sso.bankcard.domain.usecase.CreateCardByCardUseCase
import com.cytario.services.sso.bankcard.domain.usecase.GetBankInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
internal class AddBankCardScreenViewModel @Inject constructor(
    private val getBankInfoUseCase: GetBankInfoUseCase,
    private val createCardByCardUseCase: CreateCardByCardUseCase,
    private val bankCardUtil: BankCardUtil,
) : BaseViewModel<AddBankCardScreenUiModel, UiState<AddBankCardScreenUiModel>, AddBankCardScreenUiActions>(
    StickyState.Success(AddBankCardScreenUiModel())
) {

    /**
     * This runs once for each view model, so there is exactly one bank-info watcher, and it lasts
     * for the whole viewModelScope.
     */
    init {
        dispatch(AddBankCardScreenUiActions.ObserveBankInfo)
    }

    override fun reduceState(action: AddBankCardScreenUiActions) {
        when (action) {
            // The screen is closed with needRefresh false, so the previous screen is not asked to
            // reload.
            AddBankCardScreenUiActions.OnBackClick -> setLooseState(
                LooseState.PopUp(
                    needRefresh = false
                )
            )

            is AddBankCardScreenUiActions.OnCardNumberChanged -> {
                val cardNo = action.cardNumber
                // Input over 16 characters or with any non-digit is dropped and the old model is
                // kept. For example, "1234a" changes nothing. An empty string passes, because
                // all() is true on empty, so clearing the field works.
                if (cardNo.length > 16 || !cardNo.all { it.isDigit() }) return
                // A lookup starts when the number grows to 6 digits, for example "12345" to
                // "123456", but not when it shrinks from 7 to 6. It also starts at 16 digits when
                // no bank is known yet, such as after a paste.
                if ((cardNo.length == 6 && getCurrentModel().cardNumber.length < cardNo.length)
                    || (cardNo.length == 16 && getCurrentModel().bankInfo == null)
                ) dispatch(AddBankCardScreenUiActions.GetBankInfo)
                // Deleting from 6 to 5 digits drops the bank, since its prefix is no longer
                // complete.
                if (cardNo.length == 5 && getCurrentModel().cardNumber.length > cardNo.length) {
                    setUiModel(getCurrentModel().copy(bankInfo = null))
                }
                // The button is enabled only at exactly 16 digits; an error is kept while a lookup
                // is still loading so the result can set it. The digits are kept as typed; the field
                // shows them in groups of four.
                setUiModel(
                    getCurrentModel().copy(
                        cardNumber = cardNo,
                        buttonViewState = if (cardNo.length == 16) ViewState.Content else ViewState.Disabled,
                        cardError = if (getCurrentModel().loadingBankInfo) getCurrentModel().cardError else null
                    )
                )
            }

            // The error reason is the first reason of the first error, else the error's message.
            // On success, the result's data is cast, and null data counts as no bank found.
            AddBankCardScreenUiActions.GetBankInfo -> collectFlow(
                getBankInfoUseCase(getCurrentModel().cardNumber),
                action = action,
                showLoading = false,
                onLoading = { setUiModel(bankInfoState(isLoading = true, data = null)) },
                onError = { error ->
                    // A number no bank issues: the server's reason under the field, no logo.
                    setUiModel(bankInfoState(isLoading = false, data = null).copy(
                        cardError = (error.errors?.firstOrNull()?.reasons?.firstOrNull() ?: error.message).let { InfoType.Error(messageText(it)) },
                    ))
                },
            ) { result -> setUiModel(bankInfoState(isLoading = false, data = result.data as BankInfoMessage?)) }

            // The button shows Loading while the request runs. Both onComplete and onError set it
            // back to Content, so the user can try again.
            AddBankCardScreenUiActions.AddBankCard -> collectFlow(
                createCardByCardUseCase(
                    BankAccountCreation(cardNumber = getCurrentModel().cardNumber)
                ),
                action = action,
                showLoading = false,
                onLoading = { setUiModel(getCurrentModel().copy(buttonViewState = ViewState.Loading)) },
                onComplete = { setUiModel(getCurrentModel().copy(buttonViewState = ViewState.Content)) },
                onError = { err: DataResult.Error ->
                    // The server's reason (a card already added, a number not valid) is shown
                    // under the field.
                    setUiModel(getCurrentModel().copy(
                        buttonViewState = ViewState.Content,
                        cardError = InfoType.Error(messageText(err.errors?.firstOrNull()?.reasons?.firstOrNull() ?: err.message)),
                    ))
                },
            ) {
                // The CardAdded event is emitted in its own coroutine, so the navigation below is
                // set without waiting for the emit to finish.
                viewModelScope.launch {
                    bankCardUtil.emitEvent(BankCardEvent.CardAdded)
                }
                // This opens the success dialog for the BankCard account type.
                setLooseState(LooseState.Navigation(NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute(BankAccountType.BankCard)))
            }

            AddBankCardScreenUiActions.ObserveBankInfo -> {
                // Each new state is mapped to its card number, and states with no model are
                // skipped. This catches deletions of several digits at once, which the 5-digit
                // check above misses. For example, deleting a selection from 10 down to 3 digits
                // still clears bank info here.
                uiState
                    .map { it.uiModel?.cardNumber }
                    .filterNotNull()
                    .onEach {
                        if (getCurrentModel().cardNumber.length < 6 && getCurrentModel().bankInfo != null) {
                            setUiModel(
                                getCurrentModel().copy(bankInfo = null)
                            )
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * The model while the bank of the number is looked up ([isLoading]) and once it is known
     * ([data]; null when none was found).
     */
    private fun bankInfoState(isLoading: Boolean, data: BankInfoMessage?) = getCurrentModel().copy(
        loadingBankInfo = isLoading,
        bankInfo = data,
        buttonViewState = when {
            // Loading comes first. With no data the button stays Disabled even at 16 digits. With
            // data it is enabled only at exactly 16 digits, so a bank found at 6 digits leaves it
            // Disabled.
            isLoading -> ViewState.Loading
            data == null -> ViewState.Disabled
            else -> if (getCurrentModel().cardNumber.length == 16) ViewState.Content else ViewState.Disabled
        },
        cardError = if (data != null) null else getCurrentModel().cardError
    )
}
