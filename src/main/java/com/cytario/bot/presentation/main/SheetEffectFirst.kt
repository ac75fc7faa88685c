/*
 * Expands the sheet when the model's showSheet is true, otherwise hides it, suspending meanwhile.
 */
package com.cytario.bot.presentation.main

import com.dokar.sheets.BottomSheetState

internal suspend fun SheetEffectFirst(
    model: BotsMainUiModel,
    sheetState: BottomSheetState
) {
    if (model.showSheet) sheetState.expand() else sheetState.hide()
}
