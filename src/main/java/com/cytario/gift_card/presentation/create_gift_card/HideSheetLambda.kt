/*
 * Holds a BottomSheetState and, when invoked as a suspend function, calls its d() and does nothing
 * else.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetLambda(
    private val sheetState: BottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = sheetState.d()
}
