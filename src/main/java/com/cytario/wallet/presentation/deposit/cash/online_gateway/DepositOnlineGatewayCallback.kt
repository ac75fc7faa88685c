/*
 * Routes one callable to a behaviour chosen by kind: passing a picked bank card to the view model,
 * opening the card chooser, turning a loaded card page into a sticky success state, or writing a
 * Boolean into Compose state.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway

import androidx.compose.runtime.MutableState

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus

// The kind selects which handler runs; the owner is the view model, or the state for the last kind.
class DepositOnlineGatewayCallback(val owner: Any, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = owner as DepositOnlineGatewayScreenViewModel
                viewModel.sendAction(DepositOnlineGatewayScreenUiActions.SetSelectedCard(arg as BankCard))
            }
            1 -> {
                val viewModel = owner as DepositOnlineGatewayScreenViewModel
                // A false argument does nothing; only true sends ShowCardList.
                if (arg as Boolean) viewModel.sendAction(DepositOnlineGatewayScreenUiActions.ShowCardList)
            }
            2 -> {
                val viewModel = owner as DepositOnlineGatewayScreenViewModel
                val success = arg as DataResult.Success<*>
                val model = viewModel.getCurrentUiModel()
                @Suppress("UNCHECKED_CAST")
                val cards = success.data as Pagination<BankCard>?
                val card =
                    cards?.results?.firstOrNull { it.isDefault == true && it.status is BankCardStatus.Active }
                // Unlike the view model's own loading, this has no fallback to another active
                // card. If no card is both default and Active, selectedCard becomes null. Only
                // this kind returns a state; the others return Unit.
                return StickyState.Success(model.copy(selectedCard = card))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (owner as MutableState<Boolean>).value = arg as Boolean
            }
        }
        return Unit
    }
}
