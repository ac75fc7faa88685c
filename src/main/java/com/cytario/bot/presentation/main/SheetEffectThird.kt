/*
 * Expands the third sheet when showThirdSheet is true, otherwise hides it, suspending meanwhile.
 */
package com.cytario.bot.presentation.main

import com.dokar.sheets.BottomSheetState

internal suspend fun SheetEffectThird(
    model: BotsMainUiModel,
    thirdSheetState: BottomSheetState
) {
    if (model.showThirdSheet) thirdSheetState.expand() else thirdSheetState.hide()
}
