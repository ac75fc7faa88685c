package com.cytario.bot.presentation.details.smart_rebalance

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

/**
 * Expands only for Expanded. A null model, null sheet states or any other value collapses the sheet.
 */
suspend fun syncSpotOrderDetailSheetState(
    model: SmartRebalanceBotsDetailsUiModel?,
    state: BottomSheetState
) {
    when (model?.sheetsStates?.spotOrderDetailSheetState) {
        BottomSheetValue.Expanded -> state.expand()
        else -> state.collapse()
    }
}
