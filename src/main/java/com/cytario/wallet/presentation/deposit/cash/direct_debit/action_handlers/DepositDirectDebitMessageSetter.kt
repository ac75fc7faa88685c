/*
 * Writes validation messages into the direct debit screen's UI model, chosen by kind. Kind 0 marks
 * the contract picker with a select-bank error, and kind 1 asks for an amount in the price field.
 * Any other kind shows the selected contract's maximum payable amount there. Each branch copies
 * the current model with one field changed and pushes the copy through updateUiModel.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.action_handlers

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenViewModel

import ir.myter.bit24.R

internal class DepositDirectDebitMessageSetter(
    val viewModel: DepositDirectDebitScreenViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val model = viewModel.currentState().uiModel as DepositDirectDebitScreenUiModel?
                var updated: DepositDirectDebitScreenUiModel? = null
                if (model != null) {
                    val resource = UiText.StringResource(R.string.selectContractBank)
                    updated = model.copy(contractInfoType = InfoType.Error(resource))
                }
                // A null model makes updated null, and null is still passed on, as in the other
                // branches.
                viewModel.updateUiModel(updated)
            }

            1 -> {
                val model = viewModel.currentState().uiModel as DepositDirectDebitScreenUiModel?
                viewModel.updateUiModel(
                    model?.copy(
                        priceFieldState = UiText.StringResource(R.string.enterRequestedAmount)
                    )
                )
            }

            else -> {
                // Shows the selected contract's maximum payable amount as the amount error.
                val model = viewModel.currentState().uiModel as DepositDirectDebitScreenUiModel?
                var maxAmount: String? = null
                var updated: DepositDirectDebitScreenUiModel? = null
                if (model != null) {
                    // The state is read a second time; with no selected contract, maxAmount stays
                    // null before parsing.
                    val latest = viewModel.currentState().uiModel as DepositDirectDebitScreenUiModel?
                    if (latest != null) {
                        val contract = latest.selectedContract
                        if (contract != null) {
                            maxAmount = contract.maxTransactionAmount
                        }
                    }
                    // The amount is parsed with scale argument 7, and toPlainString drops exponent
                    // form before grouping. For example, a parsed 1E+7 becomes "10000000".
                    val plainAmount = ConversionUtil.parseBigDecimal(maxAmount, 7, false).toPlainString()
                    val formattedAmount = plainAmount.formatWithGrouping()
                    updated = model.copy(
                        priceFieldState = UiText.StringResource(R.string.maximumPayableAmount, formattedAmount)
                    )
                }
                viewModel.updateUiModel(updated)
            }
        }
    }
}
