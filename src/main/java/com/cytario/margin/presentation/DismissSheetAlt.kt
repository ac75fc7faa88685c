/*
 * Public suspending helper that only calls d on the passed state.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

suspend fun dismissSheetAlt(state: BottomSheetState) {
    state.d()
}
