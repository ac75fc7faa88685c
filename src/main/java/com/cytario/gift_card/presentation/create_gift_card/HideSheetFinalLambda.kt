/*
 * Wraps one BottomSheetState as a suspend function over CoroutineScope, and every call simply runs
 * d() on it.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetFinalLambda(
    private val sheetState: BottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = sheetState.d()
}
