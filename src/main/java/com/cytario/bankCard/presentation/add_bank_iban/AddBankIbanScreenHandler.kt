/*
 * Builds the callbacks that the IBAN entry screen passes to its view model; each inner class is a
 * function object, so a handler instance is needed to create one. Result and validation callbacks
 * copy the view model's current model and wrap it in StickyState.Success, so every field they do
 * not set keeps its value. The other callbacks turn UI events into AddBankIbanScreenUiActions, and
 * the save callback also returns the route to follow.
 */
package com.cytario.bankCard.presentation.add_bank_iban

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.joinAllReasons
import com.cytario.core.domain.new_base.entity.joinReasonsByKey
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage
import kotlinx.coroutines.launch

class AddBankIbanScreenHandler {

    inner class OnSaveDataFlow(
        private val screenViewModel: AddBankIbanScreenViewModel
    ) : (DataResult.Success<*>) -> LooseState.Navigation {
        /**
         * Returns the navigation at once, while the reduction of
         * BankAccountCardManager.onAddNewBankAccount() runs in a coroutine on viewModelScope. That
         * reduction may not have finished when the success dialog route is followed, and it is
         * cancelled if the scope is cleared.
         */
        override fun invoke(result: DataResult.Success<*>): LooseState.Navigation {
            screenViewModel.viewModelScope.launch {
                screenViewModel.reduceStateAction(
                    BankAccountCardManager.onAddNewBankAccount()
                )
            }
            return LooseState.Navigation(
                NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute(
                    accountType = BankAccountType.IbanAccount
                )
            )
        }
    }

    inner class BackPressed(
        private val screenViewModel: AddBankIbanScreenViewModel
    ) : (Boolean) -> Unit {
        override fun invoke(isBackPressed: Boolean) {
            // A false value is ignored, so only a true back press sends OnBackClick.
            if (isBackPressed) {
                screenViewModel.sendAction(AddBankIbanScreenUiActions.OnBackClick)
            }
        }
    }

    inner class OnBankInfoDataSuccess(
        private val previousState: AddBankIbanScreenViewModel
    ) : (DataResult.Success<BankInfoMessage>) -> StickyState<AddBankIbanScreenUiModel> {
        override fun invoke(
            result: DataResult.Success<BankInfoMessage>
        ): StickyState<AddBankIbanScreenUiModel> {
            return StickyState.Success(
                uiModel = previousState.currentModel()
                    .copy(bankInfo = result.data)
            )
        }
    }

    inner class OnChangeDigitFieldData(
        private val previousState: AddBankIbanScreenViewModel
    ) : (List<Bit24Error>) -> StickyState<AddBankIbanScreenUiModel> {
        override fun invoke(
            data: List<Bit24Error>
        ): StickyState<AddBankIbanScreenUiModel> {
            // Only errors under the key "digits" are joined into the message, and a null join
            // clears the error. bankInfo is always set to null, so the logo drawn by
            // BankInfoLogoContent disappears until a new bank info result arrives.
            return StickyState.Success(
                previousState.currentModel().copy(
                    ibanError = joinReasonsByKey("digits", data)
                        ?.let { InfoType.Error(UiText.DynamicString(it)) },
                    bankInfo = null
                )
            )
        }
    }

    inner class OnChangeInputDigitsData(
        private val previousState: AddBankIbanScreenViewModel
    ) : (List<Bit24Error>) -> StickyState<AddBankIbanScreenUiModel> {
        override fun invoke(
            data: List<Bit24Error>
        ): StickyState<AddBankIbanScreenUiModel> {
            // Unlike OnChangeDigitFieldData, this joins the reasons under every key and leaves
            // bankInfo as it was; a null join clears ibanError.
            return StickyState.Success(
                previousState.currentModel().copy(
                    ibanError = data.joinAllReasons()
                        ?.let { InfoType.Error(UiText.DynamicString(it)) }
                )
            )
        }
    }

    inner class InputFieldChanged(
        private val onAction: (AddBankIbanScreenUiActions) -> Unit
    ) : (String) -> Unit {
        override fun invoke(text: String) {
            onAction(AddBankIbanScreenUiActions.OnIbanNumberChanged(text))
        }
    }
}
