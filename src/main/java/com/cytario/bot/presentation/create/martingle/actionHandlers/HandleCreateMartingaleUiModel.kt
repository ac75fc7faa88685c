/*
 * Maps field errors returned by the bot-creation request onto the matching fields of the current
 * form model, so each message appears under the input it concerns. It starts from a copy of the
 * displayed content with amountState reset to ViewState.Content and returns that copy, or null
 * when no form content is shown, so callers fall back with ?:.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.util.common.ext.orPlaceholder

internal fun CreateMartingaleViewModel.applyErrorsToUiModel(errors: List<Bit24Error>?): CreateMartingaleUiModel? {
    val uiModel = (state.value.getContent() as CreateMartingaleUiModel?)?.copy(
        amountState = ViewState.Content
    )
    var clearedFormCommand = uiModel

    // Errors with a null or unrecognised key are skipped, and when two errors share a key the
    // later one wins; with null errors the model comes back with only amountState reset.
    errors?.forEach { error: Bit24Error ->
        val errorInfo = InfoType.Error(
            UiText.DynamicString(
                value = error.reasons.joinToString("\n").orPlaceholder()
            )
        )
        // Keys are server field names; for example, key "levels_count" with reasons "too low" and
        // "max 10" puts both lines, joined by a newline, into levelsField, while "loss_limit" goes
        // to cooldownPeriodError.
        error.key?.let { key ->
            when (key) {
                "amount" ->
                    clearedFormCommand =
                        clearedFormCommand?.copy(
                            infoAmountState = errorInfo,
                        )

                "purchase_factor" ->
                    clearedFormCommand =
                        clearedFormCommand?.copy(
                            purchaseRatioField = errorInfo,
                        )

                "entry_price" ->
                    clearedFormCommand =
                        clearedFormCommand?.copy(
                            entryPriceField = errorInfo,
                        )

                "levels_count" ->
                    clearedFormCommand =
                        clearedFormCommand?.copy(
                            levelsField = errorInfo,
                        )

                "profit_percent" ->
                    clearedFormCommand =
                        clearedFormCommand?.copy(
                            takeProfitAmountState = errorInfo,
                        )

                "loss_percent" ->
                    clearedFormCommand =
                        clearedFormCommand?.copy(
                            stopLossAmountState = errorInfo,
                        )

                "loss_limit" ->
                    clearedFormCommand =
                        clearedFormCommand?.copy(
                            cooldownPeriodError = errorInfo,
                        )

                "iteration_count" ->
                    clearedFormCommand =
                        clearedFormCommand?.copy(numberOfIterationsField = errorInfo)

            }
        }
    }
    return clearedFormCommand
}
