/*
 * Collapses the given bottom sheet, suspending until the state's collapse call returns.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import com.dokar.sheets.BottomSheetState

internal suspend fun hideSheet(state: BottomSheetState) = state.collapse()
