/*
 * Turns one result into either a follow-up action sent to the view model or the next screen state.
 * Cases 0, 1 and 6 send an action and return Unit. Cases 2, 3, 4, 5 and the else case copy the
 * view model's current UI model into a StickyState.Success, which the caller passes to setState.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferInfo
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferNumber
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus

// The index selects which of the view model's callbacks this instance performs.
internal class DepositCardToCardResultHandler(
    private val viewModel: DepositCardToCardScreenViewModel,
    private val index: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts result to the type its caller passes, and a mismatched type throws
     * ClassCastException. When the current model is null, the ?.copy calls give a Success holding
     * null.
     */
    override operator fun invoke(result: Any?): Any? = when (index) {
        0 -> {
            viewModel.sendAction(DepositCardToCardScreenUiActions.SetBankCard(result as BankCard))
            Unit
        }

        1 -> {
            // Only true opens the card list; false sends nothing but still returns Unit.
            if (result as Boolean) viewModel.sendAction(DepositCardToCardScreenUiActions.ShowCardList)
            Unit
        }

        2 -> {
            val success = result as DataResult.Success<*>
            StickyState.Success(
                (viewModel.currentState().uiModel as DepositCardToCardScreenUiModel?)
                    ?.copy(cardTransferInfo = success.data as CardTransferInfo?)
            )
        }

        3 -> {
            // The cast only checks that the result is an error; none of its content is used.
            result as DataResult.Error
            StickyState.Success(
                (viewModel.currentState().uiModel as DepositCardToCardScreenUiModel?)
                    ?.copy(selectedCard = null, cardTransferNumber = null)
            )
        }

        // Case 4 ignores result. The view model picks it for a success with null data, so it
        // clears the same fields as the error case.
        4 -> {
            StickyState.Success(
                (viewModel.currentState().uiModel as DepositCardToCardScreenUiModel?)
                    ?.copy(selectedCard = null, cardTransferNumber = null)
            )
        }

        // A null data value here also stores null, but the view model routes null data to case 4
        // instead.
        5 -> {
            val success = result as DataResult.Success<*>
            StickyState.Success(
                (viewModel.currentState().uiModel as DepositCardToCardScreenUiModel?)
                    ?.copy(cardTransferNumber = success.data as CardTransferNumber?)
            )
        }

        6 -> {
            val success = result as DataResult.Success<*>
            // Selects the first card that is marked as default and is active
            val activeCard = (success.data as Pagination<*>?)?.results?.firstOrNull {
                val card = it as BankCard
                card.isDefault == true && card.status is BankCardStatus.Active
            } as BankCard?
            activeCard?.let {
                // SetBankCard makes the view model store the card and then request that card's
                // transfer number.
                viewModel.sendAction(DepositCardToCardScreenUiActions.SetBankCard(it))
            }
            // When no card is both default and active, nothing is sent and the selection stays as
            // it was.
            Unit
        }

        else -> {
            // This case falls back to a fresh default model when the current one is null, unlike
            // the other state cases, which keep null.
            result as DataResult.Success<*>
            StickyState.Success(
                (viewModel.currentState().uiModel as DepositCardToCardScreenUiModel?)
                    ?: DepositCardToCardScreenUiModel()
            )
        }
    }
}
