package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Drives two separate sheet states one after the other within one coroutine.
 */
internal class SheetSequenceLambda(
    private val sheetState: BottomSheetState,
    private val otherSheetState: BottomSheetState
) : suspend (CoroutineScope) -> Unit {
    // The second sheet is only touched after the first call has finished.
    override suspend fun invoke(p1: CoroutineScope) = run { sheetState.d(); otherSheetState.f() }
}
