package com.cytario.bot.presentation.details.smart_rebalance

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

/**
 * Expands only for Expanded. Any other value, including a null model or null sheet states, collapses
 * the sheet.
 */
suspend fun syncAssetsDetailsSheetState(
    model: SmartRebalanceBotsDetailsUiModel?,
    state: BottomSheetState
) {
    when (model?.sheetsStates?.assetsDetailsBottomSheetState) {
        BottomSheetValue.Expanded -> state.expand()
        else -> state.collapse()
    }
}
