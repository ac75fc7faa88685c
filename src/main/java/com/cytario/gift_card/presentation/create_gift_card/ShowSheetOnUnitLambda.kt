/*
 * Adapts the sheet state to a suspend (Unit) -> Unit callback. The Unit argument carries nothing,
 * and each call just runs f().
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.dokar.sheets.BottomSheetState

internal class ShowSheetOnUnitLambda(
    private val sheetState: BottomSheetState
) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) = sheetState.f()
}
