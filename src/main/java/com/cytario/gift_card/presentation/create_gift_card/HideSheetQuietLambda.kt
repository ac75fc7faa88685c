/*
 * Each invocation forwards straight to d() on the single BottomSheetState given at construction,
 * and no other state is kept.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetQuietLambda(private val sheetState: BottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = sheetState.d()
}
