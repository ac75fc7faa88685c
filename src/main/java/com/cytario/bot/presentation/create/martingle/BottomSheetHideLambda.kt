/*
 * Hands the given bottom sheet state's single suspending call f to the caller's coroutine.
 */
package com.cytario.bot.presentation.create.martingle

import com.dokar.sheets.BottomSheetState

internal suspend fun hideBottomSheetLambda(state: BottomSheetState) {
    state.f()
}
