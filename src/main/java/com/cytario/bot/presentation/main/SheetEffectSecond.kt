/*
 * Expands the second sheet when showSecondSheet is true, otherwise hides it, suspending meanwhile.
 */
package com.cytario.bot.presentation.main

import com.dokar.sheets.BottomSheetState

internal suspend fun SheetEffectSecond(
    model: BotsMainUiModel,
    secondSheetState: BottomSheetState
) {
    if (model.showSecondSheet) secondSheetState.expand() else secondSheetState.hide()
}
