/*
 * Its type is the same as suspend CoroutineScope.() -> Unit, so an instance can be passed to
 * launch to call d() on the sheet state.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetOnlyLambda(private val sheetState: BottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = sheetState.d()
}
