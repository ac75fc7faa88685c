/*
 * Expands the given bottom sheet, suspending until the state's expand call returns.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import com.dokar.sheets.BottomSheetState

internal suspend fun showSheet(state: BottomSheetState) = state.expand()
