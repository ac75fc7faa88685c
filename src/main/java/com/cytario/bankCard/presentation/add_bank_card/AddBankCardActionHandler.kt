/*
 * Routes several add-bank-card callbacks through one function object. Each `kind` casts `target`
 * and `value` to the types that branch expects, and returns a navigation event, a new sticky UI
 * state or Unit. Kinds 0 to 4 act on the screen's view model and read its current UI model. Any
 * other kind treats `target` as an action sink and forwards a card-number change. If the wrong
 * argument type is passed for a kind, the cast throws ClassCastException.
 */
package com.cytario.bankCard.presentation.add_bank_card

import androidx.lifecycle.viewModelScope

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.errorMessageFor
import com.cytario.core.domain.new_base.entity.firstErrorMessage
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage

import kotlinx.coroutines.launch

// Shared callback; `kind` selects which handler runs and what `target` holds.
class AddBankCardActionHandler(val target: Any, val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val viewModel = target as AddBankCardScreenViewModel
                value as DataResult.Success<*>
                // The creation callback is launched in the view model's scope and not awaited, so
                // the navigation event below is returned at once.
                viewModel.viewModelScope.launch { viewModel.onBankCardCreated() }
                LooseState.Navigation(
                    NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute(BankAccountType.BankCard)
                )
            }

            1 -> {
                val viewModel = target as AddBankCardScreenViewModel
                // Only true sends the back action; false leaves the screen as it is.
                if (value as Boolean) {
                    viewModel.sendAction(AddBankCardScreenUiActions.OnBackClick)
                }
                Unit
            }

            2 -> {
                val viewModel = target as AddBankCardScreenViewModel
                val uiModel = viewModel.currentUiModel()
                // A null message clears cardError. bankInfo is always reset, so an earlier bank
                // logo does not remain once digit errors come back.
                val message = errorMessageFor("digits", value as List<*>)
                StickyState.Success(
                    uiModel.copy(
                        cardError = message?.let { InfoType.Error(UiText.DynamicString(it)) },
                        bankInfo = null
                    )
                )
            }

            3 -> {
                val viewModel = target as AddBankCardScreenViewModel
                val success = value as DataResult.Success<*>
                StickyState.Success(
                    viewModel.currentUiModel().copy(bankInfo = success.data as BankInfoMessage)
                )
            }

            4 -> {
                val viewModel = target as AddBankCardScreenViewModel
                val uiModel = viewModel.currentUiModel()
                // Unlike kind 2, this takes the first error of any key and leaves bankInfo as it
                // was.
                val message = firstErrorMessage(value as List<*>)
                StickyState.Success(
                    uiModel.copy(
                        cardError = message?.let { InfoType.Error(UiText.DynamicString(it)) }
                    )
                )
            }

            else -> {
                // The cast only checks for a one-argument function because the parameter type is
                // erased.
                @Suppress("UNCHECKED_CAST")
                val onAction = target as (AddBankCardScreenUiActions) -> Unit
                // value must be the full current field text as a String.
                onAction(AddBankCardScreenUiActions.OnCardNumberChanged(value as String))
                Unit
            }
        }
    }
}
