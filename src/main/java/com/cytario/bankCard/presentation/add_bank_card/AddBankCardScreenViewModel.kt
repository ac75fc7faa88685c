package com.cytario.bankCard.presentation.add_bank_card

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.ErrorModel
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
import com.cytario.util.common.ext.formatCardNumber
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

    init {
        dispatch(AddBankCardScreenUiActions.ObserveBankInfo)
    }

    override fun reduceState(action: AddBankCardScreenUiActions) {
        when (action) {
            AddBankCardScreenUiActions.OnBackClick -> setLooseState(
                LooseState.PopUp(
                    isSuccess = false
                )
            )

            is AddBankCardScreenUiActions.OnCardNumberChanged -> {
                val cardNo = action.cardNumber
                // Input longer than 16 characters or holding any non-digit is dropped, so the
                // shown number stays unchanged.
                if (cardNo.length > 16 || !cardNo.all { it.isDigit() }) return
                // Bank info is fetched when a sixth digit is typed (growing from 5 to 6), or on
                // reaching 16 digits if nothing was found earlier.
                if ((cardNo.length == 6 && getCurrentModel().cardNumber.length < cardNo.length)
                    || (cardNo.length == 16 && getCurrentModel().bankInfo == null)
                ) dispatch(AddBankCardScreenUiActions.GetBankInfo)
                // Deleting back to 5 digits clears the bank found for the old prefix.
                if (cardNo.length == 5 && getCurrentModel().cardNumber.length > cardNo.length) {
                    setStickyState(getCurrentModel().copy(bankInfo = null))
                }
                // The button is enabled only at exactly 16 digits; an error is kept while a lookup
                // is still loading so the result can set it.
                setStickyState(
                    getCurrentModel().copy(
                        cardNumber = cardNo.formatCardNumber(),
                        buttonViewState = if (cardNo.length == 16) ViewState.Content else ViewState.Disabled,
                        cardError = if (getCurrentModel().loadingBankInfo) getCurrentModel().cardError else null
                    )
                )
            }

            // The lookup sends the formatted cardNumber already stored in state, not the raw
            // input.
            AddBankCardScreenUiActions.GetBankInfo -> request(
                source = getBankInfoUseCase(getCurrentModel().cardNumber),
                action = action,
                stateUpdater = {
                    copy(
                        loadingBankInfo = it.isLoading,
                        bankInfo = it.data,
                        buttonViewState = when {
                            // Loading takes priority, so the button shows progress even if stale
                            // data is present.
                            it.isLoading -> ViewState.Loading
                            // With no bank found, the button stays disabled even for a full
                            // number.
                            it.data == null -> ViewState.Disabled
                            else -> ViewState.Content
                        },
                        cardError = if (getCurrentModel().bankInfo != null) null else getCurrentModel().cardError
                    )
                },
                onFailureActions = {
                    if (it is ErrorModel.HttpValidation) emitInfo(info = InfoType.InvalidCardNumberInfo)
                }
            )

            // Uses the formatted number from state; the button returns to Content after both
            // success and failure.
            AddBankCardScreenUiActions.AddBankCard -> request(
                source = createCardByCardUseCase(
                    BankAccountCreation(cardNumber = getCurrentModel().cardNumber)
                ),
                action = action,
                stateUpdater = {
                    copy(buttonViewState = if (it.isLoading) ViewState.Loading else ViewState.Content)
                },
                onFailureActions = {
                    err ->
                    if (err is ErrorModel.HttpConflict) {
                        // A conflict response is shown as the card already existing; other
                        // failures emit nothing here.
                        emitInfo(info = InfoType.CardExistInfo)
                    }
                },
                onSuccessActions = {
                    viewModelScope.launch {
                        // Emitted in a new coroutine so callers observing BankCardUtil learn a
                        // card was added.
                        bankCardUtil.emitEvent(BankCardEvent.CardAdded)
                    }
                }
            )

            // Runs once from init; watches every sticky state change of the card number.
            AddBankCardScreenUiActions.ObserveBankInfo -> {
                sStateFlow
                    .map { (it as StickyState<*>).getUiModel<AddBankCardScreenUiModel>()?.cardNumber }
                    .filterNotNull()
                    .onEach {
                        // Clears stale bank info whenever fewer than 6 characters remain, covering
                        // deletions the 5-digit check misses.
                        if (getCurrentModel().cardNumber.length < 6 && getCurrentModel().bankInfo != null) {
                            setStickyState(
                                getCurrentModel().copy(bankInfo = null)
                            )
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Falls back to a default empty model when the sticky state holds no model of this type.
     */
    fun getCurrentModel(): AddBankCardScreenUiModel =
        getStickyState().getUiModel<AddBankCardScreenUiModel>() ?: AddBankCardScreenUiModel()
}
