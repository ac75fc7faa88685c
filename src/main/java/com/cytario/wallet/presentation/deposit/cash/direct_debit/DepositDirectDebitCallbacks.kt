/*
 * Bundles three unrelated one-argument callbacks into one function object and picks the behaviour
 * by kind. Kind 0 forwards a picked contract to the view model as a selection action. Kind 1
 * returns a refreshed sticky success state. Any other kind writes a Boolean into a Compose state
 * holder.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit

import androidx.compose.runtime.MutableState

import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Both target and argument are cast without a check, so target must be the view model for kinds 0
 * and 1 and a MutableState<Boolean> otherwise; a mismatch throws ClassCastException on invoke.
 */
class DepositDirectDebitCallbacks(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as DepositDirectDebitScreenViewModel
                val contract = p1 as DirectDebitContract
                viewModel.sendAction(DepositDirectDebitScreenUiActions.SetSelectedContract(contract))
            }

            1 -> {
                // Rebuilds the screen model from the latest page data and contract list, clearing the form.
                val viewModel = target as DepositDirectDebitScreenViewModel
                val pageData = viewModel.pageDataTask.model
                val contractsResult = viewModel.contractsTask.model as LiteResponseList<*>?
                val contracts = contractsResult?.list?.toPersistentList()
                // With no UI model yet, current is null and the Success state carries null rather
                // than a new model.
                val current = viewModel.currentState().uiModel as DepositDirectDebitScreenUiModel?
                val updated = current?.copy(
                    pageData = pageData,
                    contractInfoType = null,
                    selectedContract = null,
                    requestedPrice = "",
                    priceFieldPopupError = null,
                    questionList = pageData?.questions?.toPersistentList() ?: persistentListOf(),
                    contractList = contracts ?: persistentListOf(),
                )
                return StickyState.Success(updated)
            }

            else -> {
                val state = target as MutableState<Boolean>
                state.value = p1 as Boolean
            }
        }
        // Kinds 0 and other kinds end here and return Unit; only kind 1 returns a state.
        return Unit
    }
}
