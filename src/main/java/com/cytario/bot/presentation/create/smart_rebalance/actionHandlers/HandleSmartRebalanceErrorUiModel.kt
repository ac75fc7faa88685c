/*
 * Turns a list of keyed server errors into field messages on a copy of the current UI model and
 * returns that copy without emitting it, so the caller decides when to publish.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.util.common.ext.orPlaceholder

internal fun CreateSmartReBalanceViewModel.applyErrorsToUiModel(
    errors: List<Bit24Error>?
): CreateSmartReBalanceUiModel {
    // With no current model, the errors are dropped and a default model is returned instead.
    val uiModel = currentState().uiModel?.let { currentUiModel ->
            var updatedUiModel = currentUiModel.copy(
                generalStates = currentUiModel.generalStates.copy(
                    createButtonViewState = ViewState.Content
                )
            )
            // Errors are folded one by one into updatedUiModel: keys other than the three below
            // are ignored, a repeated key overwrites the earlier message, and error fields for
            // keys that are absent keep whatever they held before.
            errors?.forEach { error ->
                when (error.key) {
                    "amount" -> {
                        // All reasons for the field are joined one per line, e.g. ["too low",
                        // "step 10"] shows as two lines.
                        updatedUiModel = updatedUiModel.copy(
                            errorHandling = updatedUiModel.errorHandling.copy(
                                investmentAmountError = InfoType.Error(
                                    UiText.DynamicString(
                                        error.reasons.joinToString("\n").orPlaceholder("-")
                                    )
                                )
                            )
                        )
                    }

                    "profit_limit" -> {
                        updatedUiModel = updatedUiModel.copy(
                            errorHandling = updatedUiModel.errorHandling.copy(
                                profitLimitError = InfoType.Error(
                                    UiText.DynamicString(
                                        error.reasons.joinToString("\n").orPlaceholder("-")
                                    )
                                )
                            )
                        )

                    }

                    "loss_limit" -> {
                        updatedUiModel = updatedUiModel.copy(
                            errorHandling = updatedUiModel.errorHandling.copy(
                                lossLimitError = InfoType.Error(
                                    UiText.DynamicString(
                                        error.reasons.joinToString("\n").orPlaceholder("-")
                                    )
                                )
                            )
                        )
                    }
                }
            }
            updatedUiModel
        }
    return uiModel ?: CreateSmartReBalanceUiModel()
}
