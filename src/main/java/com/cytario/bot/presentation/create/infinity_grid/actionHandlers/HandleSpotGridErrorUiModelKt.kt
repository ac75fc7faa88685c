/*
 * Turns server validation errors into field errors on a copy of the current ui model, after
 * re-enabling the create button. The key of each error picks the field error it fills. The result
 * is returned rather than set, so the caller decides when to apply it.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.util.common.ext.orPlaceholder

internal fun CreateInfinityGridViewModel.buildSpotGridErrorUiModel(
    validations: List<Bit24Error>?
): CreateInfinityGridBotUiModel {
    // When the current state holds no CreateInfinityGridBotUiModel, a fresh default model is
    // returned and the validations are ignored.
    val defaultUiModel = CreateInfinityGridBotUiModel()
    val uiModel =
        this.uiStateFlow.value.uiModel as? CreateInfinityGridBotUiModel
            ?: return defaultUiModel

    var newState: CreateInfinityGridBotUiModel =
        uiModel.copy(
            generalStates = uiModel.generalStates?.copy(
                createButtonViewState = ViewState.Content
            )
        )

    // All reasons of one error are joined with newlines into a single message.
    validations?.forEach { error ->
        val infoType = InfoType.Error(
            UiText.DynamicString(error.reasons.joinToString("\n").orPlaceholder())
        )

        // Errors are applied in list order, so a later error for the same field replaces an
        // earlier one. Both "loss_percent" and "loss_limit" fill lossLimitError. Unknown keys are
        // skipped, and with a null errorHandling every copy stays null, so no error is recorded.
        newState = when (error.key) {
            "loss_percent" -> newState.copy(
                errorHandling = newState.errorHandling?.copy(lossLimitError = infoType)
            )

            "amount" -> newState.copy(
                errorHandling = newState.errorHandling?.copy(investmentAmountError = infoType)
            )

            "entry_price" -> newState.copy(
                errorHandling = newState.errorHandling?.copy(entryPriceError = infoType)
            )

            "percent" -> newState.copy(
                errorHandling = newState.errorHandling?.copy(eachGridProfitError = infoType)
            )

            "min_price" -> newState.copy(
                errorHandling = newState.errorHandling?.copy(minAmountLimitError = infoType)
            )

            "loss_limit" -> newState.copy(
                errorHandling = newState.errorHandling?.copy(lossLimitError = infoType)
            )

            else -> newState
        }
    }

    return newState
}
