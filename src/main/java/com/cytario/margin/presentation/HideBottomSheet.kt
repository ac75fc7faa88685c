/*
 * Public suspending helper that only calls f on the given state.
 */
package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

suspend fun hideBottomSheet(state: BottomSheetState) {
    state.f()
}
