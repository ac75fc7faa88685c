/*
 * Turns the server's field errors into a copy of the create-bot model. Each error's key picks the
 * field error it fills. The button goes back to its content state before any errors are applied.
 * The copied model is returned without being set as the state.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiModel
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.util.common.ext.orPlaceholder

internal fun CreateSpotGridBotsViewModel.buildSpotGridErrorModel(errors: List<Bit24Error>?): CreateSpotGridBotUiModel {
    // With no model yet, a default model is returned and the errors are dropped.
    var uiModel = uiState.value.uiModel ?: return CreateSpotGridBotUiModel()

    // The create button returns to Content even when the list is null or empty, so a failed create
    // never leaves it in another state.
    uiModel =
        uiModel.copy(
            generalStates =
                uiModel.generalStates.copy(
                    createButtonViewState = ViewState.Content,
                ),
        )

    // Each error's reasons are joined, one per line, into a single message. A key with no branch
    // below is ignored.
    errors?.forEach { error ->
        val errorItem =
            InfoType.Error(UiText.DynamicString(error.reasons.joinToString("\n").orPlaceholder("-")),
            )

        // Pairs of keys share one field: "profit_percent" and "profit_limit" both fill
        // profitLimitError, and "loss_percent" and "loss_limit" both fill lossLimitError. When
        // both keys of a pair arrive, as in [profit_percent, profit_limit], the later one in the
        // list wins.
        when (error.key) {
            // Settings:

            "amount" ->
                uiModel =
                    uiModel.copy(
                        errorHandling = uiModel.errorHandling.copy(investmentAmountError = errorItem),
                    )

            "entry_price" ->
                uiModel =
                    uiModel.copy(
                        errorHandling = uiModel.errorHandling.copy(entryPriceError = errorItem),
                    )
            "levels_count" ->
                uiModel =
                    uiModel.copy(
                        errorHandling =
                            uiModel.errorHandling.copy(
                                gridCountServerError = errorItem,
                            ),
                    )
            // Limits:
            "lowest_price" ->
                uiModel =
                    uiModel.copy(
                        errorHandling = uiModel.errorHandling.copy(minAmountLimitError = errorItem),
                    )
            "highest_price" ->
                uiModel =
                    uiModel.copy(
                        errorHandling = uiModel.errorHandling.copy(maxAmountLimitError = errorItem),
                    )
            // Exit Strategy:
            "profit_percent" ->
                uiModel =
                    uiModel.copy(
                        errorHandling = uiModel.errorHandling.copy(profitLimitError = errorItem),
                    )
            "profit_limit" ->
                uiModel =
                    uiModel.copy(
                        errorHandling = uiModel.errorHandling.copy(profitLimitError = errorItem),
                    )
            "loss_percent" ->
                uiModel =
                    uiModel.copy(
                        errorHandling = uiModel.errorHandling.copy(lossLimitError = errorItem),
                    )
            "loss_limit" ->
                uiModel =
                    uiModel.copy(
                        errorHandling = uiModel.errorHandling.copy(lossLimitError = errorItem),
                    )
        }
    }

    // The returned model has the button reset and the field errors filled in.
    return uiModel
}
