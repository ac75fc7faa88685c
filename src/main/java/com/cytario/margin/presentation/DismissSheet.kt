/*
 * Suspending helper that just calls d on the given sheet state.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

private suspend fun dismissSheet(state: BottomSheetState) {
    state.d()
}
