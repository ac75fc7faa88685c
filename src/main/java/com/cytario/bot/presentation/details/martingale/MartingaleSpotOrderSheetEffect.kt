/*
 * Matches the order detail sheet to the model: it expands while spotOrderDetailSheetState is
 * Expanded and collapses otherwise, also when uiModel is null.
 */
package com.cytario.bot.presentation.details.martingale

import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

internal suspend fun martingaleSpotOrderSheetEffect(
    uiModel: MartingaleDetailsUiModel?,
    sheetState: BottomSheetState,
) {
    if (uiModel?.sheetsStates?.spotOrderDetailSheetState == BottomSheetValue.Expanded) sheetState.expand()
    else sheetState.collapse()
}
