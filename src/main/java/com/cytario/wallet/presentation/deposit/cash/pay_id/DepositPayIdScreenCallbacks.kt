/*
 * Packs several screen callbacks into one function object that branches on the integer chosen at
 * construction. Each branch casts its target and its single argument to the types it expects, so a
 * mismatched pair throws ClassCastException. Some branches forward an action to the view model's
 * sendAction and return Unit. The others build a StickyState.Success from the view model's current
 * sticky model, and the caller gets that state back. Those states either clear the IBAN selection,
 * store fetched bank info, or reuse the current model. A default active IBAN is auto-selected when
 * a paged IBAN list arrives.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.pay_id.PayIdDepositBankInfo
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import com.cytario.services.sso.bankcard.domain.entity.BankIban

/**
 * The type value and the target must match: types 0–5 expect a DepositPayIdScreenViewModel, and
 * any other value expects an action-handling function.
 */
class DepositPayIdScreenCallbacks(
    val target: Any,
    val type: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {

            // Forwards the IBAN the user picked as a SetSelectedIban action.
            0 -> {
                val viewModel = target as DepositPayIdScreenViewModel
                val selectIban = p1 as BankIban
                viewModel.sendAction(
                    DepositPayIdScreenUiActions.SetSelectedIban(selectIban)
                )
                Unit
            }

            // An error result keeps the old model but drops the selected IBAN, bank info and
            // section view state. If the sticky state holds no model, the returned state carries a
            // null model.
            1 -> {
                val viewModel = target as DepositPayIdScreenViewModel
                p1 as DataResult.Error
                val oldModel =
                    viewModel.stickyState.value as DepositPayIdScreenUiModel?

                StickyState.Success(
                    uiModel =
                        oldModel?.copy(
                            selectedIban = null,
                            bankInfo = null,
                            bankInfoSectionViewState = null
                        )
                )
            }

            // The list's contents are never read. Receiving a list clears the same three fields as
            // the error branch.
            2 -> {
                val viewModel = target as DepositPayIdScreenViewModel
                p1 as List<*>
                val oldModel =
                    viewModel.stickyState.value as DepositPayIdScreenUiModel?

                val newModel =
                    oldModel?.copy(
                        selectedIban = null,
                        bankInfo = null,
                        bankInfoSectionViewState = null
                    )

                StickyState.Success(uiModel = newModel)
            }

            // Only bankInfo is replaced, and the other fields of the old model stay as they were.
            3 -> {
                val viewModel = target as DepositPayIdScreenViewModel
                val dataResult = p1 as DataResult.Success<*>
                val oldModel =
                    viewModel.stickyState.value as DepositPayIdScreenUiModel?

                StickyState.Success(
                    uiModel =
                        oldModel?.copy(
                            bankInfo = dataResult.data as PayIdDepositBankInfo?
                        )
                )

            }

            // selects the first IBAN that is default and active
            4 -> {
                val viewModel = target as DepositPayIdScreenViewModel
                val dataResult = p1 as DataResult.Success<*>
                // The cast is unchecked, so the list elements are not verified to be BankIban
                // until they are read.
                @Suppress("UNCHECKED_CAST")
                val result =
                    (dataResult.data as Pagination<BankIban>?)?.results

                // A null page or results list, or no matching entry, sends nothing. For example,
                // with [default but inactive, active but not default, default and active], the
                // third entry is selected.
                result?.let { it ->
                    val default =
                        it.firstOrNull { iban ->
                            iban.isDefault == true &&
                                    (iban.status is BankCardStatus.Active)
                        }

                    default?.let { defaultIban ->
                        viewModel.sendAction(
                            DepositPayIdScreenUiActions.SetSelectedIban(defaultIban)
                        )
                    }
                }
                Unit
            }

            // The success payload is ignored, and the state is rebuilt from the view model's
            // currentModel.
            5 -> {
                val viewModel = target as DepositPayIdScreenViewModel
                p1 as DataResult.Success<*>
                StickyState.Success(uiModel = viewModel.currentModel)
            }

            else -> {
                // Any other type treats the target as an action handler and passes it a CopyText
                // action for the given string.
                @Suppress("UNCHECKED_CAST")
                val viewModel = target as Function1<Any?, Unit>
                val stringText = p1 as String
                viewModel.invoke(

                    DepositPayIdScreenUiActions.CopyText(stringText)
                )
                Unit
            }
        }
    }
}
