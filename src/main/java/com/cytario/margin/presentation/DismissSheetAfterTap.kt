/*
 * Suspending helper that just calls d on the given sheet state.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

private suspend fun dismissSheetAfterTap(state: BottomSheetState) {
    state.d()
}
