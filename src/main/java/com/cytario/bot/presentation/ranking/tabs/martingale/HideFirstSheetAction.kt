/*
 * Wraps one suspending d() call on the injected sheet state as an invocable object.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale

import com.dokar.sheets.BottomSheetState

internal class HideFirstSheetAction(
    private val sheetState: BottomSheetState,
) {
    suspend operator fun invoke() {
        sheetState.d()
    }
}
