/*
 * Moves the edit sheet to the model's editSheetState: Expanded expands it; any other value, or a
 * null model, collapses it.
 */
package com.cytario.bot.presentation.details.smart_rebalance

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

suspend fun syncEditSheetState(
    model: SmartRebalanceBotsDetailsUiModel?,
    state: BottomSheetState
) {
    val target = model?.sheetsStates?.editSheetState
    when (target) {
        BottomSheetValue.Expanded -> state.expand()
        else -> state.collapse()
    }
}
